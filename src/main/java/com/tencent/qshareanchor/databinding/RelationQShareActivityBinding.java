/*
 * Declares the typed view fields and bound variables of the relation_q_share_activity layout, plus
 * static factories that create the binding; a concrete subclass supplies the setters and the
 * binding pass. Each inflate overload passes the layout id to ViewDataBinding.inflateInternal,
 * while bind wraps a view already inflated from that layout. The four variables live in protected
 * fields that the subclass setters write and the public getters read back, so a getter returns
 * null until its setter has been called.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.SwitchButton;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class RelationQShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gotoInviteFl;

  @NonNull
  public final TextView gotoInviteTv;

  @NonNull
  public final ConstraintLayout relationQShareAllCl;

  @NonNull
  public final TextView relationQShareAllTv;

  @NonNull
  public final AppCompatImageView relationQShareDownIcIv;

  @NonNull
  public final ConstraintLayout relationQSharePushCl;

  @NonNull
  public final SwitchButton relationQSharePushSwitch;

  @NonNull
  public final PullToRefreshRecyclerView relationQShareRv;

  @NonNull
  public final TitleBar relationQShareTitle;

  /**
   * Written only by the subclass setAdapter, which reads it in the binding pass together with both
   * presenters.
   */
  protected BindViewAdapter mAdapter;

  protected RefreshPresenter mRefreshPresenter;

  /**
   * Held as a plain field; the subclass observes the qShareListType LiveData inside it, not this
   * field itself.
   */
  protected RelationQShareViewModel mViewModel;

  protected LoadMorePresenter mLoadmorePresenter;

  /**
   * Each view argument is stored as-is in a public final field, so the references are fixed for
   * the binding's lifetime; _localFieldCount sizes the base class's table of observed fields.
   */
  protected RelationQShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gotoInviteFl, TextView gotoInviteTv, ConstraintLayout relationQShareAllCl,
      TextView relationQShareAllTv, AppCompatImageView relationQShareDownIcIv,
      ConstraintLayout relationQSharePushCl, SwitchButton relationQSharePushSwitch,
      PullToRefreshRecyclerView relationQShareRv, TitleBar relationQShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoInviteFl = gotoInviteFl;
    this.gotoInviteTv = gotoInviteTv;
    this.relationQShareAllCl = relationQShareAllCl;
    this.relationQShareAllTv = relationQShareAllTv;
    this.relationQShareDownIcIv = relationQShareDownIcIv;
    this.relationQSharePushCl = relationQSharePushCl;
    this.relationQSharePushSwitch = relationQSharePushSwitch;
    this.relationQShareRv = relationQShareRv;
    this.relationQShareTitle = relationQShareTitle;
  }

  /**
   * Abstract so that the subclass, along with storing the value, records a dirty bit and requests
   * a rebind.
   */
  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setViewModel(@Nullable RelationQShareViewModel viewModel);

  @Nullable
  public RelationQShareViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter loadmorePresenter);

  @Nullable
  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  @NonNull
  public static RelationQShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass androidx.databinding.DataBindingUtil.getDefaultComponent() on to the deprecated
    // overloads.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root, following LayoutInflater's rule;
   * with false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static RelationQShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RelationQShareActivityBinding)ViewDataBinding.<RelationQShareActivityBinding>inflateInternal(inflater, R.layout.relation_q_share_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RelationQShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static RelationQShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RelationQShareActivityBinding)ViewDataBinding.<RelationQShareActivityBinding>inflateInternal(inflater, R.layout.relation_q_share_activity, null, false, component);
  }

  /**
   * Uses the default component; the view must have been inflated from relation_q_share_activity
   * for the cast to hold.
   */
  public static RelationQShareActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationQShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelationQShareActivityBinding)bind(component, view, R.layout.relation_q_share_activity);
  }
}
