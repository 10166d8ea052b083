/*
 * Shows a popup that fetches an anchor's level list, lets the user select one entry and hands the
 * selected entries to a callback on confirm. The constructor inflates the layout, wires the views
 * and starts the load. The load runs the request on the IO dispatcher and delivers the result on
 * the main thread, where it replaces mData. mData is shared by the adapter and the reset and
 * confirm buttons. Selection state lives in each UserLevelInfo's isSelected flag rather than in
 * the views, and defaultLevel preselects the entries whose levelNum equals it.
 */
package com.tencent.qshareanchor.establish.account.dialog

import android.graphics.drawable.BitmapDrawable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.manager.PhoneInfoManager
import com.tencent.qshareanchor.model.UserLevelInfo
import com.tencent.qshareanchor.model.UserLevelList
import com.tencent.qshareanchor.network.apiInterface

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With the default defaultLevel of -1, nothing is preselected unless some entry's levelNum is -1.
 */
class RelatedAccountFilterDialog(val context: Context, val anchorId: String,
                                 val saasId: String, val defaultLevel: Int = -1) : PopupWindow(context) {
    private var mRootView: View? = null
    /**
     * Backing list for the adapter, cleared and refilled on each successful load; its items carry
     * the selection flags that reset, confirm and the item taps read and write.
     */
    private val mData = mutableListOf<UserLevelInfo>()
    /**
     * Receives every entry whose isSelected is true; after any item tap that is at most one entry.
     */
    var onFilterConfirmListener: ((List<UserLevelInfo>) -> Unit)? = null
    var onFilterResetListener: (() -> Unit)? = null

    init {
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        isFocusable = true

        val view: View = LayoutInflater.from(context).inflate(R.layout.related_account_filter_dialog, null)
        contentView = view
        mRootView = view
        width = PhoneInfoManager.screenWidthPx
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        initView()
        initData()
    }

    private var recyclerView: RecyclerView? = null
    private var mRestView: View? = null
    private var mConfirmView: TextView? = null
    private var mEmptyView: View? = null

    private fun initView() {
        setOnDismissListener {
        }
        recyclerView = mRootView?.findViewById(R.id.related_account_filter_recycler)
        mRestView = mRootView?.findViewById(R.id.related_account_filter_reset)
        mConfirmView = mRootView?.findViewById(R.id.related_account_filter_confirm)
        mEmptyView = mRootView?.findViewById(R.id.related_account_filter_empty)
        mRootView?.findViewById<View>(R.id.related_account_filter_empty_temp)?.apply {
            click {
                dismiss()
            }
        }
        mRestView?.setOnClickListener {
            mData.forEach {
                it.isSelected = false
            }
            recyclerView?.adapter?.notifyDataSetChanged()
        }
        mConfirmView?.setOnClickListener {
            // Reads selection from the data rather than the views, so entries scrolled off screen
            // still count.
            val data = mData.filter { it.isSelected }
            onFilterConfirmListener?.invoke(data)
            dismiss()
        }
        recyclerView?.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.related_account_filter_item, parent, false)) {}
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val view = holder.itemView.findViewById<TextView>(R.id.related_account_filter_tv)
                val item = mData[position]
                view.isSelected = item.isSelected
                view.text = item.levelInfo
                // Each bind sets a new click handler on the recycled view, so the handler always
                // refers to the item now bound at this position.
                view.click {
                    // single selection: clear all, then toggle the tapped item
                    mData.forEach {
                        it.isSelected = false
                    }
                    // The view still holds the item's state from binding, because clearing mData
                    // does not touch the views; tapping a selected item therefore flips it from
                    // true to false and leaves everything unselected, while tapping an unselected
                    // one makes it the only selection.
                    view.isSelected = !view.isSelected
                    item.isSelected = view.isSelected
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun initData() {
        // Any failure in the request, including an unsuccessful response, ends here and shows the
        // empty view in place of the list.
        loadData(onError = {
            recyclerView?.gone()
            mEmptyView?.visible()
        }, onSuccess = {
            if (it.isNullOrEmpty()) {
                recyclerView?.gone()
                mEmptyView?.visible()
            } else {
                recyclerView?.visible()
                mEmptyView?.gone()
            }
            mData.clear()
            mData.addAll(it)
            recyclerView?.adapter?.notifyDataSetChanged()
        })
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun loadData(onError: (() -> Unit)?, onSuccess: ((List<UserLevelInfo>) -> Unit)?) {
        // The exception handler receives the ApiException thrown below as well as network and cast
        // failures, so onSuccess runs only when the whole request succeeded.
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
            onError?.invoke()
        }) {
            val result = withContext(Dispatchers.IO) {
                val params = HttpParams.Builder()
                        .param("anchorId", anchorId)
                        .param("saasId", saasId)
                        .buildBody()
                val result = apiInterface.getAnchorLevelList(params)
                if (result.success) {
                    // If data is not a UserLevelList, the cast throws and the error path runs.
                    val data = result.data as UserLevelList
                    data.levelList.apply {
                        forEach {
                            // For example, with defaultLevel 3 only the entries with levelNum 3
                            // start selected, and every other entry is cleared.
                            it.isSelected = it.levelNum == defaultLevel
                        }
                    }
                } else {
                    throw ApiException(result.code, result.msg)
                }
            }
            // Runs on the main dispatcher after withContext returns, so the callback may update
            // the views directly.
            onSuccess?.invoke(result)
        }
    }
}
