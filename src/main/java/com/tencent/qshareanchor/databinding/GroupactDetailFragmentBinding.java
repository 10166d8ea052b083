/*
 * Declares the views and three bindable variables of the groupact_detail_fragment layout, with
 * static factories that inflate or bind that layout and return it typed as this class. A concrete
 * subclass passes the views through the protected constructor and implements the three setters,
 * which write the protected fields that the getters return. Every factory without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to a deprecated overload, which does the
 * work through ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Each view field is final and assigned once in the constructor, so it stays fixed for the life of
 * the binding.
 */
public abstract class GroupactDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupactDetailAmountDetailTv;

  @NonNull
  public final TextView groupactDetailAmountTitleTv;

  @NonNull
  public final TextView groupactDetailAmountTv;

  @NonNull
  public final AsyncImageView groupactDetailCloseIv;

  @NonNull
  public final LinearLayout groupactDetailItemTitleLl;

  @NonNull
  public final TextView groupactDetailLeftTv;

  @NonNull
  public final View groupactDetailLine2V;

  @NonNull
  public final View groupactDetailLineV;

  /**
   * Along with groupactGroupList, this is one of the two views the subclass binds data to; the
   * other view fields only expose views to callers.
   */
  @NonNull
  public final LoadingView groupactDetailLoadingView;

  @NonNull
  public final TextView groupactDetailNodataTv;

  @NonNull
  public final TextView groupactDetailRecordTitleTv;

  @NonNull
  public final TextView groupactDetailRuleTv;

  @NonNull
  public final TextView groupactDetailSubmitTv;

  @NonNull
  public final TextView groupactDetailTitleTv;

  @NonNull
  public final ImageView groupactDetailTopIv;

  @NonNull
  public final PullToRefreshRecyclerView groupactGroupList;

  /**
   * Null until setGroupActEntity runs; the three variable fields are protected so that the
   * subclass setters can write them.
   */
  protected GroupActEntity mGroupActEntity;

  protected ActViewModel mVm;

  protected BindViewAdapter mAdapter;

  /**
   * Views arrive by position, so the subclass must pass its array slots in exactly this parameter
   * order. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected GroupactDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupactDetailAmountDetailTv, TextView groupactDetailAmountTitleTv,
      TextView groupactDetailAmountTv, AsyncImageView groupactDetailCloseIv,
      LinearLayout groupactDetailItemTitleLl, TextView groupactDetailLeftTv,
      View groupactDetailLine2V, View groupactDetailLineV, LoadingView groupactDetailLoadingView,
      TextView groupactDetailNodataTv, TextView groupactDetailRecordTitleTv,
      TextView groupactDetailRuleTv, TextView groupactDetailSubmitTv, TextView groupactDetailTitleTv,
      ImageView groupactDetailTopIv, PullToRefreshRecyclerView groupactGroupList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupactDetailAmountDetailTv = groupactDetailAmountDetailTv;
    this.groupactDetailAmountTitleTv = groupactDetailAmountTitleTv;
    this.groupactDetailAmountTv = groupactDetailAmountTv;
    this.groupactDetailCloseIv = groupactDetailCloseIv;
    this.groupactDetailItemTitleLl = groupactDetailItemTitleLl;
    this.groupactDetailLeftTv = groupactDetailLeftTv;
    this.groupactDetailLine2V = groupactDetailLine2V;
    this.groupactDetailLineV = groupactDetailLineV;
    this.groupactDetailLoadingView = groupactDetailLoadingView;
    this.groupactDetailNodataTv = groupactDetailNodataTv;
    this.groupactDetailRecordTitleTv = groupactDetailRecordTitleTv;
    this.groupactDetailRuleTv = groupactDetailRuleTv;
    this.groupactDetailSubmitTv = groupactDetailSubmitTv;
    this.groupactDetailTitleTv = groupactDetailTitleTv;
    this.groupactDetailTopIv = groupactDetailTopIv;
    this.groupactGroupList = groupactGroupList;
  }

  /**
   * Abstract so the subclass decides whether a new value marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setGroupActEntity(@Nullable GroupActEntity groupActEntity);

  @Nullable
  public GroupActEntity getGroupActEntity() {
    return mGroupActEntity;
  }

  public abstract void setVm(@Nullable ActViewModel vm);

  @Nullable
  public ActViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static GroupactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding for groupact_detail_fragment;
    // attachToRoot decides whether the inflated view is added to root.
    return (GroupactDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view comes back detached.
    return (GroupactDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_detail_fragment, null, false, component);
  }

  @NonNull
  public static GroupactDetailFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (GroupactDetailFragmentBinding)bind(component, view, R.layout.groupact_detail_fragment);
  }
}
