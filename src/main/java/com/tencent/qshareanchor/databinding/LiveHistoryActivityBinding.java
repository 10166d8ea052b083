/*
 * Binding base for the live_history_activity layout that exposes no view fields, only four
 * bindable variables: a LiveHistoryViewModel, a RefreshPresenter, a LoadMorePresenter and a
 * BindViewAdapter. Each variable has a getter that returns its protected field and an abstract
 * setter, so a concrete subclass decides how setting one marks the layout for rebinding. Instances
 * come from the static inflate and bind factories, which pass this layout's resource id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. DataBindingUtil's default component is
 * used when none is given.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.history.viewmodel.LiveHistoryViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public abstract class LiveHistoryActivityBinding extends ViewDataBinding {
  /**
   * Each of the four variable fields stays null until its setter runs, and the getters return them
   * as is.
   */
  @Bindable
  protected LiveHistoryViewModel mVm;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * Only the binding component, the root and the local field count are passed up, because this
   * layout exposes no views as fields.
   */
  protected LiveHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LiveHistoryViewModel vm);

  @Nullable
  public LiveHistoryViewModel getVm() {
    return mVm;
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
  public static LiveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_history_activity into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LiveHistoryActivityBinding>inflateInternal(inflater, R.layout.live_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LiveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<LiveHistoryActivityBinding>inflateInternal(inflater, R.layout.live_history_activity, null, false, component);
  }

  public static LiveHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LiveHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from live_history_activity.
    return (LiveHistoryActivityBinding)bind(component, view, R.layout.live_history_activity);
  }
}
