/*
 * Declares the typed view holder for one replay goods row in the live_end_replay_goods_item
 * layout. It exposes six view fields and a single nullable Goods variable. Static inflate and bind
 * factories create it through ViewDataBinding with R.layout.live_end_replay_goods_item. The
 * abstract setItem is implemented by a subclass that copies the goods image, title and store into
 * the views.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.live.Goods;

public abstract class LiveEndReplayGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final AsyncImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsSourceTv;

  @NonNull
  public final TextView moneyIconTv;

  /**
   * Null until setItem is called; getItem just returns it and schedules nothing.
   */
  @Nullable
  protected Goods mItem;

  /**
   * Views are stored in the order given, so the subclass must pass its slots in this parameter
   * order.
   */
  protected LiveEndReplayGoodsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgeTv, AsyncImageView goodsImageIv, TextView goodsNameTv,
      TextView goodsPriceTv, TextView goodsSourceTv, TextView moneyIconTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTv = badgeTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsSourceTv = goodsSourceTv;
    this.moneyIconTv = moneyIconTv;
  }

  /**
   * The implementation stores the item and schedules a rebind, so the row's views change on the
   * next binding pass.
   */
  public abstract void setItem(@Nullable Goods item);

  @Nullable
  public Goods getItem() {
    return mItem;
  }

  @NonNull
  public static LiveEndReplayGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndReplayGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the row's root is not attached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<LiveEndReplayGoodsItemBinding>inflateInternal(inflater, R.layout.live_end_replay_goods_item, null, false, component);
  }

  @NonNull
  public static LiveEndReplayGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndReplayGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LiveEndReplayGoodsItemBinding>inflateInternal(inflater, R.layout.live_end_replay_goods_item, parent, attachToParent, component);
  }

  @NonNull
  public static LiveEndReplayGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEndReplayGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing row view under this layout id, then narrows
    // it to this type.
    return (LiveEndReplayGoodsItemBinding)bind(component, view, R.layout.live_end_replay_goods_item);
  }
}
