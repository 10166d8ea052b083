/*
 * Declares the binding for the message_list_item layout: three TextViews for content, time and
 * title, plus four bindable slots for a MessageEntity item, its Integer position, an
 * ItemClickPresenter and an ItemChildClickPresenter. Getters read the protected fields, while the
 * setters are abstract, so storing, dirtying and rebinding are left to the implementation. The
 * static inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.message_list_item and cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.message.model.MessageEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class MessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageListContentTv;

  @NonNull
  public final TextView messageListTimeTv;

  @NonNull
  public final TextView messageListTitleTv;

  /**
   * Filled through setItem; null is allowed, and getItem returns whatever was last stored.
   */
  @Bindable
  protected MessageEntity mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickPresenter mItemPresenter;

  @Bindable
  protected ItemChildClickPresenter mChildPresenter;

  /**
   * The subclass passes the three TextViews in the order content, time, title; all three share one
   * type, so a swapped order would still compile but put text in the wrong view.
   */
  protected MessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageListContentTv, TextView messageListTimeTv, TextView messageListTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageListContentTv = messageListContentTv;
    this.messageListTimeTv = messageListTimeTv;
    this.messageListTitleTv = messageListTitleTv;
  }

  public abstract void setItem(@Nullable MessageEntity item);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItemPresenter(@Nullable ItemClickPresenter itemPresenter);

  @Nullable
  public ItemChildClickPresenter getChildPresenter() {
    return mChildPresenter;
  }

  public abstract void setChildPresenter(@Nullable ItemChildClickPresenter childPresenter);

  @Nullable
  public MessageEntity getItem() {
    return mItem;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
    // inflated view is added to root, with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MessageListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a parent
    // itself.
    return (MessageListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from message_list_item rather than inflating a new one.
    return (MessageListItemBinding)bind(bindingComponent, view, R.layout.message_list_item);
  }
}
