/*
 * Declares the generated binding for establish_add_goods_list_item, a list row with a check box,
 * an AsyncImageView and two text views. Besides the views it holds four bindable variables: the
 * goods entity, a row click presenter, a child click presenter and the row position, each with a
 * getter here and an abstract setter implemented by EstablishAddGoodsListItemBindingImpl. The
 * static factories all resolve to inflateInternal or bind with
 * R.layout.establish_add_goods_list_item.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

/**
 * Abstract, so the binding logic lives in a subclass; the four view fields are final and set once
 * in the constructor.
 */
public abstract class EstablishAddGoodsListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AsyncImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Goods shown by the row; the subclass reads its image, title, price, edit state and select
   * state when binding.
   */
  @Bindable
  protected LiveGoodsEntity mItem;

  /**
   * Presenter handed each row click together with mPosition and mItem.
   */
  @Bindable
  protected ItemClickPresenter mItemPresenter;

  /**
   * Presenter handed each check box click, with the same position and item.
   */
  @Bindable
  protected ItemChildClickPresenter mChildPresenter;

  /**
   * Boxed so it can be null; the subclass passes it to the presenters as it stands.
   */
  @Bindable
  protected Integer mPosition;

  protected EstablishAddGoodsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, AsyncImageView ivGoodsPicture, TextView tvGoodsDesc,
      TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  /**
   * In EstablishAddGoodsListItemBindingImpl each setter also marks its dirty bit and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable LiveGoodsEntity item);

  @Nullable
  public LiveGoodsEntity getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(@Nullable ItemClickPresenter itemPresenter);

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setChildPresenter(@Nullable ItemChildClickPresenter childPresenter);

  @Nullable
  public ItemChildClickPresenter getChildPresenter() {
    return mChildPresenter;
  }

  /**
   * Setting the position triggers no view update in the subclass; the value is read only when a
   * click arrives.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so every path inflates
   * establish_add_goods_list_item.
   */
  @NonNull
  public static EstablishAddGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EstablishAddGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; with attachToRoot false the parent only
    // supplies layout parameters.
    return (EstablishAddGoodsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.establish_add_goods_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EstablishAddGoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EstablishAddGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return (EstablishAddGoodsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.establish_add_goods_list_item, null, false, component);
  }

  public static EstablishAddGoodsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EstablishAddGoodsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (EstablishAddGoodsListItemBinding)bind(component, view, R.layout.establish_add_goods_list_item);
  }
}
