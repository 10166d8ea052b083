/*
 * Declares the binding type for the live_coupon_select_fragment layout. It holds the layout's
 * content LinearLayout, pull-to-refresh list and title bar as final fields. It keeps the view
 * model and the refresh and load-more presenters in protected fields that a subclass fills through
 * its abstract setters. Its static inflate and bind factories inflate or attach the layout and
 * cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class LiveCouponSelectFragmentBinding extends ViewDataBinding {
    public final LinearLayout contentLl;
    public final PullToRefreshRecyclerView liveCouponSelectRv;
    public final TitleBar liveCouponSelectTitle;
    protected LiveCouponViewModel mViewModel;
    protected RefreshPresenter mRefreshPresenter;
    protected LoadMorePresenter mLoadmorePresenter;

    /**
     * The subclass passes views it has already found in the inflated tree; they are stored once
     * and never reassigned.
     */
    protected LiveCouponSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLl
        , PullToRefreshRecyclerView liveCouponSelectRv
        , TitleBar liveCouponSelectTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLl = contentLl;
        this.liveCouponSelectRv = liveCouponSelectRv;
        this.liveCouponSelectTitle = liveCouponSelectTitle;
    }

    /**
     * Abstract so that the subclass can set its own dirty bit and schedule a rebind; each getter
     * only returns what its setter last stored, or null before any set.
     */
    public abstract void setViewModel(LiveCouponViewModel viewModel);
    public LiveCouponViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setRefreshPresenter(RefreshPresenter refreshPresenter);
    public RefreshPresenter getRefreshPresenter() {
        return mRefreshPresenter;
    }
    public abstract void setLoadmorePresenter(LoadMorePresenter loadmorePresenter);
    public LoadMorePresenter getLoadmorePresenter() {
        return mLoadmorePresenter;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view to a parent itself.
     */
    public static LiveCouponSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (LiveCouponSelectFragmentBinding)inflateInternal(inflater, R.layout.live_coupon_select_fragment, root, attachToRoot, bindingComponent);
    }
    public static LiveCouponSelectFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a parent.
        return (LiveCouponSelectFragmentBinding)inflateInternal(inflater, R.layout.live_coupon_select_fragment, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static LiveCouponSelectFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectFragmentBinding bind(View view, Object bindingComponent) {
        // The view is expected to be the root of this layout, since the layout id is passed along
        // to select the binding.
        return (LiveCouponSelectFragmentBinding)bind(bindingComponent, view, R.layout.live_coupon_select_fragment);
    }
}
