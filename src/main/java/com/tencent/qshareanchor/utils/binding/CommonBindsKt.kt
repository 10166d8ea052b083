/*
 * Data binding adapters push bound values into views, and null values usually leave a view as it
 * is. Page states become LoadingView displays, and refresh status codes become header and footer
 * completion calls on the pull-to-refresh list. Two adapters observe a BaseViewModel's LiveData
 * forever and set hooks on the view or view model that remove the observer later. The list adapter
 * sets header and footer modes from the bound presenters. It allows a pull-up load only when the
 * last adapter item is visible.
 */
@file:JvmName("CommonBindsKt")

package com.tencent.qshareanchor.utils.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.base.kext.margin
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.widget.LoadingView
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import com.tencent.qshareanchor.widget.pulltorefresh.base.BasePullToRefreshView
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter

@BindingAdapter("imgUrl", "defaultRes")
fun bindUrl(imageView : AsyncImageView, imgUrl : String?, defaultRes : Drawable?) {
    imgUrl?.let {
        imageView.setUrl(it)
    }
}

@BindingAdapter("visibility")
fun bindvisibility(view : View, visibility : Boolean?) {
    visibility?.let {
        // true maps to VISIBLE and false to GONE, so a hidden view takes no space. null leaves the
        // visibility unchanged.
        view.visibility = if(it){
            View.VISIBLE
        }else{
            View.GONE
        }
    }
}

