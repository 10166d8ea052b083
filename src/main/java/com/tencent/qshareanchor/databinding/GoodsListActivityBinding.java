/*
 * Abstract binding for the goods_list_activity layout. It exposes the loading view, the
 * pull-to-refresh list and the title bar as final fields, and it holds the view model, the refresh
 * and load-more presenters and the list adapter in protected fields. Subclasses must implement the
 * setters; each getter returns what the last setter stored, or null before any call. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.goods_list_activity and
 * casts the result to this type.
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
import com.tencent.qshareanchor.usercenter.goodslist.GoodsListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class GoodsListActivityBinding extends ViewDataBinding {

    public final LoadingView goodsListLoadingView;
    public final PullToRefreshRecyclerView goodsListRv;
    public final TitleBar goodsListTitle;
    /**
     * These fields are protected so that the subclass setters can write them and executeBindings
     * can read them.
     */
    protected GoodsListViewModel mViewModel;
    protected RefreshPresenter mRefreshPresenter;
    protected LoadMorePresenter mLoadmorePresenter;
    protected BindViewAdapter mAdapter;

    protected GoodsListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView goodsListLoadingView
        , PullToRefreshRecyclerView goodsListRv
        , TitleBar goodsListTitle
    ) {
        // The subclass passes 0 as the local field count, so the base class tracks no observable
        // fields for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsListLoadingView = goodsListLoadingView;
        this.goodsListRv = goodsListRv;
        this.goodsListTitle = goodsListTitle;
    }

    /**
     * An implementation must store the value in mViewModel and request a rebind so the views pick
     * it up; the same holds for the other three setters.
     */
    public abstract void setViewModel(@Nullable GoodsListViewModel viewModel);

    @Nullable
    public GoodsListViewModel getViewModel() {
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
    public static GoodsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component. The overloads that take an explicit component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters for the inflated view, and attachToRoot decides
        // whether the view is also added to root. The cast fails if the layout resolves to a
        // different binding class.
        return (GoodsListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, so the caller must add the
        // returned root view to the hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so no parent layout parameters are applied at inflation.
        return (GoodsListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_list_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from goods_list_activity instead of inflating a new one.
     */
    public static GoodsListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding for the existing view, which is cast here.
        return (GoodsListActivityBinding)bind(component, view, R.layout.goods_list_activity);
    }
}
