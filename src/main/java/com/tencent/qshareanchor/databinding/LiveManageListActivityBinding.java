/*
 * Holds the live-manage list screen: the title bar, the recycler list, an empty-state container
 * and its create link, and four variables. The variables are the adapter, a LiveManagerViewModel,
 * a refresh presenter and a load-more presenter. Setters are abstract, and the getters return
 * whatever the concrete class last stored, or null before that. inflate and bind share one
 * pattern: the public overloads fetch DataBindingUtil's default component and hand off to the
 * deprecated ones, which call ViewDataBinding with R.layout.live_manage_list_activity.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class LiveManageListActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout liveManagerEmptyContainer;
    @NonNull
    public final TextView liveManagerGoCreate;
    @NonNull
    public final PullToRefreshRecyclerView liveManagerRecycler;
    @NonNull
    public final TitleBar liveManagerTitle;
    /**
     * These fields are written by the subclass setters, so reading them through the getters never
     * triggers a bind.
     */
    protected BindViewAdapter mAdapter;
    protected LiveManagerViewModel mVm;
    protected RefreshPresenter mRefreshPresenter;
    protected LoadMorePresenter mLoadmorePresenter;

    /**
     * The four views are passed in already found and cast, and are only stored here.
     */
    protected LiveManageListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout liveManagerEmptyContainer
        , TextView liveManagerGoCreate
        , PullToRefreshRecyclerView liveManagerRecycler
        , TitleBar liveManagerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveManagerEmptyContainer = liveManagerEmptyContainer;
        this.liveManagerGoCreate = liveManagerGoCreate;
        this.liveManagerRecycler = liveManagerRecycler;
        this.liveManagerTitle = liveManagerTitle;
    }
    public abstract void setAdapter(@Nullable BindViewAdapter Adapter);
    @Nullable
    public BindViewAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setVm(@Nullable LiveManagerViewModel Vm);
    @Nullable
    public LiveManagerViewModel getVm() {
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
    @NonNull
    public static LiveManageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
         // inflateInternal builds the screen layout and its binding, attaching it to root only
         // when attachToRoot is true.
         return ViewDataBinding.<LiveManageListActivityBinding>inflateInternal(inflater, R.layout.live_manage_list_activity, root, attachToRoot, component);
    }
    @NonNull
    public static LiveManageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated unattached through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the layout root without parent-derived
        // layout params.
        return ViewDataBinding.<LiveManageListActivityBinding>inflateInternal(inflater, R.layout.live_manage_list_activity, null, false, component);
    }
    @NonNull
    public static LiveManageListActivityBinding bind(@NonNull View view) {
        // Fills in the default component for a view that already exists.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from live_manage_list_activity.
        return (LiveManageListActivityBinding)bind(component, view, R.layout.live_manage_list_activity);
    }

}
