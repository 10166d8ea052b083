/*
 * Binds an observable list to a RecyclerView through data binding, with one layout per view type.
 * A MultiViewType picks each item's type. The types are cached per position and kept in step by a
 * list callback registered at construction, so the cache is updated before any notify call that
 * makes the RecyclerView ask for types. Layouts must be registered with addViewTypeToLayoutMap
 * before rows are created. The optional block configures a BindViewAdapterExt whose hooks run on
 * every create and bind, and item clicks go to the listener with the position and a copy of the
 * list.
 */
package com.tencent.qshareanchor.widget.adapter

import android.content.Context
import android.content.res.Resources
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.DefaultConstructorMarker

import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter

class BindMultiViewAdapter<T>(
    context: Context,
    val list: ObservableAdapterList<T>,
    val multiType: MultiViewType,
    val block: (BindViewAdapterExt.() -> Unit)?
) : RecyclerAdapter() {

    /**
     * Set back to -1 when a removal leaves the list empty.
     */
    var mLastPosition: Int = -1
    protected val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * View type of each list position, matching the list in length and order.
     */
    private val mCollectionViewType: MutableList<Int> = ArrayList()
    /**
     * Maps a view type to its layout resource; its size is reported as the inner view-type count.
     */
    private val mItemTypeToLayoutMap = ArrayMap<Int, Int>()
    val callFunction: BindViewAdapterExt
    private var onItemClickListener: ((Int, List<T>, View) -> Unit)? = null

    constructor(context: Context, list: ObservableAdapterList<T>, multiType: MultiViewType) : this(context, list, multiType, null)

    /**
     * Default-argument form: when bit 8 of defaultsMask is set, block counts as omitted and null
     * is used. For example, mask 8 drops the given block, while mask 0 keeps it.
     */
    constructor(context: Context, observableAdapterList: ObservableAdapterList<T>, multiViewType: MultiViewType, block: Function1<BindViewAdapterExt, Unit>?, defaultsMask: Int, marker: DefaultConstructorMarker?) :
            this(context, observableAdapterList, multiViewType, if ((defaultsMask and 8) != 0) null else block)

    /**
     * The block runs once here, before the type cache is built, and callFunction keeps the hooks
     * it configured.
     */
    init {
        val bindViewAdapterExt = BindViewAdapterExt()
        block?.invoke(bindViewAdapterExt)
        callFunction = bindViewAdapterExt
        initMultiTypeList()
    }

    fun getOnItemClickListener(): ((Int, List<T>, View) -> Unit)? = onItemClickListener

    // No wildcards, so Java passes its Function3<Integer, List<X>, View, Unit> as it is.
    fun setOnItemClickListener(listener: @JvmSuppressWildcards ((Int, List<T>, View) -> Unit)?) {
        this.onItemClickListener = listener
    }

    // Keeps the per-position view types in step with the list contents.
    private fun initMultiTypeList() {
        // "isEmpty() xor true" means "not empty". Items already present get their types before the
        // callback is attached.
        if (list.isEmpty() xor true) {
            for (index in 0 until list.size) {
                // A null item throws here, because getViewType takes a non-null item.
                val item = list[index]!!
                mCollectionViewType.add(index, multiType.getViewType(item))
            }
        }
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {

            override fun onChanged(sender: ObservableList<T>?) {
                // When sender is null or empty the cache is not rebuilt; the whole list is redrawn
                // either way.
                if (sender != null && sender.isEmpty() xor true) {
                    mCollectionViewType.clear()
                    for (index in 0 until sender.size) {
                        val item = sender[index]!!
                        mCollectionViewType.add(index, multiType.getViewType(item))
                    }
                }
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                // Cached view types are recomputed for the changed range, then the rows are
                // redrawn.
                if (sender != null) {
                    for (index in positionStart until positionStart + itemCount) {
                        mCollectionViewType[index] = multiType.getViewType(sender[index]!!)
                    }
                }
                notifyItemRangeChanged2(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                if (sender != null) {
                    for (index in positionStart until positionStart + itemCount) {
                        val item = sender[index]!!
                        mCollectionViewType.add(index, multiType.getViewType(item))
                    }
                    // Notified only after the cache is updated, because the RecyclerView asks
                    // getInnerItemViewType about the new positions. The adapter positions follow
                    // the header rows.
                    notifyItemRangeInserted2(positionStart, itemCount)
                    // The rows after the new ones are rebound, so their click action takes the
                    // shifted position.
                    if (positionStart + itemCount < list.size) {
                        // For example, inserting 2 items at position 1 into what is now a 6-item
                        // list rebinds positions 3 to 5 (3 rows).
                        notifyItemRangeChanged2(positionStart + itemCount, list.size - positionStart - itemCount)
                    }
                }
            }

            // A move rebuilds the whole cache from sender and redraws everything, instead of
            // moving single entries.
            override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                if (sender != null) {
                    mCollectionViewType.clear()
                    for (index in 0 until sender.size) {
                        mCollectionViewType.add(index, multiType.getViewType(sender[index]!!))
                    }
                }
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
                // Removes from the highest index down, so each removal leaves the indices still to
                // remove unchanged. For example, start 2 and count 3 removes 4, then 3, then 2.
                // An itemCount of 0 or less removes nothing.
                for (index in positionStart + itemCount - 1 downTo positionStart) {
                    mCollectionViewType.removeAt(index)
                }
                if (sender != null && sender.isEmpty() xor true) {
                    // Adapter positions follow the header rows; the rows after the removed ones are
                    // rebound, so their click action takes the shifted position.
                    notifyItemRangeRemoved2(positionStart, itemCount)
                    // The count is list.size - positionStart, the number of rows from
                    // positionStart to the end after removal. For example, removing 2 at position
                    // 1 from 6 items leaves 4 and rebinds positions 1 to 3.
                    notifyItemRangeChanged2(positionStart, list.size - positionStart)
                } else {
                    // When sender is null or the list is now empty, the whole adapter is refreshed
                    // instead of sending range notices.
                    mLastPosition = -1
                    notifyDataSetChanged()
                }
            }
        })
    }

    override fun onCreateInnerViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The create hook runs before inflation, so it receives the parent and type but not the
        // new view.
        callFunction.onCreateViewHolder(viewGroup, viewType)
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, getLayoutRes(viewType), viewGroup, false)
        return BindingViewHolder(viewDataBinding)
    }

    fun addViewTypeToLayoutMap(viewType: Int?, layoutRes: Int?) {
        mItemTypeToLayoutMap[viewType] = layoutRes
    }

    private fun getLayoutRes(viewType: Int): Int {
        // A view type with no registered layout throws Resources.NotFoundException naming the
        // type.
        return mItemTypeToLayoutMap[viewType] ?: throw Resources.NotFoundException("$viewType has not registered")
    }

    override fun onBindInnerViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is BindingViewHolder<*>) {
            val item = list[position]
            // The item goes to binding variable 2 and is applied at once with
            // executePendingBindings, so the row holds the new item before the bind hook runs.
            viewHolder.binding.setVariable(2, item)
            viewHolder.binding.executePendingBindings()
            // The click action captures the position at bind time, which is why the range
            // callbacks rebind shifted rows. On click it copies the list and reads the current
            // listener, so a listener set after binding still receives clicks.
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
            callFunction.onBindViewHolder(viewHolder, position)
        }
    }

    override fun getInnerItemCount(): Int = list.size

    override fun getInnerViewTypeCount(): Int = mItemTypeToLayoutMap.size

    /**
     * Reads the cache, so the position must be an inner position within the list's bounds.
     */
    override fun getInnerItemViewType(position: Int): Int = mCollectionViewType[position]

    override fun getLocalRecyclerFooterViewType(): Int = com.tencent.qshareanchor.R.id.home_footer_view_type

    override fun getLocalRecyclerHeaderViewType(): Int = com.tencent.qshareanchor.R.id.home_header_view_type

    /**
     * The returned values must be keys registered through addViewTypeToLayoutMap; otherwise
     * getLayoutRes throws.
     */
    interface MultiViewType {
        fun getViewType(item: Any): Int
    }
}
