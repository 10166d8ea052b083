/*
 * Declares the binding contract for one row of a group-activity list built from
 * R.layout.groupact_list_item. It exposes three public TextView handles for the id, time and
 * title, plus four bindable variables: item, position and two click presenters. Setters are
 * abstract so the concrete subclass can mark what changed and schedule a rebind, while the getters
 * here return the protected fields that setter last wrote. Every static inflate and bind overload
 * ends in ViewDataBinding with this layout id and casts the result, so a row binding is created
 * first and its variables are filled afterwards.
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
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class GroupactListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupactIdTv;

  @NonNull
  public final TextView groupactTimeTv;

  @NonNull
  public final TextView groupactTitleTv;

  /**
   * Protected so the subclass setter can store into it; getPosition returns it, and the subclass
   * reads it again each time the row is clicked.
   */
  protected Integer mPosition;

  protected ItemClickPresenter mItemPresenter;

  protected ItemChildClickPresenter mChildPresenter;

  protected GroupActEntity mItem;

  /**
   * Receives views the subclass has already located and stores each once; the final fields never
   * change for the life of the binding.
   */
  protected GroupactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupactIdTv, TextView groupactTimeTv, TextView groupactTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupactIdTv = groupactIdTv;
    this.groupactTimeTv = groupactTimeTv;
    this.groupactTitleTv = groupactTitleTv;
  }

  /**
   * Implemented by the subclass, which stores the value and records that it changed before asking
   * for a rebind.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter);

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter);

  @Nullable
  public ItemChildClickPresenter getChildPresenter() {
    return mChildPresenter;
  }

  public abstract void setItem(@Nullable GroupActEntity Item);

  @Nullable
  public GroupActEntity getItem() {
    return mItem;
  }

  /**
   * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
   */
  @NonNull
  public static GroupactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout through ViewDataBinding, so the object returned is the concrete
    // binding registered for this layout, then casts it to this type.
    return (GroupactListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the
    // returned root view to a hierarchy itself.
    return (GroupactListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_list_item, null, false, component);
  }

  public static GroupactListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the result is
    // cast to this type.
    return (GroupactListItemBinding)bind(component, view, R.layout.groupact_list_item);
  }
}
