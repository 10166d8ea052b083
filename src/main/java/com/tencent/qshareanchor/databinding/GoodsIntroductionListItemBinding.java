/*
 * Declares the generated binding for goods_introduction_list_item, a list row that shows a goods
 * image, id and name, a video's id, date and info, and two buttons. It keeps typed references to
 * those eight views and one bindable IntroductionVideoEntity, leaves setItem abstract for a
 * subclass, and offers static factories that all resolve to inflateInternal or bind with
 * R.layout.goods_introduction_list_item.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.usercenter.goodsintroductionList.IntroductionVideoEntity;

public abstract class GoodsIntroductionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsIdTv;

  @NonNull
  public final AsyncImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * Public final, so callers can reach the buttons directly; this binding declares no presenter
   * variable.
   */
  @NonNull
  public final Button videoActionBtn;

  @NonNull
  public final TextView videoDateTv;

  @NonNull
  public final TextView videoIdTv;

  @NonNull
  public final TextView videoInfoTv;

  @NonNull
  public final Button viewReplayBtn;

  /**
   * Video entry shown by the row; getItem returns what the subclass's setItem last stored, or
   * null.
   */
  @Bindable
  protected IntroductionVideoEntity mItem;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass its views in
   * this parameter order.
   */
  protected GoodsIntroductionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodsIdTv, AsyncImageView goodsImageIv, TextView goodsNameTv,
      Button videoActionBtn, TextView videoDateTv, TextView videoIdTv, TextView videoInfoTv,
      Button viewReplayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsIdTv = goodsIdTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.videoActionBtn = videoActionBtn;
    this.videoDateTv = videoDateTv;
    this.videoIdTv = videoIdTv;
    this.videoInfoTv = videoInfoTv;
    this.viewReplayBtn = viewReplayBtn;
  }

  /**
   * Abstract, so the subclass decides how a new item reaches the views.
   */
  public abstract void setItem(@Nullable IntroductionVideoEntity item);

  @Nullable
  public IntroductionVideoEntity getItem() {
    return mItem;
  }

  /**
   * The overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so each path inflates
   * goods_introduction_list_item.
   */
  @NonNull
  public static GoodsIntroductionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsIntroductionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; with attachToRoot false the parent only
    // supplies layout parameters.
    return (GoodsIntroductionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_introduction_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsIntroductionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsIntroductionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters on the XML root are not applied and the caller must
    // add the root itself.
    return (GoodsIntroductionListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_introduction_list_item, null, false, component);
  }

  public static GoodsIntroductionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsIntroductionListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (GoodsIntroductionListItemBinding)bind(component, view, R.layout.goods_introduction_list_item);
  }
}
