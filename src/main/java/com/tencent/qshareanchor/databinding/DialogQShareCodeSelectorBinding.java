/*
 * Declares the binding class for the code selector dialog layout, exposing its guideline, loading
 * view, pull-to-refresh list and close image as final fields. It also holds four bindable
 * variables: a QCodeListViewModel, a refresh presenter, a load-more presenter and a list adapter.
 * These sit in protected fields that the subclass's setters write and the getters here read. The
 * static inflate and bind factories pass R.layout.dialog_q_share_code_selector to ViewDataBinding
 * and cast the result, so callers obtain a binding before setting any variable.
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
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.statistical.viewmodel.QCodeListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class DialogQShareCodeSelectorBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.Guideline staDialogLine1;

  public final LoadingView staLoadingView;

  public final PullToRefreshRecyclerView staQCodeList;

  public final AsyncImageView staSelectorQClose;

  /**
   * Each of the four variable fields stays null until its setter runs, and each getter just
   * returns the stored reference.
   */
  protected QCodeListViewModel mVm;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  /**
   * Runs the base constructor first, then stores the four views in the order the subclass passes
   * them.
   */
  protected DialogQShareCodeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Guideline staDialogLine1,
      LoadingView staLoadingView, PullToRefreshRecyclerView staQCodeList,
      AsyncImageView staSelectorQClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staDialogLine1 = staDialogLine1;
    this.staLoadingView = staLoadingView;
    this.staQCodeList = staQCodeList;
    this.staSelectorQClose = staSelectorQClose;
  }

  public abstract void setVm(@Nullable QCodeListViewModel vm);

  @Nullable
  public QCodeListViewModel getVm() {
    return mVm;
  }

  /**
   * Each abstract setter is implemented by the subclass, which also records a dirty bit and
   * requests a rebind so the list and loading view receive the new value.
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

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DialogQShareCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQShareCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding.inflateInternal. When attachToRoot is true the
    // new view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogQShareCodeSelectorBinding>inflateInternal(inflater, R.layout.dialog_q_share_code_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQShareCodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQShareCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is detached and the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<DialogQShareCodeSelectorBinding>inflateInternal(inflater, R.layout.dialog_q_share_code_selector, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static DialogQShareCodeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQShareCodeSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, since ViewDataBinding.bind looks up the
    // binding for that layout id.
    return (DialogQShareCodeSelectorBinding)bind(component, view, R.layout.dialog_q_share_code_selector);
  }
}
