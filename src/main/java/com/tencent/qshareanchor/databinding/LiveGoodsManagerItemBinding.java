/*
 * Typed handle on the live_goods_manager_item layout, with nine view fields (an image, several
 * text views and two buttons) plus one bindable Goods item. Instances come from the static inflate
 * and bind factories, which pass this layout's resource id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The short forms supply DataBindingUtil's default component. A concrete
 * subclass fills the views in the constructor and implements setItem, which decides how a new item
 * refreshes the row.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.live.Goods;

public abstract class LiveGoodsManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final AsyncImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceExtraTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsSourceTv;

  @NonNull
  public final TextView moneyIconTv;

  @NonNull
  public final Button onShelfBtn;

  @NonNull
  public final Button recordIntroductionBtn;

  /**
   * Null until setItem runs; getItem returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected Goods mItem;

  /**
   * Views are taken in the order the subclass passes them; swapping two TextView arguments would
   * still compile but point the fields at the wrong views.
   */
  protected LiveGoodsManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgeTv, AsyncImageView goodsImageIv, TextView goodsNameTv,
      TextView goodsPriceExtraTv, TextView goodsPriceTv, TextView goodsSourceTv,
      TextView moneyIconTv, Button onShelfBtn, Button recordIntroductionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTv = badgeTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceExtraTv = goodsPriceExtraTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsSourceTv = goodsSourceTv;
    this.moneyIconTv = moneyIconTv;
    this.onShelfBtn = onShelfBtn;
    this.recordIntroductionBtn = recordIntroductionBtn;
  }

  public abstract void setItem(@Nullable Goods item);

  @Nullable
  public Goods getItem() {
    return mItem;
  }

  @NonNull
  public static LiveGoodsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveGoodsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LiveGoodsManagerItemBinding>inflateInternal(inflater, R.layout.live_goods_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveGoodsManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveGoodsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the row is inflated detached.
    return ViewDataBinding.<LiveGoodsManagerItemBinding>inflateInternal(inflater, R.layout.live_goods_manager_item, null, false, component);
  }

  public static LiveGoodsManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LiveGoodsManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from live_goods_manager_item.
    return (LiveGoodsManagerItemBinding)bind(component, view, R.layout.live_goods_manager_item);
  }
}
