/*
 * Declares the typed binding for the act_plans_search_activity layout. Five views from the
 * inflated layout are exposed as non-null public fields. Four bindable variables (view model,
 * refresh presenter, load-more presenter, adapter) live in protected fields, and their setters are
 * abstract so a subclass must implement them. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so
 * callers receive the binding built for that layout rather than constructing one themselves. The
 * getters only read the stored fields, so a variable change must go through its setter for the
 * subclass to schedule a rebind.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActPlansSearchActivityBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is declared non-null, so any subclass
   * must supply every one of these views.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final PullToRefreshRecyclerView prizePlanRv;

  @NonNull
  public final ConstraintLayout prizePlanTb;

  @NonNull
  public final EditText prizeSearchEt;

  @NonNull
  public final TextView prizeSearchTv;

  /**
   * Holds the last value passed to setViewModel and stays null until then; reading it through
   * getViewModel schedules no binding work.
   */
  @Bindable
  protected ActPlansViewModel mViewModel;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track. The
   * views are stored in the order given, so a subclass must match each view it casts to the
   * parameter of the same name.
   */
  protected ActPlansSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, PullToRefreshRecyclerView prizePlanRv, ConstraintLayout prizePlanTb,
      EditText prizeSearchEt, TextView prizeSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.prizePlanRv = prizePlanRv;
    this.prizePlanTb = prizePlanTb;
    this.prizeSearchEt = prizeSearchEt;
    this.prizeSearchTv = prizeSearchTv;
  }

  public abstract void setViewModel(@Nullable ActPlansViewModel viewModel);

  @Nullable
  public ActPlansViewModel getViewModel() {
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
  public static ActPlansSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActPlansSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_plans_search_activity; root supplies layout parameters, and the view
    // is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActPlansSearchActivityBinding>inflateInternal(inflater, R.layout.act_plans_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActPlansSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActPlansSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent layout parameters and is
    // attached nowhere; the caller must add it.
    return ViewDataBinding.<ActPlansSearchActivityBinding>inflateInternal(inflater, R.layout.act_plans_search_activity, null, false, component);
  }

  public static ActPlansSearchActivityBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, using the given binding component passed as Object.
   */
  @Deprecated
  public static ActPlansSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for an already-inflated view, and
    // the result is cast to this type.
    return (ActPlansSearchActivityBinding)bind(component, view, R.layout.act_plans_search_activity);
  }
}
