/*
 * Coupon history page: it binds its layout to the shared view model and acts as its own load-more
 * and refresh presenter. An adapter is built over the view model's history list. Back removes only
 * this page, while the close button asks a LiveCouponContainerFragment parent to exit. A first,
 * non-pull load runs whenever the view is created.
 */
package com.tencent.qshareanchor.live.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.databinding.LiveCouponHistoryFragmentBinding;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public final class LiveCouponHistorySubFragment extends LiveCouponBaseSubFragment implements LoadMorePresenter, RefreshPresenter {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.live_coupon_history_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // bind can return null, so every binding step below is guarded separately.
        LiveCouponHistoryFragmentBinding binding = (LiveCouponHistoryFragmentBinding) DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
        if (binding != null) {
            // Using the view's lifecycle ties bound observable data to this view instead of to the
            // fragment instance.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        if (binding != null) {
            binding.setLoadmorePresenter(this);
        }
        if (binding != null) {
            binding.setRefreshPresenter(this);
        }
        ((TitleBar) getView().findViewById(R.id.live_coupon_history_title)).setBackClickListener(() -> {
            removeSelf();
            return Unit.INSTANCE;
        });
        // Close button leaves the whole coupon container
        ((TitleBar) getView().findViewById(R.id.live_coupon_history_title)).showRight(R.drawable.pk_rank_show_close_ic, () -> {
            // The close button does nothing when the parent is not a LiveCouponContainerFragment.
            Fragment parentFragment = getParentFragment();
            LiveCouponContainerFragment containerFragment = parentFragment instanceof LiveCouponContainerFragment
                    ? (LiveCouponContainerFragment) parentFragment : null;
            if (containerFragment != null) {
                containerFragment.exitSelf();
            }
            return Unit.INSTANCE;
        });
        Context context = getContext();
        // The adapter is set only when both a Context and a binding exist.
        if (!(context == null || binding == null)) {
            Context adapterContext = getContext();
            if (adapterContext == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context!!");
            // The adapter is given the view model's history list itself, so new pages of history
            // show up in place.
            binding.setAdapter(new BindViewAdapter(adapterContext, R.layout.live_coupon_history_item, getViewModel().getHistoryList(), null, 8, null));
        }
        // Runs on every view creation, so returning to this page reloads the history from the
        // start.
        loadData(false);
    }

    @Override // com.tencent.qshareanchor.utils.binding.LoadMorePresenter
    public void onLoadMore() {
        // Loading the next page is left entirely to the view model.
        getViewModel().nextHistoryList();
    }

    @Override // com.tencent.qshareanchor.utils.binding.RefreshPresenter
    public void loadData(boolean isPullToRefresh) {
        // The flag is passed through unchanged: true for a pull-to-refresh, false for the first
        // load from onViewCreated.
        getViewModel().loadHistoryList(isPullToRefresh);
    }
}
