/*
 * Shows the coupon picker page. It binds its layout to the view model and registers itself as the
 * refresh and load-more presenter, so pull-to-refresh reaches loadData(true) and paging reaches
 * onLoadMore. Those calls go to loadCouponList and nextCouponList. The back button removes this
 * page. The search icon first switches to the search page and then removes this one. A first,
 * non-refresh load starts as soon as the view is created.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.databinding.LiveCouponSelectFragmentBinding
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

/**
 * @Description 优惠券选择页面
 * */
class LiveCouponSelectSubFragment : LiveCouponBaseSubFragment(), LoadMorePresenter,
    RefreshPresenter {

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.live_coupon_select_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // bind returns null when the layout is not a data-binding layout, and then no presenters or
    // view model are attached.
    DataBindingUtil.bind<LiveCouponSelectFragmentBinding>(view)?.let {
      it.viewModel = viewModel
      // The view lifecycle owner stops LiveData updates to the binding once the view is destroyed.
      it.lifecycleOwner = viewLifecycleOwner
      it.refreshPresenter = this
      it.loadmorePresenter = this
    }
    view.findViewById<TitleBar>(R.id.live_coupon_select_title)
        .setBackClickListener {
          this.removeSelf()
        }
    view.findViewById<TitleBar>(R.id.live_coupon_select_title)
        .showRight(R.drawable.live_coupon_search_icon) {
          // The search page is opened before this page removes itself.
          changeToOtherFragment(LiveCouponBaseSubFragment.LiveCouponPage.SEARCH_COUPON)
          this.removeSelf()
        }
    if (context != null) {
      setCouponRecyclerView(view.findViewById<PullToRefreshRecyclerView>(R.id.live_coupon_select_rv))
    }
    // refresh=false asks the view model for the list without forcing a reload.
    loadData(false)
  }

  override fun loadData(refresh: Boolean) {
    viewModel.loadCouponList(refresh)
  }

  override fun onLoadMore() {
    viewModel.nextCouponList()
  }
}