@BindingAdapter("layout_marginRight")
fun bindLayoutMarginRight(view: View, marginRight: Int?) {
    // If layoutParams are not MarginLayoutParams, the other three margins are passed as 0 rather
    // than their current values.
    marginRight?.let {
        // keep the other three margins as they are
        view.margin(
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            it,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
    }
}

@BindingAdapter("isSelect")
fun bindSelect(view: View, isSelect: Boolean?) {
    isSelect?.let {
        view.isSelected = it
    }
}

@BindingAdapter("isCheck")
fun bindCheck(view : CheckBox, isCheck :Boolean?) {
    isCheck?.let {
        view.isChecked = it
    }
}

@BindingAdapter("onErrorRefresh")
fun bindOnErrorListener(view: LoadingView, refreshPresenter: RefreshPresenter?) {
    // The listener is registered even when the presenter is null, and then it does nothing. It
    // passes false, while a header pull passes true.
    view.registerNoNetworkRefresh {
        refreshPresenter?.loadData(false)
    }
}

@BindingAdapter("state")
fun bindLoadingViewState(view: LoadingView, state: PageState?) {
    // A null state matches no branch, so the view keeps its current display.
    when (state) {
        is PageState.Loading -> {
            view.showLoading()
        }
        is PageState.Content -> {
            view.dismiss()
        }
        is PageState.Error -> {
            view.showCommonError()
        }
        is PageState.Empty -> {
            view.showNoData()
        }
        is PageState.NoNetWork -> {
            view.showNoNetWork()
        }
    }
}

/**
 * This shares the "state" attribute with the adapter above. Data binding picks between them by the
 * bound value's type, so binding a BaseViewModel subscribes to its pageState.
 */
@BindingAdapter("state")
fun bindLoadingViewRefresh(view: LoadingView, viewModel: BaseViewModel?) {
    viewModel?: return
    try {
        val observer = Observer<PageState> { pageState ->
            when (pageState) {
                is PageState.Loading -> {
                    view.showLoading()
                }
                is PageState.Content -> {
                    view.dismiss()
                }
                is PageState.Error -> {
                    view.showCommonError()
                }
                is PageState.Empty -> {
                    view.showNoData()
                }
                is PageState.NoNetWork -> {
                    view.showNoNetWork()
                }
            }
        }
        // observeForever is not tied to a lifecycle, so the observer is removed either when the
        // view detaches or when the view model is cleared.
        view.onDetachedListener = {
            viewModel?.pageState?.removeObserver(observer)
        }
        viewModel.onClearListener = {
            viewModel?.pageState?.removeObserver(observer)
        }
        // Subscribing happens last, after both removal hooks are set. A null pageState subscribes
        // nothing.
        viewModel.pageState?.observeForever(observer)
    } catch (tr: Throwable) {
        // Any failure while subscribing is logged twice, as text and as a throwable, and is not
        // rethrown.
        LogUtil.e(tr.toString())
        LogUtil.e(tr)
    }
}

@BindingAdapter("state")
fun bindPullToRecyclerViewRefresh(view: PullToRefreshRecyclerView, viewModel: BaseViewModel?) {
    viewModel?: return
    try {
        // Codes other than -5 to -1 leave the view unchanged. -5 and -1 complete both header and
        // footer, with the footer's first argument true for -5 and false for -1.
        val observer = Observer<Int> { status ->
            when (status) {
                -5 -> {
                    view.onHeaderRefreshComplete(false, 0)
                    view.onFooterLoadComplete(true, 0)
                }
                -4 -> {
                    view.onFooterLoadComplete(true, 0)
                }
                -3 -> {
                    view.onHeaderRefreshComplete(false, -1)
                }
                -2 -> {
                    view.onFooterLoadComplete(true, -1)
                }
                -1 -> {
                    view.onHeaderRefreshComplete(false, 0)
                    view.onFooterLoadComplete(false, 0)
                }
            }
        }
        viewModel.refreshState.observeForever(observer)
        // Only the view model's clear hook removes this observer, because no detach hook is set
        // here.
        viewModel.onClearListener = {
            viewModel?.refreshState?.removeObserver(observer)
        }
    } catch (tr: Throwable) {
        LogUtil.e(tr.toString())
        LogUtil.e(tr)
    }
}

@BindingAdapter("viewAdapter", "onRefresh", "onLoadMore")
fun bindPullToRefreshRecyclerViewAdapter(prv: PullToRefreshRecyclerView,
                                         adapter: RecyclerAdapter?,
                                         onRefresh: RefreshPresenter?,
                                         onLoadMore: LoadMorePresenter?) {
    // Modes depend only on whether a presenter is bound: 17 or 33 when it is, and 1 otherwise.
    if (onRefresh != null) {
        prv.setHeaderMode(17)
    } else {
        prv.setHeaderMode(1)
    }
    if (onLoadMore != null) {
        prv.setFooterMode(33)
    } else {
        prv.setFooterMode(1)
    }
    adapter?.let {
        prv.setAdapter(adapter)
    }
    prv.setOnRefreshingListener(object : BasePullToRefreshView.IRefreshingListener {
        override fun onHeaderRefreshing() {
            onRefresh?.loadData(true)
        }
        //关键是调整这个函数，这个函数表示是否可以加载更多
        override fun isReal2PullUp(): Boolean {
            // The result is true only when the adapter is a RecyclerAdapter and the last attached
            // child holds the final position. For example, 10 inner items plus 1 header and 1
            // footer give an itemCount of 12, so the last child must be at position 11. With no
            // children, the result is false.
            var result = false
            val srv = prv.refreshableView
            //找到Adapter
            val srvAdapter = srv.adapter
            if (srvAdapter is RecyclerAdapter) {
                val lastView = srv.getChildAt(srv.childCount - 1)
                if (lastView != null) {
                    //最后一个可见itemView的位置
                    val pos = srv.getChildAdapterPosition(lastView)
                    //Adapter中得到itemView总个数
                    val itemCount = srvAdapter.innerItemCount + srvAdapter.headerViewsCount + srvAdapter.footerViewsCount
                    // pos>=itemCount-1 : 表示用户将整个列表滑动到最后条目。
                    if (pos >= itemCount - 1) {
                        result = true
                    }
                }
            }
            return result
        }

        override fun onFooterRefreshing() {
            onLoadMore?.onLoadMore()
        }
    })
}

@BindingAdapter("state")
fun bindPullToRefreshRecyclerViewState(view: PullToRefreshRecyclerView, status: Int?) {
    // Unlike the observer in bindPullToRecyclerViewRefresh, -5 and -3 pass true to the header, and
    // -5 and -1 each complete only one of header or footer. null and other codes do nothing.
    when (status) {
        -5 -> {
            view.onHeaderRefreshComplete(true, 0)
        }
        -3 -> {
            view.onHeaderRefreshComplete(true, -1)
        }
        -4 -> {
            view.onFooterLoadComplete(true, 0)
        }
        -2 -> {
            view.onFooterLoadComplete(true, -1)
        }
        -1 -> {
            view.onFooterLoadComplete(false, 0)
        }
    }
}
