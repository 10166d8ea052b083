/*
 * Declares the time and title text views and the item variable of the groupact_detail_group_item
 * layout, with static factories that inflate or bind it. A subclass supplies the views through the
 * constructor and implements setItem.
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
import com.tencent.qshareanchor.act.group.model.GroupEntity;

public abstract class GroupactDetailGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupactDetailItemTimeTv;

  @NonNull
  public final TextView groupactDetailItemTitleTv;

  /**
   * Null until setItem runs; getItem returns this field directly.
   */
  protected GroupEntity mItem;

  /**
   * The subclass passes the time view first, then the title view, and the order must match these
   * parameters.
   */
  protected GroupactDetailGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupactDetailItemTimeTv, TextView groupactDetailItemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupactDetailItemTimeTv = groupactDetailItemTimeTv;
    this.groupactDetailItemTitleTv = groupactDetailItemTitleTv;
  }

  public abstract void setItem(@Nullable GroupEntity item);

  @Nullable
  public GroupEntity getItem() {
    return mItem;
  }

  @NonNull
  public static GroupactDetailGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated overload, which inflates
    // groupact_detail_group_item through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GroupactDetailGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_detail_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupactDetailGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, but with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GroupactDetailGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_detail_group_item, null, false, component);
  }

  @NonNull
  public static GroupactDetailGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view under this layout id and casts it.
    return (GroupactDetailGroupItemBinding)bind(component, view, R.layout.groupact_detail_group_item);
  }
}
