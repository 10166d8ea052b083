/*
 * Holds typed references to the loading view, pull-to-refresh list and title bar of the relation
 * history screen, plus two bindable values: a RefreshPresenter and a RelationHistoryViewModel. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.relation_history_activity and cast it to this type. A subclass implements the setters,
 * which fill the protected fields that the getters read.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationhistory.RelationHistoryViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class RelationHistoryActivityBinding extends ViewDataBinding {

    @NonNull

    public final LoadingView relationHistoryLoadingView;

    @NonNull

    public final PullToRefreshRecyclerView relationHistoryRv;

    @NonNull

    public final TitleBar relationHistoryTitle;

    /**
     * Null until setRefreshPresenter runs; the subclass passes it to the loading view's error
     * listener binding.
     */
    @Bindable

    protected RefreshPresenter mRefreshPresenter;

    /**
     * Null until setViewModel runs; the subclass uses it to drive the loading view's refresh
     * binding.
     */
    @Bindable

    protected RelationHistoryViewModel mViewModel;

    /**
     * The views are fixed at construction, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RelationHistoryActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , LoadingView relationHistoryLoadingView
            , PullToRefreshRecyclerView relationHistoryRv
            , TitleBar relationHistoryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relationHistoryLoadingView = relationHistoryLoadingView;
        this.relationHistoryRv = relationHistoryRv;
        this.relationHistoryTitle = relationHistoryTitle;
    }

    /**
     * Implementations record a dirty bit and request a rebind, so the change reaches the view on
     * the next binding pass.
     */
    public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

    @Nullable
    public RefreshPresenter getRefreshPresenter() {
        return mRefreshPresenter;
    }

    /**
     * Null is accepted, and the loading view is then rebound with a null view model.
     */
    public abstract void setViewModel(@Nullable RelationHistoryViewModel viewModel);

    @Nullable
    public RelationHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RelationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the result of DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RelationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the screen layout, optionally into root, and returns its
        // binding; the cast assumes the layout is bound to this class.
        return (RelationHistoryActivityBinding)inflateInternal(inflater, R.layout.relation_history_activity, root,
                attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, through the two-argument overload below.
     */
    @NonNull
    public static RelationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RelationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself.
        return (RelationHistoryActivityBinding)inflateInternal(inflater, R.layout.relation_history_activity, null,
                false, component);
    }

    /**
     * Attaches to a view already inflated from the same layout, using the default component.
     */
    public static RelationHistoryActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RelationHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of relation_history_activity.
        return (RelationHistoryActivityBinding)bind(component, view, R.layout.relation_history_activity);
    }
}
