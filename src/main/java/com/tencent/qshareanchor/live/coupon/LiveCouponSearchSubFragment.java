/*
 * Lets the user search coupons by text and shows the results in a pull-to-refresh list backed by
 * the view model from getViewModel(). onViewCreated binds the layout to that view model and
 * registers this fragment as its refresh and load-more presenter. It also wires the title bar's
 * back action to return to the coupon selection page, and the search button to loadData(false).
 * loadData stores the field's text in lastQuery and requests the first page, while onLoadMore
 * requests further pages with that stored text. An empty search field stops both requests.
 */
package com.tencent.qshareanchor.live.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.databinding.LiveCouponSearchFragmentBinding;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class LiveCouponSearchSubFragment extends LiveCouponBaseSubFragment implements LoadMorePresenter, RefreshPresenter {
    // Query text of the last search sent to the view model; load more pages through it.
    private String lastQuery;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it to the container, as a fragment's view must
        // be, because the fragment manager adds it itself.
        return inflater.inflate(R.layout.live_coupon_search_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // DataBindingUtil.bind can return null when the view is not a data-binding layout, so each
        // binding setter below is guarded on its own.
        LiveCouponSearchFragmentBinding liveCouponSearchFragmentBinding = (LiveCouponSearchFragmentBinding) DataBindingUtil.bind(view);
        if (liveCouponSearchFragmentBinding != null) {
            liveCouponSearchFragmentBinding.setViewModel(getViewModel());
        }
        if (liveCouponSearchFragmentBinding != null) {
            liveCouponSearchFragmentBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        if (liveCouponSearchFragmentBinding != null) {
            liveCouponSearchFragmentBinding.setRefreshPresenter(this);
        }
        if (liveCouponSearchFragmentBinding != null) {
            liveCouponSearchFragmentBinding.setLoadmorePresenter(this);
        }
        // getView() is non-null here because onViewCreated runs after onCreateView has returned
        // the view.
        TitleBar titleBar = getView().findViewById(R.id.live_coupon_search_title);
        titleBar.setBackClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBack();
                return Unit.INSTANCE;
            }

            // Back switches the host to the coupon selection page, then removes this search
            // fragment.
            public final void onBack() {
                LiveCouponSearchSubFragment.this.changeToOtherFragment(LiveCouponBaseSubFragment.LiveCouponPage.SELECT_COUPON);
                LiveCouponSearchSubFragment.this.removeSelf();
            }
        });
        // The list is only handed to the base class while the fragment is attached to a context.
        if (getContext() != null) {
            PullToRefreshRecyclerView pullToRefreshRecyclerView = getView().findViewById(R.id.live_coupon_search_rv);
            setCouponRecyclerView(pullToRefreshRecyclerView);
        }
        ClickWithTriggerKt.clickWithTrigger((TextView) getView().findViewById(R.id.live_coupon_search_tv), new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                onSearchClick(textView);
                return Unit.INSTANCE;
            }

            public final void onSearchClick(TextView it) {
                EditText editText = LiveCouponSearchSubFragment.this.getView().findViewById(R.id.live_coupon_search_et);
                // Pressing search with an empty field does nothing, so lastQuery and the shown
                // results are left unchanged.
                if (TextUtils.isEmpty(editText.getText())) {
                    return;
                }
                // false marks this as a first search rather than a pull-to-refresh.
                LiveCouponSearchSubFragment.this.loadData(false);
            }
        });
        // The view model's coupon list is emptied each time this view is created, so the list
        // starts empty until a search runs.
        getViewModel().getCouponList().clear();
    }

    /**
     * For example, searching "gift" stores "gift" in lastQuery and asks the view model for that
     * query's first page; later load-more calls then reuse "gift".
     */
    @Override
    public void loadData(boolean refresh) {
        EditText editText = getView().findViewById(R.id.live_coupon_search_et);
        // An empty field returns before lastQuery is overwritten, so any earlier query remains
        // available to onLoadMore.
        if (TextUtils.isEmpty(editText.getText())) {
            return;
        }
        LiveCouponViewModel viewModel = getViewModel();
        EditText editText2 = getView().findViewById(R.id.live_coupon_search_et);
        lastQuery = editText2.getText().toString();
        viewModel.loadCouponList(refresh, lastQuery);
    }

    @Override // com.tencent.qshareanchor.utils.binding.LoadMorePresenter
    public void onLoadMore() {
        EditText editText = getView().findViewById(R.id.live_coupon_search_et);
        // Load more is likewise skipped while the field is empty or before any search has run.
        if (TextUtils.isEmpty(editText.getText()) || TextUtils.isEmpty(lastQuery)) {
            return;
        }
        LiveCouponViewModel viewModel = getViewModel();
        EditText editText2 = getView().findViewById(R.id.live_coupon_search_et);
        // The next page is requested with the text of the last search, even if the field has
        // since been edited.
        viewModel.nextCouponList(lastQuery);
    }
}
