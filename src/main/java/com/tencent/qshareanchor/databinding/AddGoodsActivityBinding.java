/*
 * Holds typed references to the views of the add-goods layout: eight view fields, each set once by
 * the constructor. It also holds five bindable slots: a view model, refresh and load-more
 * presenters, a single adapter, and a boxed manager flag. Their setters are abstract and left to a
 * subclass, while the getters return the stored fields. The static inflate and bind factories pass
 * the add_goods_activity layout to ViewDataBinding to create an instance.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.establish.AddGoodsViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class AddGoodsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addGoodsFinish;

  @NonNull
  public final TextView addGoodsFinishTv;

  @NonNull
  public final LinearLayout addGoodsManager;

  @NonNull
  public final PullToRefreshRecyclerView addGoodsRecycler;

  @NonNull
  public final TitleBar addGoodsTitle;

  @NonNull
  public final CheckBox goodsPageCb;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final AppCompatTextView tvSure;

  @Bindable
  protected AddGoodsViewModel mVm;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Code that reads it through
   * getIsManager must check for null before unboxing.
   */
  @Bindable
  protected Boolean mIsManager;

  /**
   * The views must arrive in the same order as the fields. A subclass supplies them from its
   * mapped view array, so any change to the layout's views means editing this list and its callers
   * together.
   */
  protected AddGoodsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addGoodsFinish, TextView addGoodsFinishTv, LinearLayout addGoodsManager,
      PullToRefreshRecyclerView addGoodsRecycler, TitleBar addGoodsTitle, CheckBox goodsPageCb,
      CheckBox selectAllCheckBox, AppCompatTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGoodsFinish = addGoodsFinish;
    this.addGoodsFinishTv = addGoodsFinishTv;
    this.addGoodsManager = addGoodsManager;
    this.addGoodsRecycler = addGoodsRecycler;
    this.addGoodsTitle = addGoodsTitle;
    this.goodsPageCb = goodsPageCb;
    this.selectAllCheckBox = selectAllCheckBox;
    this.tvSure = tvSure;
  }

  public abstract void setVm(@Nullable AddGoodsViewModel vm);

  @Nullable
  public AddGoodsViewModel getVm() {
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

  /**
   * Accepts null. The concrete setter decides how a null flag reaches the views.
   */
  public abstract void setIsManager(@Nullable Boolean isManager);

  @Nullable
  public Boolean getIsManager() {
    return mIsManager;
  }

  @NonNull
  public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the add_goods_activity layout and returns the binding that the
    // component's mapper creates for it.
    return ViewDataBinding.<AddGoodsActivityBinding>inflateInternal(inflater, R.layout.add_goods_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is not attached, and its XML layout
    // params are not resolved against a parent.
    return ViewDataBinding.<AddGoodsActivityBinding>inflateInternal(inflater, R.layout.add_goods_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated add_goods_activity layout for the cast in the next
   * overload to succeed.
   */
  public static AddGoodsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddGoodsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id through the component. Its
    // result is cast to this type.
    return (AddGoodsActivityBinding)bind(component, view, R.layout.add_goods_activity);
  }
}
