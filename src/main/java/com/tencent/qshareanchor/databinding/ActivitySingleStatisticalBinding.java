/*
 * Holds typed references to the views of the single statistical screen layout, plus five bindable
 * slots: a view model, three list adapters and a refresh presenter. The constructor sets each view
 * reference once, in a fixed parameter order. The setters for the slots are abstract and are
 * filled in by the concrete subclass, while the getters here return the stored fields. Callers get
 * an instance from the static inflate or bind factories, which pass the layout resource to
 * ViewDataBinding. They then assign the slots through the setters before or after the views are
 * shown.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public abstract class ActivitySingleStatisticalBinding extends ViewDataBinding {
  @NonNull
  public final TextView staAllQCode;

  @NonNull
  public final AppCompatImageView staAllQCodeIv;

  @NonNull
  public final TextView staInteractive;

  @NonNull
  public final View staInteractiveSubscript;

  @NonNull
  public final View staLine1;

  @NonNull
  public final LoadingView staLoadingView;

  @NonNull
  public final TextView staPowder;

  @NonNull
  public final View staPowderSubscript;

  @NonNull
  public final TextView staProblemDes;

  @NonNull
  public final TextView staSentiment;

  @NonNull
  public final View staSentimentSubscript;

  @NonNull
  public final TextView staShowHours;

  @NonNull
  public final ConstraintLayout staSingDes;

  @NonNull
  public final AsyncImageView staSingHeader;

  @NonNull
  public final ConstraintLayout staSingLive;

  @NonNull
  public final TextView staSingLiveDes;

  @NonNull
  public final RecyclerView staSingLiveList;

  @NonNull
  public final TextView staSingLiveName;

  @NonNull
  public final TextView staSingLiveTime;

  @NonNull
  public final TextView staSingLiveTimeLength;

  @NonNull
  public final ConstraintLayout staSingPk;

  @NonNull
  public final TextView staSingPkDes;

  @NonNull
  public final RecyclerView staSingPkList;

  @NonNull
  public final ConstraintLayout staSingPlayback;

  @NonNull
  public final TextView staSingPlaybackDes;

  @NonNull
  public final RecyclerView staSingPlaybackList;

  @NonNull
  public final ConstraintLayout staSingTotal;

  @NonNull
  public final TextView staSingTotalDes;

  @NonNull
  public final RecyclerView staSingTotalList;

  @NonNull
  public final TitleBar statisticalTitle;

  /**
   * The five bindable slots are written only through the subclass setters. Until a setter runs,
   * each getter below returns null.
   */
  @Bindable
  protected StatisticalViewModel mVm;

  @Bindable
  protected BindViewAdapter mPlaybackAdapter;

  @Bindable
  protected BindViewAdapter mLiveAdapter;

  @Bindable
  protected BindViewAdapter mLiveTotalAdapter;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  /**
   * The views arrive in the same order as the fields, and the subclass casts each one from a slot
   * of its mapped view array. Adding, removing or reordering a view therefore means editing this
   * parameter list, the assignments and the subclass call together.
   */
  protected ActivitySingleStatisticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView staAllQCode, AppCompatImageView staAllQCodeIv,
      TextView staInteractive, View staInteractiveSubscript, View staLine1,
      LoadingView staLoadingView, TextView staPowder, View staPowderSubscript, TextView staProblemDes,
      TextView staSentiment, View staSentimentSubscript, TextView staShowHours,
      ConstraintLayout staSingDes, AsyncImageView staSingHeader, ConstraintLayout staSingLive,
      TextView staSingLiveDes, RecyclerView staSingLiveList, TextView staSingLiveName,
      TextView staSingLiveTime, TextView staSingLiveTimeLength, ConstraintLayout staSingPk,
      TextView staSingPkDes, RecyclerView staSingPkList, ConstraintLayout staSingPlayback,
      TextView staSingPlaybackDes, RecyclerView staSingPlaybackList,
      ConstraintLayout staSingTotal, TextView staSingTotalDes, RecyclerView staSingTotalList,
      TitleBar statisticalTitle) {
    // Java requires the super call first. It records the binding component, the root view and the
    // number of observable local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.staAllQCode = staAllQCode;
    this.staAllQCodeIv = staAllQCodeIv;
    this.staInteractive = staInteractive;
    this.staInteractiveSubscript = staInteractiveSubscript;
    this.staLine1 = staLine1;
    this.staLoadingView = staLoadingView;
    this.staPowder = staPowder;
    this.staPowderSubscript = staPowderSubscript;
    this.staProblemDes = staProblemDes;
    this.staSentiment = staSentiment;
    this.staSentimentSubscript = staSentimentSubscript;
    this.staShowHours = staShowHours;
    this.staSingDes = staSingDes;
    this.staSingHeader = staSingHeader;
    this.staSingLive = staSingLive;
    this.staSingLiveDes = staSingLiveDes;
    this.staSingLiveList = staSingLiveList;
    this.staSingLiveName = staSingLiveName;
    this.staSingLiveTime = staSingLiveTime;
    this.staSingLiveTimeLength = staSingLiveTimeLength;
    this.staSingPk = staSingPk;
    this.staSingPkDes = staSingPkDes;
    this.staSingPkList = staSingPkList;
    this.staSingPlayback = staSingPlayback;
    this.staSingPlaybackDes = staSingPlaybackDes;
    this.staSingPlaybackList = staSingPlaybackList;
    this.staSingTotal = staSingTotal;
    this.staSingTotalDes = staSingTotalDes;
    this.staSingTotalList = staSingTotalList;
    this.statisticalTitle = statisticalTitle;
  }

  /**
   * The concrete setter stores the value, marks it dirty and schedules a rebind, so the view
   * change appears on the next binding pass rather than at once.
   */
  public abstract void setVm(@Nullable StatisticalViewModel vm);

  @Nullable
  public StatisticalViewModel getVm() {
    return mVm;
  }

  public abstract void setLiveTotalAdapter(@Nullable BindViewAdapter liveTotalAdapter);

  @Nullable
  public BindViewAdapter getLiveTotalAdapter() {
    return mLiveTotalAdapter;
  }

  public abstract void setLiveAdapter(@Nullable BindViewAdapter liveAdapter);

  @Nullable
  public BindViewAdapter getLiveAdapter() {
    return mLiveAdapter;
  }

  public abstract void setPlaybackAdapter(@Nullable BindViewAdapter playbackAdapter);

  @Nullable
  public BindViewAdapter getPlaybackAdapter() {
    return mPlaybackAdapter;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  /**
   * Convenience form that uses the default binding component from DataBindingUtil. When
   * attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivitySingleStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_single_statistical layout and returns the binding that
    // the component's mapper creates for it. The cast is implied by the type argument.
    return ViewDataBinding.<ActivitySingleStatisticalBinding>inflateInternal(inflater, R.layout.activity_single_statistical, root, attachToRoot, component);
  }

  /**
   * This variant has no parent: the layout params of the XML root are not resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivitySingleStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a container
    // or set it as content.
    return ViewDataBinding.<ActivitySingleStatisticalBinding>inflateInternal(inflater, R.layout.activity_single_statistical, null, false, component);
  }

  /**
   * Wraps a view tree that already exists. The view must be the root of an inflated
   * activity_single_statistical layout for the cast in the next overload to succeed.
   */
  public static ActivitySingleStatisticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleStatisticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id through the component. Its
    // result is cast to this type.
    return (ActivitySingleStatisticalBinding)bind(component, view, R.layout.activity_single_statistical);
  }
}
