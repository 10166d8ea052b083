/*
 * Abstract binding for the groupact_activity layout. It exposes the pull-to-refresh list and the
 * title bar as final fields, and it holds a GroupActViewModel, the refresh and load-more
 * presenters and the list adapter in protected fields. Subclasses must implement the setters, and
 * each getter returns the last value stored, or null before any call. The static inflate and bind
 * factories resolve R.layout.groupact_activity through ViewDataBinding and cast the result to this
 * type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class GroupactActivityBinding extends ViewDataBinding {

    /**
     * Both views are final and assigned once in the constructor, so they stay valid for the
     * binding's whole lifetime.
     */
    public final PullToRefreshRecyclerView groupactRv;
    public final TitleBar groupactTb;
    /**
     * These fields are protected so that the subclass setters can write them and its
     * executeBindings can read them.
     */
    protected GroupActViewModel mViewModel;
    protected RefreshPresenter mRefreshPresenter;
    protected LoadMorePresenter mLoadmorePresenter;
    protected BindViewAdapter mAdapter;

    protected GroupactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshRecyclerView groupactRv
        , TitleBar groupactTb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupactRv = groupactRv;
        this.groupactTb = groupactTb;
    }

    /**
     * An implementation must store the value and request a rebind for the views to change; the
     * other three setters follow the same rule.
     */
    public abstract void setViewModel(@Nullable GroupActViewModel viewModel);

    @Nullable
    public GroupActViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

    @Nullable
    public RefreshPresenter getRefreshPresenter() {
        return mRefreshPresenter;
    }

    public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter loadmorePresenter);

    @Nullable
    public LoadMorePresenter getLoadmorePresenter() {
        return mLoadmorePresenter;
    }

    public abstract void setAdapter(@Nullable BindViewAdapter adapter);

    @Nullable
    public BindViewAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static GroupactActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component. The explicit-component overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupactActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the inflated view
        // is also added to root. The cast fails if the layout resolves to a different binding
        // class.
        return (GroupactActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.groupact_activity, root, attachToRoot, component);
    }

    @NonNull
    public static GroupactActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupactActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent until the caller adds
        // it.
        return (GroupactActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.groupact_activity, null, false, component);
    }

    public static GroupactActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupactActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from groupact_activity; the base bind returns a plain
        // ViewDataBinding, which is cast here.
        return (GroupactActivityBinding)bind(component, view, R.layout.groupact_activity);
    }
}
