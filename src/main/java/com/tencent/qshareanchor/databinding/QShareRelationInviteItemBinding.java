/*
 * Declares the typed binding for the q_share_relation_invite_item layout. It exposes the
 * enabled-count text view, the invite button and the code text view. It holds one CodeInfo item
 * variable whose setter a subclass implements. The static inflate and bind factories go through
 * ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationinvite.CodeInfo;

public abstract class QShareRelationInviteItemBinding extends ViewDataBinding {

  public final TextView codeEnableNumberTv;

  public final Button gotoInviteBtn;

  public final TextView inviteCodeTv;

  /**
   * Written by the subclass's setItem; getItem returns it and may be null before an item is set.
   */
  protected CodeInfo mItem;

  /**
   * Views come in already located and cast by the subclass; _localFieldCount sizes the parent's
   * observer slots.
   */
  protected QShareRelationInviteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView codeEnableNumberTv, Button gotoInviteBtn,
      TextView inviteCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEnableNumberTv = codeEnableNumberTv;
    this.gotoInviteBtn = gotoInviteBtn;
    this.inviteCodeTv = inviteCodeTv;
  }

  /**
   * Implementations must store into mItem, since getItem reads that field.
   */
  public abstract void setItem(CodeInfo item);

  public CodeInfo getItem() {
    return mItem;
  }

  public static QShareRelationInviteItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the item view is not added to root, which only supplies layout
   * parameters.
   */
  @Deprecated
  public static QShareRelationInviteItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<QShareRelationInviteItemBinding>inflateInternal(inflater, R.layout.q_share_relation_invite_item, root, attachToRoot, component);
  }

  public static QShareRelationInviteItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QShareRelationInviteItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<QShareRelationInviteItemBinding>inflateInternal(inflater, R.layout.q_share_relation_invite_item, null, false, component);
  }

  public static QShareRelationInviteItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QShareRelationInviteItemBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from this item layout.
    return (QShareRelationInviteItemBinding)bind(component, view, R.layout.q_share_relation_invite_item);
  }
}
