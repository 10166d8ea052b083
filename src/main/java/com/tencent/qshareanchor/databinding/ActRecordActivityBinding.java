/*
 * Declares the typed binding for the act_record_activity layout. Six views from the inflated
 * layout are exposed as non-null public fields. Four bindable variables (view model, refresh
 * presenter, load-more presenter, adapter) sit in protected fields, and their setters are abstract
 * so a subclass must implement them. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.act_record_activity, so
 * the concrete instance is the binding built for that layout. The getters return the stored fields
 * unchanged; only the setters can lead to a rebind.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.viewmodel.ActRecordViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActRecordActivityBinding extends ViewDataBinding {
  /**
   * These views are only stored here and exposed for use from code; this class binds nothing into
   * them.
   */
  @NonNull
  public final CheckBox prizeRecordAllCb;

  @NonNull
  public final ConstraintLayout prizeRecordAllLl;

  @NonNull
  public final AppCompatTextView prizeRecordConfirmTv;

  @NonNull
  public final PullToRefreshRecyclerView prizeRecordRv;

  @NonNull
  public final TabLayout prizeRecordTab;

  @NonNull
  public final TitleBar prizeRecordTb;

  /**
   * Null until setViewModel runs; reading it through getViewModel schedules no binding work.
   */
  @Bindable
  protected ActRecordViewModel mViewModel;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * The view arguments are stored in the order given, so a subclass must match each cast view to
   * the parameter of the same name. _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ActRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox prizeRecordAllCb, ConstraintLayout prizeRecordAllLl,
      AppCompatTextView prizeRecordConfirmTv, PullToRefreshRecyclerView prizeRecordRv,
      TabLayout prizeRecordTab, TitleBar prizeRecordTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeRecordAllCb = prizeRecordAllCb;
    this.prizeRecordAllLl = prizeRecordAllLl;
    this.prizeRecordConfirmTv = prizeRecordConfirmTv;
    this.prizeRecordRv = prizeRecordRv;
    this.prizeRecordTab = prizeRecordTab;
    this.prizeRecordTb = prizeRecordTb;
  }

  public abstract void setViewModel(@Nullable ActRecordViewModel viewModel);

  @Nullable
  public ActRecordViewModel getViewModel() {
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
  public static ActRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_record_activity; root supplies layout parameters, and the view is
    // attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActRecordActivityBinding>inflateInternal(inflater, R.layout.act_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the other no-component overloads do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root gets no parent layout parameters and must be
    // added to a parent by the caller.
    return ViewDataBinding.<ActRecordActivityBinding>inflateInternal(inflater, R.layout.act_record_activity, null, false, component);
  }

  public static ActRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, using the given binding component passed as Object.
   */
  @Deprecated
  public static ActRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view that is already
    // inflated, and the result is cast to this type.
    return (ActRecordActivityBinding)bind(component, view, R.layout.act_record_activity);
  }
}
