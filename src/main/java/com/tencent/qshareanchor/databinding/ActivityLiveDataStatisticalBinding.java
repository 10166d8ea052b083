/*
 * Declares the typed view holder for the live-data statistics layout. It has a final field for
 * each of ten views, all filled once by the constructor, and four bound variables: view model,
 * refresh presenter, load-more presenter and adapter. The setters are abstract, so a concrete
 * subclass decides which views each change updates, while the getters only return the stored
 * fields. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_live_data_statistical, and they cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.DinTypeTextView;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActivityLiveDataStatisticalBinding extends ViewDataBinding {
    @NonNull
    public final LoadingView staLoadingView;
    @NonNull
    public final ImageView staTitleBack;
    @NonNull
    public final Guideline statisticalLine1;
    @NonNull
    public final DinTypeTextView statisticalLiveEvents;
    @NonNull
    public final PullToRefreshRecyclerView statisticalSingleLiveList;
    @NonNull
    public final TextView statisticalTitleText;
    @NonNull
    public final DinTypeTextView statisticalTotalPraise;
    @NonNull
    public final LinearLayout statisticalTotalPreview;
    @NonNull
    public final DinTypeTextView statisticalTotalViewerCount;
    @NonNull
    public final TextView statisticalTvSingleLive;
    /**
     * These four fields are protected so a subclass setter can store the new value before it
     * schedules a rebind. Each one is null until its setter runs, and each getter below returns it
     * as-is.
     */
    protected StatisticalViewModel mVm;
    protected RefreshPresenter mRefreshPresenter;
    protected LoadMorePresenter mLoadmorePresenter;
    protected BindViewAdapter mAdapter;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The remaining arguments are stored in the same order as the parameter list.
     */
    protected ActivityLiveDataStatisticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView staLoadingView, ImageView staTitleBack, Guideline statisticalLine1
        , DinTypeTextView statisticalLiveEvents, PullToRefreshRecyclerView statisticalSingleLiveList
        , TextView statisticalTitleText, DinTypeTextView statisticalTotalPraise, LinearLayout statisticalTotalPreview
        , DinTypeTextView statisticalTotalViewerCount, TextView statisticalTvSingleLive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staLoadingView = staLoadingView;
        this.staTitleBack = staTitleBack;
        this.statisticalLine1 = statisticalLine1;
        this.statisticalLiveEvents = statisticalLiveEvents;
        this.statisticalSingleLiveList = statisticalSingleLiveList;
        this.statisticalTitleText = statisticalTitleText;
        this.statisticalTotalPraise = statisticalTotalPraise;
        this.statisticalTotalPreview = statisticalTotalPreview;
        this.statisticalTotalViewerCount = statisticalTotalViewerCount;
        this.statisticalTvSingleLive = statisticalTvSingleLive;
    }
    /**
     * Each abstract setter leaves it to the subclass to store the value and mark which views need
     * rebinding.
     */
    public abstract void setVm(@Nullable StatisticalViewModel vm);
    @Nullable
    public StatisticalViewModel getVm() {
        return mVm;
    }
    public abstract void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter);
    @Nullable
    public RefreshPresenter getRefreshPresenter() {
        return mRefreshPresenter;
    }
    public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter LoadmorePresenter);
    @Nullable
    public LoadMorePresenter getLoadmorePresenter() {
        return mLoadmorePresenter;
    }
    public abstract void setAdapter(@Nullable BindViewAdapter Adapter);
    @Nullable
    public BindViewAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Attaches to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static ActivityLiveDataStatisticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as Object and passed straight through to inflateInternal. The cast
     * assumes this layout resolves to this binding type.
     */
    @NonNull
    @Deprecated
    public static ActivityLiveDataStatisticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLiveDataStatisticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_data_statistical, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the view is returned detached and is
     * not attached to any parent.
     */
    @NonNull
    public static ActivityLiveDataStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveDataStatisticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLiveDataStatisticalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_data_statistical, null, false, component);
    }
    /**
     * Binds views that already exist instead of inflating new ones. The view should be the root of
     * an inflated activity_live_data_statistical layout.
     */
    @NonNull
    public static ActivityLiveDataStatisticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLiveDataStatisticalBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so both paths yield the same binding
        // type.
        return (ActivityLiveDataStatisticalBinding)bind(component, view, R.layout.activity_live_data_statistical);
    }
}
