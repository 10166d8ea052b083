/*
 * Declares the typed view fields and two variables, a LiveGoodsViewModel and a BindViewAdapter,
 * for the live_pusher_assistant_activity layout, plus static factories that inflate or bind that
 * layout. A subclass supplies the constructor arguments from its mapped view array and implements
 * setVm and setBindadpater; this base only stores the views and exposes getters. The inflate
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent(), and bind does
 * the same for a view that already exists.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.widget.LiveBarrageView;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class LivePusherAssistantActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLiveOnlineLiveNum;

  @NonNull
  public final ConstraintLayout clLiveOnlineTime;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout goodsListFragmentContainer;

  @NonNull
  public final LiveBarrageView liveAssistantBarrageView;

  @NonNull
  public final ImageView liveOnlineAssistantActivityIv;

  @NonNull
  public final RecyclerView liveOnlineCommentRv;

  @NonNull
  public final Guideline liveOnlineGuidelineH;

  @NonNull
  public final ConstraintLayout liveOnlineNoticeMessageCl;

  @NonNull
  public final ImageView liveOnlineNoticeMessageIv;

  @NonNull
  public final TextView liveOnlineNoticeMessageTv;

  @NonNull
  public final TextView liveOnlineOnlineNumTv;

  /**
   * Declared as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View liveOnlineOvalView;

  @NonNull
  public final TextView liveOnlinePauseMessageTv;

  @NonNull
  public final TextView liveOnlineRedPaperTv;

  @NonNull
  public final TextView liveOnlineThumbsUpNumTv;

  @NonNull
  public final TextView liveOnlineThumbsUpTv;

  @NonNull
  public final TextView liveOnlineTv;

  @NonNull
  public final TextView liveOnlineWatchNumTv;

  @NonNull
  public final TextView liveOnlineWatchTv;

  @NonNull
  public final TextView liveOnlineWidgetConfirmTv;

  @NonNull
  public final ConstraintLayout liveOnlineWidgetLeftCl;

  /**
   * The Edt fields are declared as TextView, so only TextView methods are available through them
   * without a cast.
   */
  @NonNull
  public final TextView liveOnlineWidgetLeftContentEdt;

  @NonNull
  public final ImageView liveOnlineWidgetLeftDeleteIv;

  @NonNull
  public final TextView liveOnlineWidgetLeftTitleEdt;

  @NonNull
  public final ImageView liveOnlineWidgetMoveToLeftIv;

  @NonNull
  public final ImageView liveOnlineWidgetMoveToRightIv;

  @NonNull
  public final ConstraintLayout liveOnlineWidgetRightCl;

  @NonNull
  public final TextView liveOnlineWidgetRightContentEdt;

  @NonNull
  public final ImageView liveOnlineWidgetRightDeleteIv;

  @NonNull
  public final TextView liveOnlineWidgetRightTitleEdt;

  @NonNull
  public final ConstraintLayout liveOnlineWifiCl;

  @NonNull
  public final ImageView liveOnlineWifiIv;

  @NonNull
  public final TextView liveOnlineWifiTv;

  @NonNull
  public final ImageView livePusherAssistantDefinitionIv;

  @NonNull
  public final ConstraintLayout livePusherAssistantGoodListCl;

  @NonNull
  public final TextView livePusherAssistantGoodsNumTv;

  @NonNull
  public final ImageView livePusherAssistantLeaveIv;

  @NonNull
  public final LoadingView livePusherAssistantLoadingView;

  @NonNull
  public final ImageView livePusherAssistantPkRankIv;

  @NonNull
  public final ConstraintLayout livePusherAssistantRedPaperCl;

  @NonNull
  public final ImageView livePusherAssistantRedPaperIv;

  /**
   * Declared as a TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView livePusherAssistantStartChronometer;

  @NonNull
  public final TextView livePusherAssistantStartTips;

  @NonNull
  public final ImageView livePusherAssistantToolsIv;

  @NonNull
  public final TXCloudVideoView livePusherAssistantView;

  /**
   * Holds the model variable; it stays null until a subclass's setVm assigns it, and getVm returns
   * whatever was last stored.
   */
  protected LiveGoodsViewModel mVm;

  /**
   * Holds the adapter variable; it stays null until a subclass's setBindadpater assigns it, and
   * getBindadpater returns it as stored.
   */
  protected BindViewAdapter mBindadpater;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The view arguments
   * must arrive in exactly this parameter order, because each is stored into the field of the same
   * name.
   */
  protected LivePusherAssistantActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLiveOnlineLiveNum, ConstraintLayout clLiveOnlineTime,
      ConstraintLayout clMain, FrameLayout goodsListFragmentContainer,
      LiveBarrageView liveAssistantBarrageView, ImageView liveOnlineAssistantActivityIv,
      RecyclerView liveOnlineCommentRv, Guideline liveOnlineGuidelineH,
      ConstraintLayout liveOnlineNoticeMessageCl, ImageView liveOnlineNoticeMessageIv,
      TextView liveOnlineNoticeMessageTv, TextView liveOnlineOnlineNumTv, View liveOnlineOvalView,
      TextView liveOnlinePauseMessageTv, TextView liveOnlineRedPaperTv,
      TextView liveOnlineThumbsUpNumTv, TextView liveOnlineThumbsUpTv, TextView liveOnlineTv,
      TextView liveOnlineWatchNumTv, TextView liveOnlineWatchTv, TextView liveOnlineWidgetConfirmTv,
      ConstraintLayout liveOnlineWidgetLeftCl, TextView liveOnlineWidgetLeftContentEdt,
      ImageView liveOnlineWidgetLeftDeleteIv, TextView liveOnlineWidgetLeftTitleEdt,
      ImageView liveOnlineWidgetMoveToLeftIv, ImageView liveOnlineWidgetMoveToRightIv,
      ConstraintLayout liveOnlineWidgetRightCl, TextView liveOnlineWidgetRightContentEdt,
      ImageView liveOnlineWidgetRightDeleteIv, TextView liveOnlineWidgetRightTitleEdt,
      ConstraintLayout liveOnlineWifiCl, ImageView liveOnlineWifiIv, TextView liveOnlineWifiTv,
      ImageView livePusherAssistantDefinitionIv, ConstraintLayout livePusherAssistantGoodListCl,
      TextView livePusherAssistantGoodsNumTv, ImageView livePusherAssistantLeaveIv,
      LoadingView livePusherAssistantLoadingView, ImageView livePusherAssistantPkRankIv,
      ConstraintLayout livePusherAssistantRedPaperCl, ImageView livePusherAssistantRedPaperIv,
      TextView livePusherAssistantStartChronometer, TextView livePusherAssistantStartTips,
      ImageView livePusherAssistantToolsIv, TXCloudVideoView livePusherAssistantView) {
    // The super call runs first and records the component and root before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLiveOnlineLiveNum = clLiveOnlineLiveNum;
    this.clLiveOnlineTime = clLiveOnlineTime;
    this.clMain = clMain;
    this.goodsListFragmentContainer = goodsListFragmentContainer;
    this.liveAssistantBarrageView = liveAssistantBarrageView;
    this.liveOnlineAssistantActivityIv = liveOnlineAssistantActivityIv;
    this.liveOnlineCommentRv = liveOnlineCommentRv;
    this.liveOnlineGuidelineH = liveOnlineGuidelineH;
    this.liveOnlineNoticeMessageCl = liveOnlineNoticeMessageCl;
    this.liveOnlineNoticeMessageIv = liveOnlineNoticeMessageIv;
    this.liveOnlineNoticeMessageTv = liveOnlineNoticeMessageTv;
    this.liveOnlineOnlineNumTv = liveOnlineOnlineNumTv;
    this.liveOnlineOvalView = liveOnlineOvalView;
    this.liveOnlinePauseMessageTv = liveOnlinePauseMessageTv;
    this.liveOnlineRedPaperTv = liveOnlineRedPaperTv;
    this.liveOnlineThumbsUpNumTv = liveOnlineThumbsUpNumTv;
    this.liveOnlineThumbsUpTv = liveOnlineThumbsUpTv;
    this.liveOnlineTv = liveOnlineTv;
    this.liveOnlineWatchNumTv = liveOnlineWatchNumTv;
    this.liveOnlineWatchTv = liveOnlineWatchTv;
    this.liveOnlineWidgetConfirmTv = liveOnlineWidgetConfirmTv;
    this.liveOnlineWidgetLeftCl = liveOnlineWidgetLeftCl;
    this.liveOnlineWidgetLeftContentEdt = liveOnlineWidgetLeftContentEdt;
    this.liveOnlineWidgetLeftDeleteIv = liveOnlineWidgetLeftDeleteIv;
    this.liveOnlineWidgetLeftTitleEdt = liveOnlineWidgetLeftTitleEdt;
    this.liveOnlineWidgetMoveToLeftIv = liveOnlineWidgetMoveToLeftIv;
    this.liveOnlineWidgetMoveToRightIv = liveOnlineWidgetMoveToRightIv;
    this.liveOnlineWidgetRightCl = liveOnlineWidgetRightCl;
    this.liveOnlineWidgetRightContentEdt = liveOnlineWidgetRightContentEdt;
    this.liveOnlineWidgetRightDeleteIv = liveOnlineWidgetRightDeleteIv;
    this.liveOnlineWidgetRightTitleEdt = liveOnlineWidgetRightTitleEdt;
    this.liveOnlineWifiCl = liveOnlineWifiCl;
    this.liveOnlineWifiIv = liveOnlineWifiIv;
    this.liveOnlineWifiTv = liveOnlineWifiTv;
    this.livePusherAssistantDefinitionIv = livePusherAssistantDefinitionIv;
    this.livePusherAssistantGoodListCl = livePusherAssistantGoodListCl;
    this.livePusherAssistantGoodsNumTv = livePusherAssistantGoodsNumTv;
    this.livePusherAssistantLeaveIv = livePusherAssistantLeaveIv;
    this.livePusherAssistantLoadingView = livePusherAssistantLoadingView;
    this.livePusherAssistantPkRankIv = livePusherAssistantPkRankIv;
    this.livePusherAssistantRedPaperCl = livePusherAssistantRedPaperCl;
    this.livePusherAssistantRedPaperIv = livePusherAssistantRedPaperIv;
    this.livePusherAssistantStartChronometer = livePusherAssistantStartChronometer;
    this.livePusherAssistantStartTips = livePusherAssistantStartTips;
    this.livePusherAssistantToolsIv = livePusherAssistantToolsIv;
    this.livePusherAssistantView = livePusherAssistantView;
  }

  /**
   * Abstract so that the subclass decides which dirty bits to set and whether to request a rebind
   * when the model changes.
   */
  public abstract void setVm(@Nullable LiveGoodsViewModel vm);

  @Nullable
  public LiveGoodsViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason as setVm: the subclass controls what, if anything, happens after
   * the adapter is stored.
   */
  public abstract void setBindadpater(@Nullable BindViewAdapter bindadpater);

  @Nullable
  public BindViewAdapter getBindadpater() {
    return mBindadpater;
  }

  @NonNull
  public static LivePusherAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so the static inflate calls
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePusherAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false the
    // inflated view is not added to root, and root only supplies layout parameters under the
    // LayoutInflater rules.
    return ViewDataBinding.<LivePusherAssistantActivityBinding>inflateInternal(inflater, R.layout.live_pusher_assistant_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LivePusherAssistantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePusherAssistantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<LivePusherAssistantActivityBinding>inflateInternal(inflater, R.layout.live_pusher_assistant_activity, null, false, component);
  }

  public static LivePusherAssistantActivityBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePusherAssistantActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to create for the view; the cast assumes
    // the view came from live_pusher_assistant_activity.
    return (LivePusherAssistantActivityBinding)bind(component, view, R.layout.live_pusher_assistant_activity);
  }
}
