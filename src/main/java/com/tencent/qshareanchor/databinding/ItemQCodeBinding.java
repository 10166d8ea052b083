/*
 * Abstract binding for the item_q_code layout. It exposes an "all" TextView, a head
 * AsyncImageView, a selector AppCompatImageView and a name TextView, and holds the
 * QShareCodeDataModel shown in them. Every static inflate and bind helper calls
 * ViewDataBinding.inflateInternal or bind with R.layout.item_q_code and casts the result to this
 * type. The forms without a component pass DataBindingUtil.getDefaultComponent(). A subclass
 * implements setItem and the view updates.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.statistical.model.QShareCodeDataModel;

public abstract class ItemQCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView staAll;

  @NonNull
  public final AsyncImageView staHeaderImg;

  @NonNull
  public final AppCompatImageView staSelectorIv;

  @NonNull
  public final TextView staTvName;

  /**
   * Last model given to setItem. getItem reads it back, and the subclass reads it when binding.
   */
  protected QShareCodeDataModel mItem;

  /**
   * Views arrive in the order the subclass passes them. _localFieldCount is the number of
   * observable fields watched.
   */
  protected ItemQCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView staAll, AsyncImageView staHeaderImg, AppCompatImageView staSelectorIv,
      TextView staTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staAll = staAll;
    this.staHeaderImg = staHeaderImg;
    this.staSelectorIv = staSelectorIv;
    this.staTvName = staTvName;
  }

  public abstract void setItem(@Nullable QShareCodeDataModel item);

  @Nullable
  public QShareCodeDataModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemQCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_q_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and its root layout parameters are
   * not resolved against a parent.
   */
  @NonNull
  public static ItemQCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemQCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_q_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_q_code, using the default component.
   */
  public static ItemQCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQCodeBinding)bind(component, view, R.layout.item_q_code);
  }
}
