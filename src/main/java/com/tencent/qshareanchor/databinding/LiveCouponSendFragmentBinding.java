/*
 * Declares typed handles for the views of the coupon-sending layout, one bindable
 * LiveCouponViewModel slot, and static factories that inflate or bind that layout. Every factory
 * ends in inflateInternal or bind with R.layout.live_coupon_send_fragment. The concrete subclass
 * supplies the constructor arguments and implements setViewModel. getViewModel returns whatever
 * was last set, possibly null.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class LiveCouponSendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveCouponCancel;

  @NonNull
  public final TextView liveCouponHistory;

  /**
   * This is a binding for the included select-item layout, not a plain view. The constructor
   * registers it as contained by this binding.
   */
  @NonNull
  public final LiveCouponSelectItemBinding liveCouponSelectLayout;

  @NonNull
  public final TextView liveCouponSendContentHintTv;

  @NonNull
  public final TextView liveCouponSendContentTv;

  @NonNull
  public final EditText liveCouponSendCountEt;

  @NonNull
  public final TextView liveCouponSendCountTv;

  @NonNull
  public final ConstraintLayout liveCouponSendObjectCl;

  @NonNull
  public final TextView liveCouponSendObjectTv;

  @NonNull
  public final AppCompatCheckBox liveCouponSendObjectWatcherTv;

  @NonNull
  public final TextView liveCouponSendTv;

  @NonNull
  public final ConstraintLayout liveCouponTitleCl;

  @NonNull
  public final TitleBar pkRankSendCouponTitle;

  /**
   * Holds the last value passed to setViewModel. getViewModel returns it, and the subclass reads
   * it in executeBindings. It may be null.
   */
  @Bindable
  protected LiveCouponViewModel mViewModel;

  protected LiveCouponSendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveCouponCancel, TextView liveCouponHistory,
      LiveCouponSelectItemBinding liveCouponSelectLayout, TextView liveCouponSendContentHintTv,
      TextView liveCouponSendContentTv, EditText liveCouponSendCountEt,
      TextView liveCouponSendCountTv, ConstraintLayout liveCouponSendObjectCl,
      TextView liveCouponSendObjectTv, AppCompatCheckBox liveCouponSendObjectWatcherTv,
      TextView liveCouponSendTv, ConstraintLayout liveCouponTitleCl, TitleBar pkRankSendCouponTitle) {
    // The local field count tells the base class how many observed slots (LiveData or nested
    // bindings) this binding tracks; the subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveCouponCancel = liveCouponCancel;
    this.liveCouponHistory = liveCouponHistory;
    this.liveCouponSelectLayout = liveCouponSelectLayout;
    // Registers the include as contained by this binding. This has to come after the field is
    // assigned, because the call reads the field.
    setContainedBinding(this.liveCouponSelectLayout);
    this.liveCouponSendContentHintTv = liveCouponSendContentHintTv;
    this.liveCouponSendContentTv = liveCouponSendContentTv;
    this.liveCouponSendCountEt = liveCouponSendCountEt;
    this.liveCouponSendCountTv = liveCouponSendCountTv;
    this.liveCouponSendObjectCl = liveCouponSendObjectCl;
    this.liveCouponSendObjectTv = liveCouponSendObjectTv;
    this.liveCouponSendObjectWatcherTv = liveCouponSendObjectWatcherTv;
    this.liveCouponSendTv = liveCouponSendTv;
    this.liveCouponTitleCl = liveCouponTitleCl;
    this.pkRankSendCouponTitle = pkRankSendCouponTitle;
  }

  /**
   * The subclass implements this by storing the model, marking its view-model dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable LiveCouponViewModel viewModel);

  @Nullable
  public LiveCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveCouponSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCouponSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views.
    return ViewDataBinding.<LiveCouponSendFragmentBinding>inflateInternal(inflater, R.layout.live_coupon_send_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCouponSendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveCouponSendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is inflated detached and without
    // parent layout params.
    return ViewDataBinding.<LiveCouponSendFragmentBinding>inflateInternal(inflater, R.layout.live_coupon_send_fragment, null, false, component);
  }

  public static LiveCouponSendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCouponSendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a live_coupon_send_fragment layout.
    return (LiveCouponSendFragmentBinding)bind(component, view, R.layout.live_coupon_send_fragment);
  }
}
