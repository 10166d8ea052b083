/*
 * Declares the typed view handle for the prize search screen. A subclass resolves the views and
 * passes them to the constructor, which stores each in a public final field. Four protected fields
 * hold the bound objects: the abstract setters fill them and the getters return them. Every static
 * inflate and bind overload ends in the data binding library with the prize_search_activity layout
 * id, so the returned object is whichever binding the library maps to that id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Binding for the prize_search_activity layout. It holds the named views plus four bindable
 * variables. The setters are abstract so the subclass can mark its dirty bits and schedule a
 * rebind.
 */
public abstract class PrizeSearchActivityBinding extends ViewDataBinding {
  public final AppCompatImageView back;

  public final CheckBox prizeRecordAllCb;

  public final ConstraintLayout prizeRecordAllLl;

  public final AppCompatTextView prizeRecordConfirmTv;

  public final EditText prizeSearchEt;

  /**
   * Result list; in PrizeSearchActivityBindingImpl it gets the adapter, both presenters and the
   * view model's refresh state during executeBindings.
   */
  public final PullToRefreshRecyclerView prizeSearchRv;

  public final TabLayout prizeSearchTab;

  public final TextView prizeSearchTv;

  /**
   * Written only by the setViewModel override in PrizeSearchActivityBindingImpl; stays null until
   * that setter runs, so the getter can return null.
   */
  protected PrizeRecordViewModel mViewModel;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  /**
   * _localFieldCount sizes the parent's table of watched observable fields;
   * PrizeSearchActivityBindingImpl passes 0, so no observable field triggers a rebind on its own.
   */
  protected PrizeSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, CheckBox prizeRecordAllCb, ConstraintLayout prizeRecordAllLl,
      AppCompatTextView prizeRecordConfirmTv, EditText prizeSearchEt,
      PullToRefreshRecyclerView prizeSearchRv, TabLayout prizeSearchTab, TextView prizeSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.prizeRecordAllCb = prizeRecordAllCb;
    this.prizeRecordAllLl = prizeRecordAllLl;
    this.prizeRecordConfirmTv = prizeRecordConfirmTv;
    this.prizeSearchEt = prizeSearchEt;
    this.prizeSearchRv = prizeSearchRv;
    this.prizeSearchTab = prizeSearchTab;
    this.prizeSearchTv = prizeSearchTv;
  }

  public abstract void setViewModel(@Nullable PrizeRecordViewModel viewModel);

  @Nullable
  public PrizeRecordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter);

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
  public static PrizeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, passing the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id passed here is mapped to a subclass of this type.
   */
  @NonNull
  @Deprecated
  public static PrizeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PrizeSearchActivityBinding)ViewDataBinding.<PrizeSearchActivityBinding>inflateInternal(inflater, R.layout.prize_search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so as with LayoutInflater.inflate(id, null, false) the XML root's
   * layout params are not applied and nothing is attached.
   */
  @NonNull
  public static PrizeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrizeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PrizeSearchActivityBinding)ViewDataBinding.<PrizeSearchActivityBinding>inflateInternal(inflater, R.layout.prize_search_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must be the
   * root of prize_search_activity.
   */
  public static PrizeSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of prize_search_activity, because the layout id is
    // passed along with it.
    return (PrizeSearchActivityBinding)bind(component, view, R.layout.prize_search_activity);
  }
}
