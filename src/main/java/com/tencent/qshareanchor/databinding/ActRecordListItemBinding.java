/*
 * Declares the typed binding for the act_record_list_item layout. Eight views are exposed as
 * non-null public fields, and four bindable variables hold a position, an ActRecordEntity and two
 * click presenters. The setters are abstract and the class holds no binding logic of its own, so
 * applying these values to the views is left to a subclass. All static inflate and bind methods
 * resolve through ViewDataBinding with R.layout.act_record_list_item; inflating with a parent and
 * attachToRoot false gives the row its parent's layout parameters without attaching it.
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
import com.tencent.qshareanchor.act.record.model.ActRecordEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class ActRecordListItemBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor and declared non-null, so a subclass must supply
   * all eight.
   */
  @NonNull
  public final CheckBox prizeRecordCb;

  @NonNull
  public final TextView prizeRecordCopyIv;

  @NonNull
  public final TextView prizeRecordObjectTv;

  @NonNull
  public final TextView prizeRecordPhoneTv;

  @NonNull
  public final TextView prizeRecordStatusTv;

  @NonNull
  public final TextView prizeRecordTimeTv;

  @NonNull
  public final TextView prizeRecordTitleTv;

  @NonNull
  public final TextView prizeRecordUidTv;

  /**
   * A boxed Integer that stays null until setPosition runs, so code that unboxes it must check for
   * null first.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Kept apart from mChildPresenter, each with its own abstract setter, so replacing one leaves
   * the other unchanged.
   */
  @Bindable
  protected ItemClickPresenter mItemPresenter;

  @Bindable
  protected ItemChildClickPresenter mChildPresenter;

  /**
   * The entity this row represents; null until setItem runs, and getItem returns it as stored.
   */
  @Bindable
  protected ActRecordEntity mItem;

  /**
   * The views are stored in the order given, so a subclass must pass each one under the parameter
   * of the same name. _localFieldCount is forwarded to ViewDataBinding as the number of observable
   * fields to track.
   */
  protected ActRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox prizeRecordCb, TextView prizeRecordCopyIv, TextView prizeRecordObjectTv,
      TextView prizeRecordPhoneTv, TextView prizeRecordStatusTv, TextView prizeRecordTimeTv,
      TextView prizeRecordTitleTv, TextView prizeRecordUidTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeRecordCb = prizeRecordCb;
    this.prizeRecordCopyIv = prizeRecordCopyIv;
    this.prizeRecordObjectTv = prizeRecordObjectTv;
    this.prizeRecordPhoneTv = prizeRecordPhoneTv;
    this.prizeRecordStatusTv = prizeRecordStatusTv;
    this.prizeRecordTimeTv = prizeRecordTimeTv;
    this.prizeRecordTitleTv = prizeRecordTitleTv;
    this.prizeRecordUidTv = prizeRecordUidTv;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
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

  public abstract void setItem(@Nullable ActRecordEntity item);

  @Nullable
  public ActRecordEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ActRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_record_list_item; root supplies layout parameters, and the row is
    // attached only when attachToRoot is true.
    return ViewDataBinding.<ActRecordListItemBinding>inflateInternal(inflater, R.layout.act_record_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, using the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ActRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached row with no parent layout parameters.
    return ViewDataBinding.<ActRecordListItemBinding>inflateInternal(inflater, R.layout.act_record_list_item, null, false, component);
  }

  public static ActRecordListItemBinding bind(@NonNull View view) {
    // Falls back to the default component, as the other no-component overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, using the given binding component passed as Object.
   */
  @Deprecated
  public static ActRecordListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already-inflated row, chosen by the layout id, and casts it to
    // this type.
    return (ActRecordListItemBinding)bind(component, view, R.layout.act_record_list_item);
  }
}
