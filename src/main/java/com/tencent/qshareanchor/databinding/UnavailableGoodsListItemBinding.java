/*
 * Declares the three views and the Goods item variable of the unavailable_goods_list_item layout,
 * with static factories that inflate or bind that layout through ViewDataBinding. setItem is left
 * to a subclass, which keeps mItem current; getItem returns that field, which is null until set.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.live.Goods;

public abstract class UnavailableGoodsListItemBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView unavailableGoodsItemIv;

  @NonNull
  public final TextView unavailableGoodsItemNameTv;

  @NonNull
  public final TextView unavailableGoodsItemPriceTv;

  /**
   * Written by the subclass setItem and read by getItem.
   */
  protected Goods mItem;

  /**
   * Stores the image, name and price views in public final fields; _localFieldCount goes unchanged
   * to the base class.
   */
  protected UnavailableGoodsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncImageView unavailableGoodsItemIv,
      TextView unavailableGoodsItemNameTv, TextView unavailableGoodsItemPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unavailableGoodsItemIv = unavailableGoodsItemIv;
    this.unavailableGoodsItemNameTv = unavailableGoodsItemNameTv;
    this.unavailableGoodsItemPriceTv = unavailableGoodsItemPriceTv;
  }

  public abstract void setItem(@Nullable Goods item);

  @Nullable
  public Goods getItem() {
    return mItem;
  }

  @NonNull
  public static UnavailableGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for unavailable_goods_list_item; attachToRoot has the same
   * meaning as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static UnavailableGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UnavailableGoodsListItemBinding)ViewDataBinding.<UnavailableGoodsListItemBinding>inflateInternal(inflater, R.layout.unavailable_goods_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static UnavailableGoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static UnavailableGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UnavailableGoodsListItemBinding)ViewDataBinding.<UnavailableGoodsListItemBinding>inflateInternal(inflater, R.layout.unavailable_goods_list_item, null, false, component);
  }

  /**
   * Binds with the default component; the view must have been inflated from
   * unavailable_goods_list_item.
   */
  public static UnavailableGoodsListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes the layout id to ViewDataBinding.bind.
   */
  @Deprecated
  public static UnavailableGoodsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnavailableGoodsListItemBinding)bind(component, view, R.layout.unavailable_goods_list_item);
  }
}
