/*
 * Declares the typed view handle for the item_live layout. It holds the bound image view and text
 * view, plus one PrizeLiveEntity item variable whose setter a subclass must supply. Its static
 * entry points either inflate the layout or attach to an existing view. Every overload ends in a
 * ViewDataBinding call with R.layout.item_live, and the shorter ones fill in the default binding
 * component.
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

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.model.PrizeLiveEntity;

public abstract class ItemLiveBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView staSelectorIv;

  @NonNull
  public final TextView staTvName;

  /**
   * Last value passed to setItem; it stays null until setItem runs, and getItem returns it
   * unchanged.
   */
  protected PrizeLiveEntity mItem;

  protected ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView staSelectorIv, TextView staTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staSelectorIv = staSelectorIv;
    this.staTvName = staTvName;
  }

  public abstract void setItem(PrizeLiveEntity item);

  public PrizeLiveEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pick one; the four-argument
    // overload does the inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, null, false, component);
  }

  public static ItemLiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view by the item_live layout id and casts it to this type.
    return (ItemLiveBinding)bind(component, view, R.layout.item_live);
  }
}
