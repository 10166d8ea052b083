/*
 * Declares the binding type for a message-list date row: one TextView and no bound variables, so
 * there is no view model to store or read back. The static factories either inflate
 * R.layout.message_list_date_item or attach to a view already inflated from it. Use inflate for a
 * new row and bind for an existing one. Every route ends at the same layout id.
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

public abstract class MessageListDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageListDateTv;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then keeps the
   * date TextView. A subclass supplies it already cast.
   */
  protected MessageListDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageListDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageListDateTv = messageListDateTv;
  }

  @NonNull
  public static MessageListDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, like the other component-free overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<MessageListDateItemBinding>inflateInternal(inflater, R.layout.message_list_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<MessageListDateItemBinding>inflateInternal(inflater, R.layout.message_list_date_item, null, false, component);
  }

  public static MessageListDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view for this layout id. The cast expects the returned binding to be
    // this layout's class.
    return (MessageListDateItemBinding)bind(component, view, R.layout.message_list_date_item);
  }
}
