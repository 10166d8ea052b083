/*
 * Abstract binding for the live_coupon_container_fragment layout. It exposes a FrameLayout and a
 * top background View, and holds a LiveCouponViewModel. Every static inflate and bind helper
 * resolves to ViewDataBinding.inflateInternal or bind with that layout id and casts the result to
 * this type. The forms without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * subclass implements setViewModel.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel;

public abstract class LiveCouponContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout subFragmentContainer;

  @NonNull
  public final View topTransparentBg;

  /**
   * Last view model given to setViewModel, returned by getViewModel.
   */
  protected LiveCouponViewModel mViewModel;

  /**
   * Views arrive in the order the subclass passes them. _localFieldCount is the number of
   * observable fields watched.
   */
  protected LiveCouponContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout subFragmentContainer, View topTransparentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subFragmentContainer = subFragmentContainer;
    this.topTransparentBg = topTransparentBg;
  }

  public abstract void setViewModel(@Nullable LiveCouponViewModel viewModel);

  @Nullable
  public LiveCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveCouponContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCouponContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveCouponContainerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_coupon_container_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and its root layout parameters are
   * not resolved against a parent.
   */
  @NonNull
  public static LiveCouponContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCouponContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveCouponContainerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_coupon_container_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from live_coupon_container_fragment, using the default
   * component.
   */
  public static LiveCouponContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCouponContainerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiveCouponContainerFragmentBinding)bind(component, view, R.layout.live_coupon_container_fragment);
  }
}
