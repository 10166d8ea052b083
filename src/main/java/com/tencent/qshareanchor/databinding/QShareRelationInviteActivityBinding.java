/*
 * Declares the typed binding for the q_share_relation_invite_activity layout. It exposes the
 * usable-count text view and the pull-to-refresh list. It holds two variables, a RefreshPresenter
 * and a QShareRelationInviteViewModel, whose setters a subclass implements so that changes trigger
 * a rebind. The static inflate and bind factories delegate to ViewDataBinding with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationinvite.QShareRelationInviteViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class QShareRelationInviteActivityBinding extends ViewDataBinding {

  public final TextView inviteCanUseTv;

  public final PullToRefreshRecyclerView inviteNumbersRv;

  /**
   * Written by the subclass's setRefreshPresenter; getRefreshPresenter returns it and may return
   * null until set.
   */
  protected RefreshPresenter mRefreshPresenter;

  /**
   * Written by the subclass's setVm; getVm reads it back.
   */
  protected QShareRelationInviteViewModel mVm;

  /**
   * Views arrive already located and cast by the subclass; _localFieldCount sizes the parent's
   * observer slots.
   */
  protected QShareRelationInviteActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inviteCanUseTv, PullToRefreshRecyclerView inviteNumbersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCanUseTv = inviteCanUseTv;
    this.inviteNumbersRv = inviteNumbersRv;
  }

  public abstract void setRefreshPresenter(RefreshPresenter refreshPresenter);

  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setVm(QShareRelationInviteViewModel vm);

  public QShareRelationInviteViewModel getVm() {
    return mVm;
  }

  public static QShareRelationInviteActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads let custom binding adapters replace the default component.
   */
  @Deprecated
  public static QShareRelationInviteActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<QShareRelationInviteActivityBinding>inflateInternal(inflater, R.layout.q_share_relation_invite_activity, root, attachToRoot, component);
  }

  public static QShareRelationInviteActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QShareRelationInviteActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<QShareRelationInviteActivityBinding>inflateInternal(inflater, R.layout.q_share_relation_invite_activity, null, false, component);
  }

  public static QShareRelationInviteActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QShareRelationInviteActivityBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from this layout.
    return (QShareRelationInviteActivityBinding)bind(component, view, R.layout.q_share_relation_invite_activity);
  }
}
