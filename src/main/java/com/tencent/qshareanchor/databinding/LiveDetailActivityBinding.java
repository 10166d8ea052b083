/*
 * Declares typed handles for the live-detail layout's title bar and five text views, two bindable
 * inputs (a LiveDetailViewModel and a RefreshPresenter), and static factories that inflate or bind
 * live_detail_activity. The concrete subclass supplies the constructor arguments and implements
 * both setters. Each getter returns whatever was last set, possibly null.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.describelive.LiveDetailViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class LiveDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveDetailEndTime;

  @NonNull
  public final TextView liveDetailLiveTitle;

  @NonNull
  public final TextView liveDetailQshareNumber;

  @NonNull
  public final TextView liveDetailStartTime;

  @NonNull
  public final TitleBar liveDetailTitle;

  @NonNull
  public final TextView liveDetailTotalTime;

  /**
   * Set through setRefreshPresenter; the subclass hands it to the loading view as its error
   * listener.
   */
  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  /**
   * Set through setVm; its dataLive LiveData supplies the statistics the subclass displays.
   */
  @Bindable
  protected LiveDetailViewModel mVm;

  protected LiveDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveDetailEndTime, TextView liveDetailLiveTitle, TextView liveDetailQshareNumber,
      TextView liveDetailStartTime, TitleBar liveDetailTitle, TextView liveDetailTotalTime) {
    // The subclass passes a local field count of 1, for its one observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveDetailEndTime = liveDetailEndTime;
    this.liveDetailLiveTitle = liveDetailLiveTitle;
    this.liveDetailQshareNumber = liveDetailQshareNumber;
    this.liveDetailStartTime = liveDetailStartTime;
    this.liveDetailTitle = liveDetailTitle;
    this.liveDetailTotalTime = liveDetailTotalTime;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setVm(@Nullable LiveDetailViewModel vm);

  @Nullable
  public LiveDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated views.
    return ViewDataBinding.<LiveDetailActivityBinding>inflateInternal(inflater, R.layout.live_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<LiveDetailActivityBinding>inflateInternal(inflater, R.layout.live_detail_activity, null, false, component);
  }

  public static LiveDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a live_detail_activity layout.
    return (LiveDetailActivityBinding)bind(component, view, R.layout.live_detail_activity);
  }
}
