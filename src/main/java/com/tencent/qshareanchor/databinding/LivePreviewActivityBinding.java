/*
 * Holds typed references to the views of the live_preview_activity layout, plus two bindable
 * variables, a LiveGoodsViewModel and a BindViewAdapter, on top of the data binding base class
 * ViewDataBinding. Callers get an instance only through the static inflate or bind methods. Each
 * of these ends in the base class's inflateInternal or bind with the layout id
 * R.layout.live_preview_activity and a binding component. The overloads without a component fill
 * it in from DataBindingUtil.getDefaultComponent(). The setters for both variables are abstract,
 * while the getters just read the protected fields, which are null until something assigns them.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.widget.LiveBarrageView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Because the class is abstract it cannot be created directly; the static factories return
 * whatever binding the base class builds for this layout id, typed as this class.
 */
public abstract class LivePreviewActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clLiveOnlineLiveNum;
    @NonNull
    public final ConstraintLayout clLiveOnlineTime;
    @NonNull
    public final ConstraintLayout clLiveOnlineView;
    @NonNull
    public final ConstraintLayout clLivePreviewView;
    @NonNull
    public final ConstraintLayout clMain;
    /**
     * Typed as FrameLayout, so FrameLayout methods are reachable through this field without a
     * cast.
     */
    @NonNull
    public final FrameLayout goodsListFragmentContainer;
    /**
     * Typed with the app's own view class from the live.widget package, so that class's methods
     * are reachable directly.
     */
    @NonNull
    public final LiveBarrageView liveBarrageView;
    @NonNull
    public final ImageView liveOnlineActivityIv;
    @NonNull
    public final TextView liveOnlineBadNetWorkTips;
    @NonNull
    public final ImageView liveOnlineCloseIv;
    /**
     * A plain RecyclerView reference; the bindable adapter field further down is a separate
     * BindViewAdapter, and nothing in this class attaches one to the other.
     */
    @NonNull
    public final RecyclerView liveOnlineCommentRv;
    @NonNull
    public final ConstraintLayout liveOnlineContinueCl;
    @NonNull
    public final TextView liveOnlineContinueTv;
    @NonNull
    public final ConstraintLayout liveOnlineGoodListCl;
    @NonNull
    public final ImageView liveOnlineGoodListIv;
    @NonNull
    public final TextView liveOnlineGoodsNumTv;
    /**
     * Guideline is a ConstraintLayout helper that positions other children and draws nothing; the
     * layout has two of them, held as liveOnlineGuidelineH and liveOnlineGuidelineH1.
     */
    @NonNull
    public final Guideline liveOnlineGuidelineH;
    @NonNull
    public final Guideline liveOnlineGuidelineH1;
    @NonNull
    public final ConstraintLayout liveOnlineLeaveEndChoiceCl;
    @NonNull
    public final TextView liveOnlineLeaveEndChoiceEndTv;
    @NonNull
    public final TextView liveOnlineLeaveEndChoiceLeaveTv;
    @NonNull
    public final ConstraintLayout liveOnlineMuteCl;
    @NonNull
    public final ImageView liveOnlineMuteIv;
    @NonNull
    public final ConstraintLayout liveOnlineNoticeMessageCl;
    @NonNull
    public final ImageView liveOnlineNoticeMessageIv;
    @NonNull
    public final TextView liveOnlineNoticeMessageTv;
    @NonNull
    public final TextView liveOnlineOnlineNumTv;
    /**
     * Typed only as View, so any change to this view goes through the base View API.
     */
    @NonNull
    public final View liveOnlineOvalView;
    @NonNull
    public final TextView liveOnlinePauseMessageTv;
    @NonNull
    public final ImageView liveOnlinePermissionCameraIv;
    @NonNull
    public final TextView liveOnlinePermissionCameraTv;
    @NonNull
    public final ImageView liveOnlinePermissionCloseIv;
    @NonNull
    public final TextView liveOnlinePermissionNoEnoughTv;
    @NonNull
    public final ImageView liveOnlinePermissionRecordAudioIv;
    @NonNull
    public final TextView liveOnlinePermissionRecordAudioTv;
    @NonNull
    public final ImageView liveOnlinePkRankIv;
    @NonNull
    public final ConstraintLayout liveOnlineRedPaperCl;
    @NonNull
    public final ImageView liveOnlineRedPaperIv;
    @NonNull
    public final TextView liveOnlineRedPaperTv;
    @NonNull
    public final ImageView liveOnlineSetToolsIv;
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
     * Declared as TextView, so only TextView methods are reachable through it without a cast; the
     * same holds for the other three ContentEdt and TitleEdt fields.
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
    public final ImageView livePreviewBackIv;
    @NonNull
    public final ConstraintLayout livePreviewCheckPermissionCl;
    @NonNull
    public final TextView livePreviewContinueTv;
    @NonNull
    public final LinearLayout livePreviewDefinitionLl;
    @NonNull
    public final TextView livePreviewDefinitionTv;
    @NonNull
    public final ImageView livePreviewGoodsListIv;
    @NonNull
    public final TextView livePreviewMessageTv;
    @NonNull
    public final ImageView livePreviewMirrosPageIv;
    @NonNull
    public final ImageView livePreviewSetBeautyIv;
    @NonNull
    public final TextView livePreviewStartTv;
    @NonNull
    public final ImageView livePreviewSwitchCameraIv;
    /**
     * The only field whose type comes from the com.tencent.rtmp.ui package rather than from
     * Android, AndroidX or this app.
     */
    @NonNull
    public final TXCloudVideoView livePreviewTxCloudView;
    @NonNull
    public final TextView liveStartCountDownTv;
    @Bindable
    protected LiveGoodsViewModel mLiveOnlineModel;

    /**
     * Follows the same pattern as the model field: it is null until assigned and is returned as is
     * by getLiveOnlineAdapter.
     */
    @Bindable
    protected BindViewAdapter mLiveOnlineAdapter;

    /**
     * Takes the three base-class arguments first, then one view per field in the same order as the
     * field declarations. Views are matched by position, not by name, so reordering or adding a
     * field means updating this parameter list and the arguments passed to it together.
     */
    protected LivePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clLiveOnlineLiveNum, ConstraintLayout clLiveOnlineTime
        , ConstraintLayout clLiveOnlineView, ConstraintLayout clLivePreviewView
        , ConstraintLayout clMain, FrameLayout goodsListFragmentContainer
        , LiveBarrageView liveBarrageView, ImageView liveOnlineActivityIv
        , TextView liveOnlineBadNetWorkTips, ImageView liveOnlineCloseIv
        , RecyclerView liveOnlineCommentRv, ConstraintLayout liveOnlineContinueCl
        , TextView liveOnlineContinueTv, ConstraintLayout liveOnlineGoodListCl
        , ImageView liveOnlineGoodListIv, TextView liveOnlineGoodsNumTv
        , Guideline liveOnlineGuidelineH, Guideline liveOnlineGuidelineH1
        , ConstraintLayout liveOnlineLeaveEndChoiceCl, TextView liveOnlineLeaveEndChoiceEndTv
        , TextView liveOnlineLeaveEndChoiceLeaveTv, ConstraintLayout liveOnlineMuteCl
        , ImageView liveOnlineMuteIv, ConstraintLayout liveOnlineNoticeMessageCl
        , ImageView liveOnlineNoticeMessageIv, TextView liveOnlineNoticeMessageTv
        , TextView liveOnlineOnlineNumTv, View liveOnlineOvalView
        , TextView liveOnlinePauseMessageTv, ImageView liveOnlinePermissionCameraIv
        , TextView liveOnlinePermissionCameraTv, ImageView liveOnlinePermissionCloseIv
        , TextView liveOnlinePermissionNoEnoughTv, ImageView liveOnlinePermissionRecordAudioIv
        , TextView liveOnlinePermissionRecordAudioTv, ImageView liveOnlinePkRankIv
        , ConstraintLayout liveOnlineRedPaperCl, ImageView liveOnlineRedPaperIv
        , TextView liveOnlineRedPaperTv, ImageView liveOnlineSetToolsIv
        , TextView liveOnlineThumbsUpNumTv, TextView liveOnlineThumbsUpTv
        , TextView liveOnlineTv, TextView liveOnlineWatchNumTv
        , TextView liveOnlineWatchTv, TextView liveOnlineWidgetConfirmTv
        , ConstraintLayout liveOnlineWidgetLeftCl, TextView liveOnlineWidgetLeftContentEdt
        , ImageView liveOnlineWidgetLeftDeleteIv, TextView liveOnlineWidgetLeftTitleEdt
        , ImageView liveOnlineWidgetMoveToLeftIv, ImageView liveOnlineWidgetMoveToRightIv
        , ConstraintLayout liveOnlineWidgetRightCl, TextView liveOnlineWidgetRightContentEdt
        , ImageView liveOnlineWidgetRightDeleteIv, TextView liveOnlineWidgetRightTitleEdt
        , ConstraintLayout liveOnlineWifiCl, ImageView liveOnlineWifiIv
        , TextView liveOnlineWifiTv, ImageView livePreviewBackIv
        , ConstraintLayout livePreviewCheckPermissionCl, TextView livePreviewContinueTv
        , LinearLayout livePreviewDefinitionLl, TextView livePreviewDefinitionTv
        , ImageView livePreviewGoodsListIv, TextView livePreviewMessageTv
        , ImageView livePreviewMirrosPageIv, ImageView livePreviewSetBeautyIv
        , TextView livePreviewStartTv, ImageView livePreviewSwitchCameraIv
        , TXCloudVideoView livePreviewTxCloudView, TextView liveStartCountDownTv
        ) {
        // Java requires the super call first; _bindingComponent, _root and _localFieldCount go to
        // ViewDataBinding unchanged, and _root becomes the view the binding returns from
        // getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies one parameter into its same-named field with no null check, so a
        // missing view shows up later as a NullPointerException at first use rather than here.
        this.clLiveOnlineLiveNum = clLiveOnlineLiveNum;
        this.clLiveOnlineTime = clLiveOnlineTime;
        this.clLiveOnlineView = clLiveOnlineView;
        this.clLivePreviewView = clLivePreviewView;
        this.clMain = clMain;
        this.goodsListFragmentContainer = goodsListFragmentContainer;
        this.liveBarrageView = liveBarrageView;
        this.liveOnlineActivityIv = liveOnlineActivityIv;
        this.liveOnlineBadNetWorkTips = liveOnlineBadNetWorkTips;
        this.liveOnlineCloseIv = liveOnlineCloseIv;
        this.liveOnlineCommentRv = liveOnlineCommentRv;
        this.liveOnlineContinueCl = liveOnlineContinueCl;
        this.liveOnlineContinueTv = liveOnlineContinueTv;
        this.liveOnlineGoodListCl = liveOnlineGoodListCl;
        this.liveOnlineGoodListIv = liveOnlineGoodListIv;
        this.liveOnlineGoodsNumTv = liveOnlineGoodsNumTv;
        this.liveOnlineGuidelineH = liveOnlineGuidelineH;
        this.liveOnlineGuidelineH1 = liveOnlineGuidelineH1;
        this.liveOnlineLeaveEndChoiceCl = liveOnlineLeaveEndChoiceCl;
        this.liveOnlineLeaveEndChoiceEndTv = liveOnlineLeaveEndChoiceEndTv;
        this.liveOnlineLeaveEndChoiceLeaveTv = liveOnlineLeaveEndChoiceLeaveTv;
        this.liveOnlineMuteCl = liveOnlineMuteCl;
        this.liveOnlineMuteIv = liveOnlineMuteIv;
        this.liveOnlineNoticeMessageCl = liveOnlineNoticeMessageCl;
        this.liveOnlineNoticeMessageIv = liveOnlineNoticeMessageIv;
        this.liveOnlineNoticeMessageTv = liveOnlineNoticeMessageTv;
        this.liveOnlineOnlineNumTv = liveOnlineOnlineNumTv;
        this.liveOnlineOvalView = liveOnlineOvalView;
        this.liveOnlinePauseMessageTv = liveOnlinePauseMessageTv;
        this.liveOnlinePermissionCameraIv = liveOnlinePermissionCameraIv;
        this.liveOnlinePermissionCameraTv = liveOnlinePermissionCameraTv;
        this.liveOnlinePermissionCloseIv = liveOnlinePermissionCloseIv;
        this.liveOnlinePermissionNoEnoughTv = liveOnlinePermissionNoEnoughTv;
        this.liveOnlinePermissionRecordAudioIv = liveOnlinePermissionRecordAudioIv;
        this.liveOnlinePermissionRecordAudioTv = liveOnlinePermissionRecordAudioTv;
        this.liveOnlinePkRankIv = liveOnlinePkRankIv;
        this.liveOnlineRedPaperCl = liveOnlineRedPaperCl;
        this.liveOnlineRedPaperIv = liveOnlineRedPaperIv;
        this.liveOnlineRedPaperTv = liveOnlineRedPaperTv;
        this.liveOnlineSetToolsIv = liveOnlineSetToolsIv;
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
        this.livePreviewBackIv = livePreviewBackIv;
        this.livePreviewCheckPermissionCl = livePreviewCheckPermissionCl;
        this.livePreviewContinueTv = livePreviewContinueTv;
        this.livePreviewDefinitionLl = livePreviewDefinitionLl;
        this.livePreviewDefinitionTv = livePreviewDefinitionTv;
        this.livePreviewGoodsListIv = livePreviewGoodsListIv;
        this.livePreviewMessageTv = livePreviewMessageTv;
        this.livePreviewMirrosPageIv = livePreviewMirrosPageIv;
        this.livePreviewSetBeautyIv = livePreviewSetBeautyIv;
        this.livePreviewStartTv = livePreviewStartTv;
        this.livePreviewSwitchCameraIv = livePreviewSwitchCameraIv;
        this.livePreviewTxCloudView = livePreviewTxCloudView;
        this.liveStartCountDownTv = liveStartCountDownTv;
    }

    /**
     * This setter is abstract, so storing the model and any rebinding it causes are left to the
     * concrete subclass; the annotation allows null.
     */
    public abstract void setLiveOnlineModel(@Nullable LiveGoodsViewModel liveGoodsViewModel);

    /**
     * Returns the protected field directly, so it reflects only what has been stored there and is
     * null before anything is stored.
     */
    @Nullable
    public LiveGoodsViewModel getLiveOnlineModel() {
        return mLiveOnlineModel;
    }

    /**
     * Abstract like the model setter; null is permitted by the annotation.
     */
    public abstract void setLiveOnlineAdapter(@Nullable BindViewAdapter liveOnlineAdapter);

    /**
     * Returns the stored adapter field unchanged, or null if nothing has been stored yet.
     */
    @Nullable
    public BindViewAdapter getLiveOnlineAdapter() {
        return mLiveOnlineAdapter;
    }

    /**
     * Delegates to the four-argument overload with the default component from DataBindingUtil. A
     * non-null root supplies layout parameters for the inflated view, and the view is added to
     * root only when attachToRoot is also true.
     */
    @NonNull
    public static LivePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent, passed as Object.
     */
    @NonNull
    @Deprecated
    public static LivePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates live_preview_activity and builds the binding in a single base-class call. The
        // explicit type argument types the result, so no cast is needed here, unlike in bind
        // below.
        return ViewDataBinding.<LivePreviewActivityBinding>inflateInternal(inflater, R.layout.live_preview_activity, root, attachToRoot, component);
    }

    /**
     * Same as the overload below, using the default component; the resulting view has no parent.
     */
    @NonNull
    public static LivePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent, passed as Object.
     */
    @NonNull
    @Deprecated
    public static LivePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root view is detached and its
        // layout parameters are not resolved against any parent. The caller must add it to the
        // window or a view group itself, for example through setContentView.
        return ViewDataBinding.<LivePreviewActivityBinding>inflateInternal(inflater, R.layout.live_preview_activity, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated instead of inflating a new one, using the
     * default component in the same way as the inflate overloads without a component.
     */
    public static LivePreviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is a DataBindingComponent, passed as Object.
     */
    @Deprecated
    public static LivePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base class's static bind with the same layout id the inflate methods use, so
        // it selects the binding for this layout. The ViewDataBinding it returns is then cast to
        // this class.
        return (LivePreviewActivityBinding)bind(component, view, R.layout.live_preview_activity);
    }
}
