/*
 * Typed handle on the live_goods_manager_all_on_shelf_item layout that exposes a text view and a
 * button and has no bindable variables. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and the
 * short forms supply DataBindingUtil's default component. A concrete subclass fixes the views in
 * the constructor, and they are final.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public abstract class LiveGoodsManagerAllOnShelfItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView allOnShelfTv;

  @NonNull
  public final Button onShelfAllBtn;

  /**
   * Stores the two views passed in by the subclass constructor; because they are final, a binding
   * stays tied to the views it was built from.
   */
  protected LiveGoodsManagerAllOnShelfItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allOnShelfTv, Button onShelfAllBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOnShelfTv = allOnShelfTv;
    this.onShelfAllBtn = onShelfAllBtn;
  }

  @NonNull
  public static LiveGoodsManagerAllOnShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveGoodsManagerAllOnShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LiveGoodsManagerAllOnShelfItemBinding>inflateInternal(inflater, R.layout.live_goods_manager_all_on_shelf_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGoodsManagerAllOnShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveGoodsManagerAllOnShelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view has no parent.
    return ViewDataBinding.<LiveGoodsManagerAllOnShelfItemBinding>inflateInternal(inflater, R.layout.live_goods_manager_all_on_shelf_item, null, false, component);
  }

  public static LiveGoodsManagerAllOnShelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LiveGoodsManagerAllOnShelfItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from live_goods_manager_all_on_shelf_item.
    return (LiveGoodsManagerAllOnShelfItemBinding)bind(component, view, R.layout.live_goods_manager_all_on_shelf_item);
  }
}
