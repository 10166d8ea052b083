/*
 * Declares the typed handle for the prize-record list item layout: nine view references set once
 * by the constructor, and four @Bindable variables with getters and abstract setters that the
 * implementing class overrides to mark changes and rebind. Every static inflate and bind method
 * goes through ViewDataBinding with R.layout.prize_record_list_item and casts the result to this
 * type. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.model.PrizeRecordEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class PrizeRecordListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox prizeRecordCb;

  @NonNull
  public final ImageView prizeRecordCopyIv;

  @NonNull
  public final TextView prizeRecordPhoneTv;

  @NonNull
  public final TextView prizeRecordPlanTv;

  @NonNull
  public final TextView prizeRecordReasonTv;

  @NonNull
  public final TextView prizeRecordStatusTv;

  @NonNull
  public final TextView prizeRecordTimeTv;

  @NonNull
  public final TextView prizeRecordTitleTv;

  @NonNull
  public final TextView prizeRecordUidTv;

  /**
   * A boxed Integer that may be null; the implementation hands it back unchanged to the presenters
   * when a row view is clicked.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickPresenter mItemPresenter;

  @Bindable
  protected ItemChildClickPresenter mChildPresenter;

  @Bindable
  protected PrizeRecordEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementing
   * class passes 0.
   */
  protected PrizeRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox prizeRecordCb, ImageView prizeRecordCopyIv, TextView prizeRecordPhoneTv,
      TextView prizeRecordPlanTv, TextView prizeRecordReasonTv, TextView prizeRecordStatusTv,
      TextView prizeRecordTimeTv, TextView prizeRecordTitleTv, TextView prizeRecordUidTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeRecordCb = prizeRecordCb;
    this.prizeRecordCopyIv = prizeRecordCopyIv;
    this.prizeRecordPhoneTv = prizeRecordPhoneTv;
    this.prizeRecordPlanTv = prizeRecordPlanTv;
    this.prizeRecordReasonTv = prizeRecordReasonTv;
    this.prizeRecordStatusTv = prizeRecordStatusTv;
    this.prizeRecordTimeTv = prizeRecordTimeTv;
    this.prizeRecordTitleTv = prizeRecordTitleTv;
    this.prizeRecordUidTv = prizeRecordUidTv;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @Nullable
  public ItemChildClickPresenter getChildPresenter() {
    return mChildPresenter;
  }

  @Nullable
  public PrizeRecordEntity getItem() {
    return mItem;
  }

  /**
   * Abstract so the implementation can record a dirty bit and request a rebind. Writing the
   * protected field directly would skip both.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItemPresenter(@Nullable ItemClickPresenter itemPresenter);

  public abstract void setChildPresenter(@Nullable ItemChildClickPresenter childPresenter);

  public abstract void setItem(@Nullable PrizeRecordEntity item);

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static PrizeRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrizeRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PrizeRecordListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prize_record_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrizeRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrizeRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters declared on the row's root are not resolved
    // against a parent.
    return (PrizeRecordListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prize_record_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PrizeRecordListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeRecordListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrizeRecordListItemBinding)bind(component, view, R.layout.prize_record_list_item);
  }
}
