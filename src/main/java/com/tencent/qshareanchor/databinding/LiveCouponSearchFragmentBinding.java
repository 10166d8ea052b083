package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Binding for the live_coupon_search_fragment layout. It exposes the search field, the search text
 * view, title, list and content container, and it binds the same four variables as the history
 * fragment binding.
 */
public abstract class LiveCouponSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EditText liveCouponSearchEt;

  @NonNull
  public final PullToRefreshRecyclerView liveCouponSearchRv;

  @NonNull
  public final TitleBar liveCouponSearchTitle;

  @NonNull
  public final TextView liveCouponSearchTv;

  /**
   * All four variables stay null until their setters run, and each getter returns the last value
   * set, possibly null.
   */
  protected BindViewAdapter mAdapter;

  protected RefreshPresenter mRefreshPresenter;

  protected LiveCouponViewModel mViewModel;

  protected LoadMorePresenter mLoadmorePresenter;

  /**
   * _localFieldCount is the number of observed fields. The views must be passed in this order
   * because each one is assigned to the matching final field.
   */
  protected LiveCouponSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLl, EditText liveCouponSearchEt,
      PullToRefreshRecyclerView liveCouponSearchRv, TitleBar liveCouponSearchTitle,
      TextView liveCouponSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.liveCouponSearchEt = liveCouponSearchEt;
    this.liveCouponSearchRv = liveCouponSearchRv;
    this.liveCouponSearchTitle = liveCouponSearchTitle;
    this.liveCouponSearchTv = liveCouponSearchTv;
  }

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  public abstract void setViewModel(@Nullable LiveCouponViewModel viewModel);

  public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter loadmorePresenter);

  @Nullable
  public LiveCouponViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  @Nullable
  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LiveCouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The value from androidx.databinding.DataBindingUtil.getDefaultComponent() is passed as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use in Java. To use DataBindingComponent in Java, pass in the
   * DataBindingComponent instance casted to the type specified by {@link
   * DataBindingUtil#setDefaultComponent(DataBindingComponent)} or to the type of the class
   * provided to the binding adapter annotation.
   */
  @NonNull
  @Deprecated
  public static LiveCouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is not the parent of the returned view. With true, the layout
    // is added to root before the binding is returned.
    return ViewDataBinding.<LiveCouponSearchFragmentBinding>inflateInternal(inflater, R.layout.live_coupon_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use in Java. To use DataBindingComponent in Java, pass in the
   * DataBindingComponent instance casted to the type specified by {@link
   * DataBindingUtil#setDefaultComponent(DataBindingComponent)} or to the type of the class
   * provided to the binding adapter annotation.
   */
  @NonNull
  @Deprecated
  public static LiveCouponSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated unattached and without layout params from a
    // parent.
    return ViewDataBinding.<LiveCouponSearchFragmentBinding>inflateInternal(inflater, R.layout.live_coupon_search_fragment, null, false, component);
  }

  @NonNull
  public static LiveCouponSearchFragmentBinding bind(@NonNull View view) {
    // The value from androidx.databinding.DataBindingUtil.getDefaultComponent() is passed as the component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is therefore not
   * recommended for use in Java. To use DataBindingComponent in Java, pass in the
   * DataBindingComponent instance casted to the type specified by {@link
   * DataBindingUtil#setDefaultComponent(DataBindingComponent)} or to the type of the class
   * provided to the binding adapter annotation.
   */
  @NonNull
  @Deprecated
  public static LiveCouponSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of live_coupon_search_fragment,
    // the layout id given here.
    return (LiveCouponSearchFragmentBinding)bind(component, view, R.layout.live_coupon_search_fragment);
  }
}
