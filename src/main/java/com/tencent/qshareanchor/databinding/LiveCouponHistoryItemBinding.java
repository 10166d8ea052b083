package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.RewardDetailDTO;

/**
 * Binding for one row of live_coupon_history_item, which shows either the divider or the coupon
 * details, depending on the bound item.
 */
public abstract class LiveCouponHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View couponHistoryItemDivide;

  @NonNull
  public final LinearLayout couponHistoryItemLl;

  /**
   * Null until setItem runs; the subclass renders a null item as a detail row with default values.
   */
  protected RewardDetailDTO mItem;

  protected LiveCouponHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View couponHistoryItemDivide, LinearLayout couponHistoryItemLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponHistoryItemDivide = couponHistoryItemDivide;
    this.couponHistoryItemLl = couponHistoryItemLl;
  }

  /**
   * Stores the item, null included, and schedules a rebind.
   */
  public abstract void setItem(@Nullable RewardDetailDTO item);

  @Nullable
  public RewardDetailDTO getItem() {
    return mItem;
  }

  @NonNull
  public static LiveCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LiveCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is returned unattached; the list adapter, not the inflater,
    // usually adds it.
    return ViewDataBinding.<LiveCouponHistoryItemBinding>inflateInternal(inflater, R.layout.live_coupon_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LiveCouponHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveCouponHistoryItemBinding>inflateInternal(inflater, R.layout.live_coupon_history_item, null, false, component);
  }

  @NonNull
  public static LiveCouponHistoryItemBinding bind(@NonNull View view) {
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
  public static LiveCouponHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of live_coupon_history_item.
    return (LiveCouponHistoryItemBinding)bind(component, view, R.layout.live_coupon_history_item);
  }
}
