/*
 * Binds each item of an ObservableAdapterList to a data-binding row inflated from layoutRes, and
 * reports its own header and footer view type ids to the RecyclerAdapter base. The init block runs
 * the optional block on a BindViewAdapterExt, whose hooks are then called as rows are created and
 * bound. It also subscribes to the list, so each insert, removal, move or change becomes the
 * matching adapter notification. Binding sets the item, its position and the presenters as binding
 * variables. When no item-click presenter is set, the row view gets a click that forwards to the
 * item-click listener instead.
 */
package com.tencent.qshareanchor.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.DefaultConstructorMarker

import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter

/**
 * layoutRes is a var that is read on every row creation, so changing it affects only rows created
 * afterwards.
 */
open class BindViewAdapter<T>(
    context: Context,
    var layoutRes: Int,
    protected val list: ObservableAdapterList<T>,
    val block: (BindViewAdapterExt.() -> Unit)?
) : RecyclerAdapter() {

    /**
     * Built once from the given context and used to inflate every row.
     */
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts at -1 and is set back to -1 when a change arrives with a null or empty sender.
     */
    var mLastPosition: Int = -1
    /**
     * Built once in init from block and never replaced; its hooks run on every row creation and
     * bind.
     */
    val callFunction: BindViewAdapterExt
    private var onItemClickPresenter: ItemClickPresenter<in T>? = null
    private var onItemChildClickPresenter: ItemChildClickPresenter<in T>? = null
    private var onItemClickListener: ((Int, List<T>, View) -> Unit)? = null

    /**
     * Builds an adapter with no hooks: block is null, so callFunction keeps an unconfigured
     * BindViewAdapterExt.
     */
    constructor(context: Context, layoutRes: Int, list: ObservableAdapterList<T>) : this(context, layoutRes, list, null)

    /**
     * When bit 8 of defaultsMask is set, the given block is ignored and null is passed in its
     * place; otherwise block is used as given.
     */
    constructor(context: Context, layoutRes: Int, observableAdapterList: ObservableAdapterList<T>, block: Function1<BindViewAdapterExt, Unit>?, defaultsMask: Int, marker: DefaultConstructorMarker?) :
            this(context, layoutRes, observableAdapterList, if ((defaultsMask and 8) != 0) null else block)

    /**
     * The block must run on the new BindViewAdapterExt before callFunction is assigned, because
     * callFunction is a val that can be set only once.
     */
    init {
        val bindViewAdapterExt = BindViewAdapterExt()
        block?.invoke(bindViewAdapterExt)
        callFunction = bindViewAdapterExt
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {

            override fun onChanged(sender: ObservableList<T>?) {
                notifyDataSetChanged()
            }

            // Both branches also refresh every row from positionStart to the end, because each row
            // binds its own position. Example: removing index 1 from five items leaves size 4, so
            // rows 1 to 3 are refreshed.
            override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                if (itemCount == 1) {
                    notifyItemRemoved2(positionStart)
                    notifyItemRangeChanged2(positionStart, list.size - positionStart)
                } else {
                    notifyItemRangeRemoved2(positionStart, itemCount)
                    notifyItemRangeChanged2(positionStart, list.size - positionStart)
                }
            }

            override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Move positions are shifted by headerViewsCount because the adapter's positions
                // count the header rows before the list items.
                notifyItemMoved(headerViewsCount + fromPosition, headerViewsCount + toPosition)
            }

            override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted2(positionStart, itemCount)
                // Only rows after the inserted block are refreshed. Example: inserting 2 items at
                // index 1, giving size 6, refreshes rows 3 to 5. An append at the end refreshes
                // nothing extra.
                if (positionStart + itemCount < list.size) {
                    notifyItemRangeChanged2(positionStart + itemCount, list.size - positionStart - itemCount)
                }
            }

            override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                // A change on a non-empty list refreshes only that range. A null or empty sender
                // redraws everything instead.
                if (sender != null && sender.isEmpty() xor true) {
                    notifyItemRangeChanged2(positionStart, itemCount)
                } else {
                    mLastPosition = -1
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * ItemClickAction reads the listener at click time, so a listener set after binding still
     * receives clicks.
     */
    fun getOnItemClickListener(): ((Int, List<T>, View) -> Unit)? = onItemClickListener

    // No wildcards, so Java passes its Function3<Integer, List<X>, View, Unit> as it is.
    fun setOnItemClickListener(listener: @JvmSuppressWildcards ((Int, List<T>, View) -> Unit)?) {
        this.onItemClickListener = listener
    }

    /**
     * The setter accepts presenters for any supertype of T, so this cast back to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOnItemChildClickPresenter(): ItemChildClickPresenter<T>? = onItemChildClickPresenter as ItemChildClickPresenter<T>?

    fun setOnItemChildClickPresenter(itemChildClickPresenter: ItemChildClickPresenter<in T>?) {
        this.onItemChildClickPresenter = itemChildClickPresenter
    }

    @Suppress("UNCHECKED_CAST")
    fun getOnItemClickPresenter(): ItemClickPresenter<T>? = onItemClickPresenter as ItemClickPresenter<T>?

    fun setOnItemClickPresenter(itemClickPresenter: ItemClickPresenter<in T>?) {
        this.onItemClickPresenter = itemClickPresenter
    }

    override fun onCreateInnerViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The hook runs before the row is inflated, so it cannot see the new binding.
        callFunction.onCreateViewHolder(viewGroup, viewType)
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutRes, viewGroup, false)
        return BindingViewHolder(viewDataBinding)
    }

    override fun onBindInnerViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is BindingViewHolder<*>) {
            if (onItemClickPresenter == null) {
                // Captures the position at bind time and passes a copy of the list, made at click
                // time, to the listener.
                class ItemClickAction(val position: Int) : (View) -> Unit {
                    override fun invoke(view: View) {
                        val list = list.toList()
                        val onItemClickListener = getOnItemClickListener()
                        if (onItemClickListener != null) {
                            onItemClickListener.invoke(position, list, view)
                        }
                    }
                }
                viewHolder.itemView.click(ItemClickAction(position))
            }
            // The position here counts list items only, not header rows.
            val item = list[position]
            // The position is bound as well, which is why a removal or insertion refreshes the
            // rows after it.
            viewHolder.binding.setVariable(2, item)
            viewHolder.binding.setVariable(19, position)
            viewHolder.binding.setVariable(7, onItemChildClickPresenter)
            // With a presenter set, no row click is installed here, and clicks are expected to go
            // through the binding variable.
            val itemClickPresenter = onItemClickPresenter
            if (itemClickPresenter != null) {
                viewHolder.binding.setVariable(10, itemClickPresenter)
            }
            // The pending bindings are applied before the hook runs, so the hook sees views that
            // are already filled in.
            viewHolder.binding.executePendingBindings()
            callFunction.onBindViewHolder(viewHolder, position)
        }
    }

    /**
     * One row for each item in the list.
     */
    override fun getInnerItemCount(): Int = list.size

    /**
     * Every list row shares the single view type 100, which matches the count of one type below.
     */
    override fun getInnerItemViewType(position: Int): Int = 100

    override fun getInnerViewTypeCount(): Int = 1

    override fun getLocalRecyclerFooterViewType(): Int = com.tencent.qshareanchor.R.id.home_footer_view_type

    override fun getLocalRecyclerHeaderViewType(): Int = com.tencent.qshareanchor.R.id.home_header_view_type
}
