package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.establish.account.RelatedAccountViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.ThreeCheckBox;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Holds the related_account_activity views that have ids, plus four bindable variables. The Impl
 * subclass supplies the views and the setters that trigger rebinding.
 */
public abstract class RelatedAccountActivityBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar createLiveTitleBar;

    @NonNull
    public final PullToRefreshRecyclerView recycleView;

    @NonNull
    public final ThreeCheckBox relatedAllCb;

    @NonNull
    public final AppCompatTextView relatedConfirmTv;

    @NonNull
    public final CheckBox relatedPageCb;

    @Bindable
    protected RefreshPresenter mRefreshPresenter;

    @Bindable
    protected LoadMorePresenter mLoadmorePresenter;

    @Bindable
    protected RelatedAccountViewModel mVm;

    @Bindable
    protected BindViewAdapter mAdapter;

    /**
     * Views arrive already cast from their mapped slots. _localFieldCount is the number of
     * observables the subclass watches.
     */
    protected RelatedAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBar createLiveTitleBar, PullToRefreshRecyclerView recycleView,
        ThreeCheckBox relatedAllCb, AppCompatTextView relatedConfirmTv, CheckBox relatedPageCb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createLiveTitleBar = createLiveTitleBar;
        this.recycleView = recycleView;
        this.relatedAllCb = relatedAllCb;
        this.relatedConfirmTv = relatedConfirmTv;
        this.relatedPageCb = relatedPageCb;
    }

    /**
     * Abstract so the implementation can mark its dirty bit and request a rebind. Assigning the
     * field alone would not refresh any view.
     */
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

    public abstract void setVm(@Nullable RelatedAccountViewModel vm);

    @Nullable
    public RelatedAccountViewModel getVm() {
        return mVm;
    }

    public abstract void setAdapter(@Nullable BindViewAdapter adapter);

    @Nullable
    public BindViewAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static RelatedAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater        The LayoutInflater object that can be used to inflate
     *                        any views in the layout.
     * @param root            The view group that this binding will be attached to.  This
     *                        needs to be specified because it is used to generate
     *                        LayoutParams.
     * @param attachToRoot    true if the layout should be attached to {@code root} as part
     *                        of this method call, false otherwise.
     * @param bindingComponent The DataBindingComponent to use.
     * @return the generated binding object
     */
    @NonNull
    @Deprecated
    public static RelatedAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params for the inflated view even when attachToRoot is false.
        return (RelatedAccountActivityBinding)ViewDataBinding.<RelatedAccountActivityBinding>inflateInternal(inflater, R.layout.related_account_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RelatedAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater        The LayoutInflater object that can be used to inflate
     *                        any views in the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return the generated binding object
     */
    @NonNull
    @Deprecated
    public static RelatedAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RelatedAccountActivityBinding) ViewDataBinding.<RelatedAccountActivityBinding>inflateInternal(inflater, R.layout.related_account_activity, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated related_account_activity layout, because bind maps
     * it against that layout resource.
     */
    public static RelatedAccountActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The view at which to bind.
     * @param bindingComponent The DataBindingComponent to use.
     * @return the binding bound to the view
     */
    @Deprecated
    public static RelatedAccountActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RelatedAccountActivityBinding) bind(bindingComponent, view, R.layout.related_account_activity);
    }
}
