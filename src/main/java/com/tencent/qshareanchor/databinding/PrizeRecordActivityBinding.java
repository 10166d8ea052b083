/*
 * Declares the typed view handle for the prize_record_activity layout. It holds ten views: two
 * LinearLayouts with their TextViews, a CheckBox, two ConstraintLayouts, an AppCompatTextView, a
 * PullToRefreshRecyclerView and a TitleBar. It also carries four variables, a
 * PrizeRecordViewModel, a refresh presenter, a load-more presenter and a BindViewAdapter. Each has
 * a getter here and an abstract setter that a subclass supplies. The static inflate and bind
 * overloads all end in ViewDataBinding calls with R.layout.prize_record_activity, and the shorter
 * ones fill in the default binding component.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class PrizeRecordActivityBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout prizeFilterLiveLl;

  @NonNull
  public final TextView prizeFilterLiveTv;

  @NonNull
  public final LinearLayout prizeFilterTypeLl;

  @NonNull
  public final TextView prizeFilterTypeTv;

  @NonNull
  public final CheckBox prizeRecordAllCb;

  @NonNull
  public final ConstraintLayout prizeRecordAllLl;

  @NonNull
  public final AppCompatTextView prizeRecordConfirmTv;

  @NonNull
  public final ConstraintLayout prizeRecordFilterCl;

  @NonNull
  public final PullToRefreshRecyclerView prizeRecordRv;

  @NonNull
  public final TitleBar prizeRecordTb;

  /**
   * Each of the four variables stays null until its setter runs; the getters return the stored
   * value unchanged.
   */
  protected PrizeRecordViewModel mViewModel;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  protected PrizeRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout prizeFilterLiveLl, TextView prizeFilterLiveTv, LinearLayout prizeFilterTypeLl,
      TextView prizeFilterTypeTv, CheckBox prizeRecordAllCb, ConstraintLayout prizeRecordAllLl,
      AppCompatTextView prizeRecordConfirmTv, ConstraintLayout prizeRecordFilterCl,
      PullToRefreshRecyclerView prizeRecordRv, TitleBar prizeRecordTb) {
    // Fields are assigned in the order the arguments arrive, so a subclass must pass the views in
    // exactly this order. The LinearLayouts, the ConstraintLayouts and the TextViews share types,
    // so a swapped pair would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeFilterLiveLl = prizeFilterLiveLl;
    this.prizeFilterLiveTv = prizeFilterLiveTv;
    this.prizeFilterTypeLl = prizeFilterTypeLl;
    this.prizeFilterTypeTv = prizeFilterTypeTv;
    this.prizeRecordAllCb = prizeRecordAllCb;
    this.prizeRecordAllLl = prizeRecordAllLl;
    this.prizeRecordConfirmTv = prizeRecordConfirmTv;
    this.prizeRecordFilterCl = prizeRecordFilterCl;
    this.prizeRecordRv = prizeRecordRv;
    this.prizeRecordTb = prizeRecordTb;
  }

  public abstract void setViewModel(PrizeRecordViewModel viewModel);

  public PrizeRecordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRefreshPresenter(RefreshPresenter refreshPresenter);

  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setLoadmorePresenter(LoadMorePresenter loadmorePresenter);

  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  public abstract void setAdapter(BindViewAdapter adapter);

  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PrizeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrizeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<PrizeRecordActivityBinding>inflateInternal(inflater, R.layout.prize_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PrizeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrizeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view gets no layout params from a parent.
    return ViewDataBinding.<PrizeRecordActivityBinding>inflateInternal(inflater, R.layout.prize_record_activity, null, false, component);
  }

  public static PrizeRecordActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id; the cast assumes the view was
    // inflated from prize_record_activity.
    return (PrizeRecordActivityBinding)bind(component, view, R.layout.prize_record_activity);
  }
}
