/*
 * Runs an anchor's broadcast screen, from camera preview through a 3.5-second countdown, RTMP
 * push, pause, resume and end, while showing room counts, comments, barrage, notices, a text
 * widget and activity badges. onCreate sets up the pusher, views and the network and phone
 * listeners, then starts a request chain. The user-info observer asks for a user signature and
 * live details, and their observers log in to the IM room and apply the server's status, push URL
 * and definition. State changes are sent through fetchLiveOnlineData with an is_start value, and
 * the live-online-data observer acts on it: 1 starts pushing, 2 shows the resume panel with the
 * 25/30-minute timers, 4 opens the end screen. The flags mIsPushing, mIsPausePushing,
 * isEnterRedPaper and isMuteAudio are shared by the lifecycle callbacks, onClick and the push
 * callbacks, and they decide which of these paths run.
 */
package com.tencent.qshareanchor.live;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.MainViewModel;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.command.CmdActCreateActivity;
import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.act.group.GroupActCreateActivity;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.base.network.GlobalNetworkChangeManager;
import com.tencent.qshareanchor.base.network.NetworkStateData;
import com.tencent.qshareanchor.base.network.NetworkStatus;
import com.tencent.qshareanchor.base.network.NetworkType;
import com.tencent.qshareanchor.base.storage.MmkvStorage;
import com.tencent.qshareanchor.base.utils.AppExecutors;
import com.tencent.qshareanchor.establish.AddGoodsActivity;
import com.tencent.qshareanchor.live.adapter.LiveCommentAdapter;
import com.tencent.qshareanchor.live.coupon.LiveCouponContainerFragment;
import com.tencent.qshareanchor.live.dialog.BeautyAndFilterDialog;
import com.tencent.qshareanchor.live.entity.LiveEventInfoImEntity;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity;
import com.tencent.qshareanchor.live.entity.LivePreviewEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity;
import com.tencent.qshareanchor.live.entity.LiveWidgetEntity;
import com.tencent.qshareanchor.live.listenner.MLVBLiveRoomListener;
import com.tencent.qshareanchor.live.listenner.TXPhoneStateListener;
import com.tencent.qshareanchor.live.model.BeautyFilterData;
import com.tencent.qshareanchor.live.widget.DefinitionDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveActDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveActivityDialog;
import com.tencent.qshareanchor.live.widget.LiveBarrageView;
import com.tencent.qshareanchor.live.widget.LiveCountDownTimer;
import com.tencent.qshareanchor.live.widget.LiveNoSpeakDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveNoSpeakManagerDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveNoticeCountDownTimer;
import com.tencent.qshareanchor.live.widget.LiveOnlineToolsDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveTimeCountDownTimer;
import com.tencent.qshareanchor.live.widget.LiveWidgetDialogFragment;
import com.tencent.qshareanchor.live.widget.LiveWidgetInputDialog;
import com.tencent.qshareanchor.liveend.LiveEndActivity;
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener;
import com.tencent.qshareanchor.liveroom.MLVBLiveRoom;
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo;
import com.tencent.qshareanchor.liveroom.commondef.RoomInfo;
import com.tencent.qshareanchor.login.data.LoginManager;
import com.tencent.qshareanchor.manager.share.LiveShareManager;
import com.tencent.qshareanchor.manager.share.LiveShareModel;
import com.tencent.qshareanchor.manager.share.ShareLiveType;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.network.BaseUrlManager;
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity;
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity;
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryActivity;
import com.tencent.qshareanchor.pkrank.show.PKRankContainerFragment;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.pkrank.show.PKRankViewActivity;
import com.tencent.qshareanchor.utils.BigDecimalUtils;
import com.tencent.qshareanchor.utils.DateUtil;
import com.tencent.qshareanchor.utils.DensityUtil;
import com.tencent.qshareanchor.utils.DrawableUtil;
import com.tencent.qshareanchor.utils.LiveRoomUtil;
import com.tencent.qshareanchor.utils.LiveUtil;
import com.tencent.qshareanchor.utils.StringUtil;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;
import com.tencent.qshareanchor.widget.TextMsgInputDialog;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ttpic.baseutils.view.StatusBarUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every bound control and as the pusher's event listener. onClick
 * dispatches on view id, and onPushEvent and onNetStatus receive push callbacks once startPush
 * registers this activity with the pusher.
 */
public class LivePreviewActivity extends BaseActivity implements View.OnClickListener, ITXLivePushListener {

    private LiveGoodsViewModel liveGoodsViewModel;
    private MainViewModel mMainViewModel;
    private ActViewModel actViewModel;
    private PKRankShowViewModel pkRankShowViewModel;
    /**
     * Created lazily in showPKRank and reused after that; onBackPressed hides it before any other
     * back handling.
     */
    private PKRankContainerFragment pkRankShowFragment;

    private LiveGoodsViewModel getViewModel() {
        return liveGoodsViewModel;
    }

    /**
     * Plan id from the launch intent. It is sent with every live-data, widget and activity
     * request, and startRTMPPush refuses to push while it is 0.
     */
    private long planId;

    private ConstraintLayout cl_notice_message;
    private TextView tv_notice_message;

    private ConstraintLayout cl_widget_left;
    private ConstraintLayout cl_widget_right;
    private TextView tv_widget_confirm;

    private TextView tv_widget_left_title;
    private TextView tv_widget_left_content;
    private TextView tv_widget_right_title;
    private TextView tv_widget_right_content;

    private ImageView iv_widget_left_delete;
    private ImageView iv_widget_right_delete;

    private ImageView iv_widget_move_left;
    private ImageView iv_widget_move_right;

    /**
     * Holds the last field code passed to showWidgetKeyBoard.
     */
    private int widgetInput;
    /**
     * Server id of the current widget; 0 means none is saved yet, so confirm creates a widget
     * instead of updating one, and delete only hides the panels.
     */
    private long widgetId;
    /**
     * Panel side being edited: 1 is the left panel and any other value is the right one, as
     * showWidgetInfo and the confirm handler read it.
     */
    private int widgetPos = 1;
    private int widgetPosFinal = 1;  //widgetPos每次编辑改变，widgetPosFinal编辑确定改变
    /**
     * Widget currently shown, or null when there is none. While it is null, the tools dialog
     * offers widget creation and an IM op 1 message may show a widget.
     */
    private LiveWidgetEntity widgetEntity;
    /**
     * Set to true just before a delete or update request. The LiveData observer can deliver an
     * older value as soon as it is attached, so the observer ignores every result except the first
     * one after its own request.
     */
    private boolean isWidgetDeleting;
    private boolean isWidgetUpdating;

    /**
     * Anchor id taken from the user-info response; it stays 0 until that response arrives with a
     * nonzero id.
     */
    private long anchorId;

    /*--------请求权限------------*/
    private ConstraintLayout cl_permission;
    private TextView tv_permission_camera;
    private ImageView iv_permission_camera;
    private TextView tv_permission_record;
    private ImageView iv_permission_record;

    /*-----------头部-------------*/
    private TextView tv_thumbs_up_num; //点赞
    private TextView tv_watch_num; //播放数
    private TextView tv_online_num; //在线数
    private ImageView iv_pk_rank;

    /*----------弹幕、评论-----------*/
    private LiveBarrageView liveBarrageView;
    private RecyclerView rv_live_online_comment;
    /**
     * True while the comment list sits at its bottom. New comments scroll into view only then, so
     * reading older comments is not interrupted.
     */
    private boolean isAutoScroll = true;

    /*----------未开播View-----------*/
    private ConstraintLayout cl_live_preview;
    private ConstraintLayout cl_live_continue;
    private ImageView iv_mirror_page;
    private TextView tv_start_live;
    private TextView tv_start_message;
    private TextView tv_start_count_down;
    private TextView tv_live_preview_continue;

    /*----------开始直播View-----------*/
    private ConstraintLayout cl_live_online, cl_leave_end_live, cl_live_online_mute;
    private ImageView iv_live_online_wifi;
    private ConstraintLayout cl_live_online_wifi;
    private ConstraintLayout cl_red_paper;
    private TextView tv_red_paper;
    private TextView tv_live_continue;
    private TextView tv_live_online_wifi;
    private TextView tv_live_online_good_num;
    private TextView tv_live_online_state;
    private TextView tv_definition;
    private TextView tv_leave_live;
    private TextView tv_end_live;
    private TextView tv_bad_net;
    private LiveNoticeCountDownTimer typeEnterDownTimer, typeBuyDownTimer;
    private LiveNoticeCountDownTimer noticeCountDownTimer;

    /*-----------------定时器-----------------*/
    private LiveTimeCountDownTimer twentyFiveTimer;
    private LiveTimeCountDownTimer thirtyTimer;
    /**
     * Countdown shown before a push starts or resumes; it is cleared after it fires.
     */
    private LiveCountDownTimer mCountDownTimer;

    /**
     * Network type read by showNotWifiDialog; set at start and refreshed on each reconnection.
     */
    private NetworkType mNetWorkType;

    /**
     * Kept so that a reconnection or a push failure can dismiss the no-network dialog, and so
     * showNoNetDialog does not stack a second one.
     */
    private LiveLeaveDialog noNetWorkDialog, leaveDialog;

    /**
     * Built from the user-signature response in getRoomInfo; initLiveRoom finishes the activity
     * when it is still null.
     */
    private LoginInfo loginInfo;
    //相关参数
    private boolean isHWAcc;
    private boolean isWaterMarkEnable;
    private boolean isEarmonitoringEnable;
    /**
     * Current mute state of the pusher. It is also set automatically when the screen pauses or the
     * live is paused.
     */
    private boolean isMuteAudio;
    /**
     * Records that the anchor muted from the tools dialog, so onLiveContinue lifts only an
     * automatic mute and keeps a chosen one.
     */
    private boolean isManualMuteAudio;
    private boolean isCameraPermission;                 //摄像头权限
    private boolean isRecordPermission;                 //录音权限
    /**
     * Makes the mobile-network warning in showNotWifiDialog appear at most once per screen.
     */
    private boolean isNoWifiTips;
    private TXCloudVideoView mPusherView;
    private TXLivePushConfig mLivePushConfig;
    private boolean isMirrorEnable = true;

    private boolean isMirrorFront = true; //摄像头前置镜像
    private boolean isMirrorRear = false;//摄像头后置镜像
    private boolean isDebugEnable = BaseUrlManager.INSTANCE.getOpenPusherLog();      //日志
    private TXLivePusher mLivePusher;
    private TextMsgInputDialog mTextMsgInputDialog;
    private LiveWidgetInputDialog mWidgetInputDialog;
    private boolean isPureAudio;
    private Bitmap mWaterMarkBitmap;
    private boolean isZoomEnable;
    private boolean isFocusEnable = true;
    private boolean isPortrait = true;
    /**
     * Action code read by the live-online-data observer when a fetch response arrives: 1 starts
     * the countdown and push, 2 shows the paused panel, 4 opens the end screen, and 0 leads to no
     * follow-up.
     */
    private int is_start;
    private boolean mIsUseCamera;       //是否使用相机推流，相机预览和截屏推流任选一个
    private boolean mFrontCamera = true;
    //闪光灯
    private boolean mFlashEnable = false;
    private boolean mScreenAutoEnable = true;
    /**
     * Set by livePause when leaving the screen paused an active push; onResume then resumes it
     * unless a manual pause or an activity screen is involved.
     */
    private boolean mIsOnPause;
    /**
     * True from a successful startPusher or resumePusher until a pause or stop. It gates the
     * delayed no-network dialog, back handling and bad-network counting.
     */
    private boolean mIsPushing;
    /**
     * True while the live is paused by the anchor or by lost network, or when the server reported
     * a paused live on entry. It blocks the auto-resume in onResume and a repeat of the paused
     * handling in setLiveStatusData.
     */
    private boolean mIsPausePushing;

    private PhoneStateListener mPhoneListener = null;

    private boolean isAdjustBitrate;
    /**
     * Counters used by showBadNetWorkStatus. waringNetNum counts raw bad reports, badNetNum counts
     * warnings in the current 10-minute window, firstBadNetTime starts that window and badNetTime
     * holds the time of the last warning.
     */
    private int waringNetNum, badNetNum;
    private long firstBadNetTime, badNetTime;

    /**
     * 分辨率参数
     */
    private int mCurrentVideoResolution = 2;
    /**
     * Current definition, one of the three backend values below. It starts at definition_super and
     * is replaced from the live's resolution in getLiveDetails or by the definition dialog.
     */
    private int definition_type = 3;
    /**
     * 与后台定义的清晰度定义值对应
     */
    private int definition_ultra = 7;
    private int definition_super = 3;
    private int definition_standard = 1;

    //美颜参数
    private int mFaceSlimLevel = 0;
    private int mNoseSlimLevel = 0;
    private int mBigEyesLevel = 0;
    private int mWhiteLevel = 3;
    private int mBeautyLevel = 4;
    private int mRuddyLevel = 2;
    private boolean mIsNetWorkConnection = true;

    /**
     * Java copies the level values into the array when the field is initialised, so later changes
     * to the level fields do not show up in it.
     */
    private int[] levelValue = new int[]{mBeautyLevel, mWhiteLevel, mBigEyesLevel, mFaceSlimLevel, mNoseSlimLevel};
    //人声
    private int mQualityIndex = 1;
    private int mReverbIndex = 0;
    private int mVoiceChangerIndex = 0;
    private int mBeautySelectPosition = 0;

    /**
     * Notice queue: noticeList and noticeTypeList are parallel lists whose first entry is the
     * notice on screen, and isShowNotice is true while one is displayed.
     */
    private boolean isShowNotice = false;
    private List<String> noticeList = new ArrayList<>();
    private List<Integer> noticeTypeList = new ArrayList<>();

    private List<LiveRoomPersonActionEntity> typeEnterList = new ArrayList<>();
    private List<LiveRoomPersonActionEntity> typeBuyList = new ArrayList<>();
    private boolean isShowTypeEnter = false;
    private boolean isShowTypeBuy = false;
    /**
     * Set by setEnterActivity before an activity or PK screen opens and cleared in
     * onActivityResult. While it is set, onPause neither mutes nor pauses the push, and onResume
     * does not auto-resume.
     */
    private boolean isEnterRedPaper = false;

    private String userName = "";
    private String userId = "";
    private String userAvatar = "";
    /**
     * roomId is the group whose comments are loaded and moderated; cmdRoomId is the group that the
     * anchor's typed messages are sent to.
     */
    private String roomId = "";
    private String cmdRoomId = "";
    /**
     * Server live status. 1 allows starting, 2 and 4 show the resume entry, 3 and 5 show the ended
     * or cancelled message (see setLiveStatusData).
     */
    private int liveStatus = 1;
    /**
     * Epoch milliseconds kept as a string; setLiveStatusData parses it with Long.parseLong, so it
     * has to hold a number.
     */
    private String start_time = "0";
    private String inputUrl = "";
    private LiveEntity liveEntity;

    /**
     * Shared with the adapter, so every change to it is followed by a notify call. initMainView
     * puts a system tip at index 0.
     */
    private List<LiveOnlineCommentEntity> mCommentList = new ArrayList<>();
    private LiveCommentAdapter mLiveCommentAdapter;

    private LiveNoSpeakDialogFragment noSpeakDialogFragment;
    private LiveNoSpeakManagerDialogFragment noSpeakManagerDialogFragment;
    private LiveOnlineToolsDialogFragment dialog_tools;

    private static final int MSG_SEND_NO_NET = 101;

    private boolean isFirstChangeNetwork = true;

    /**
     * Main-thread handler for the delayed no-network dialog. The network listener posts
     * MSG_SEND_NO_NET 3 seconds after a disconnect during a push and removes it on reconnection,
     * so drops shorter than that show nothing.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == MSG_SEND_NO_NET) {
            // Drops any other pending copy so the dialog is raised only once.
            this.handler.removeMessages(MSG_SEND_NO_NET);
            showNoNetDialog();
        }
        return false;
    });

    private boolean isPermission = true;

    private BeautyAndFilterDialog beautyDialog;

    private LiveGoodsListFragment liveGoodsListFragment;

    private LiveCouponContainerFragment liveCouponFragment;

    /**
     * Puts the plan entity under the key "livePreviewEntity", which getLoginInfo reads back with
     * getParcelableExtra.
     */
    public static void startIntent(Context context, LivePreviewEntity livePreviewEntity) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("livePreviewEntity", livePreviewEntity);
        context.startActivity(intent);
    }

    /**
     * The order of calls matters here. The pusher must exist before initMainView hands it to the
     * shared room and before initListener wraps it in the phone listener. getLoginInfo then starts
     * the request chain that ends in IM login, and the other observers are registered before their
     * data can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent status bar combined with the layout-fullscreen flags lets the preview draw
        // behind the status bar; initMainView adds the status-bar height to the top margins to
        // compensate.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.live_preview_activity);

        liveGoodsViewModel = new ViewModelProvider(this).get(LiveGoodsViewModel.class);
        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        actViewModel = new ViewModelProvider(this).get(ActViewModel.class);
        pkRankShowViewModel = new ViewModelProvider(this).get(PKRankShowViewModel.class);

        initPusher();
        initMainView();
        initListener();
        setNetWorkStateListener(true);
        getLoginInfo();
        getInProgressActivity();
        dataBinding.setLifecycleOwner(this);
        dataBinding.setVariable(1, getViewModel());
        getLiveOnLineData();
        liveGoodsViewModel.refreshData(planId);
        // The unavailable-goods dialog appears on every true emission, including after the
        // refreshes that showGoodList triggers.
        liveGoodsViewModel.getHasUnAvailableGoods().observe(this, hasUnAvailableGoods -> {
            if (hasUnAvailableGoods) {
                UnAvailableGoodsListDialog.Companion.newInstance(liveGoodsViewModel.getUnAvailableGoodsList()).show(getSupportFragmentManager(), "UnAvailableGoodsListDialog");
            }
        });
    }

    /**
     * Exposes the shared room that initMainView obtains; it is null before that.
     */
    public MLVBLiveRoom getmMLVBLiveRoom() {
        return mMLVBLiveRoom;
    }

    private MLVBLiveRoom mMLVBLiveRoom;

    // The one listener registered, kept so that the same one is unregistered.
    private Function1<NetworkStateData, Unit> networkChangeListener;

    /**
     * true builds a new listener, stores it and registers it; false unregisters the one stored by
     * the last true call. onCreate registers it and onDestroy unregisters it.
     */
    private void setNetWorkStateListener(boolean isNetWorkStateListener) {
        if (isNetWorkStateListener) {
            networkChangeListener = data -> {
                if (!data.isConnected()) {//无网络的情况
                    LogUtil.INSTANCE.i("setNetWorkStateListener===isConnected()=false");
                    this.mIsNetWorkConnection = false;
                    // Only a disconnect during a push schedules the dialog, 3000 ms later; a
                    // reconnection before then cancels it.
                    if (mIsPushing) {
                        handler.sendEmptyMessageDelayed(MSG_SEND_NO_NET, 3000);
                    }
                } else {
                    // On reconnection the pending dialog is cancelled and one already on screen is
                    // closed.
                    handler.removeMessages(MSG_SEND_NO_NET);
                    if (noNetWorkDialog != null && noNetWorkDialog.isShowing()) {
                        noNetWorkDialog.dismiss();
                    }
                    if (!mIsNetWorkConnection) {
                        mIsNetWorkConnection = true;
                    }
                    // Refreshed so that showNotWifiDialog sees the network now in use.
                    mNetWorkType = NetworkStatus.INSTANCE.getNetworkType(this);
                    //网络切换提示吐司
                    if (isFirstChangeNetwork && mIsPushing) {
                        // The toast fires only on the first switch to a non-Wi-Fi network during a
                        // push. The flag is cleared only in that case, so a switch to Wi-Fi keeps
                        // the toast available for later.
                        if (mNetWorkType != NetworkType.NETWORK_WIFI) {
                            isFirstChangeNetwork = false;
                            TipsToast.INSTANCE.showTips(R.string.live_online_change_not_use_wifi_message);
                        }
                    }
                }
                // A Java lambda that implements Kotlin's Function1 with a Unit result has to
                // return a value, so it returns null.
                return null;
            };
            GlobalNetworkChangeManager.INSTANCE.registerNetworkChangeListener(networkChangeListener);
        } else {
            GlobalNetworkChangeManager.INSTANCE.unRegisterNetworkChangeListener(networkChangeListener);
        }
    }

    /**
     * Observes the user-signature LiveData requested in getLoginInfo. Each emission rebuilds
     * loginInfo from the app id, the signature and the current user fields, then sets up the IM
     * room and starts observing live details.
     */
    private void getRoomInfo() {
        LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--getLiveUserSig---value", true);
        getViewModel().getLiveUserSig().observe(this, entity -> {
            loginInfo = new LoginInfo();
            // An sdkAppId that is not a number makes Long.parseLong throw NumberFormatException
            // here.
            loginInfo.sdkAppID = Long.parseLong(entity.getSdkAppId());
            loginInfo.userID = userId;
            loginInfo.userSig = entity.getUserSig();
            loginInfo.userName = userName;
            loginInfo.userAvatar = userAvatar;
            loginInfo.userType = 1;

            LogUtil.INSTANCE.i("inputUrl = " + inputUrl
                    + ",start_time=" + start_time
                    + ",sdkAppID=" + loginInfo.sdkAppID
                    + ",userID=" + userId
                    + ",userName=" + userName
                    + ",userAvatar=" + userAvatar
                    + ",roomId=" + roomId
                    + ",cmdRoomId=" + cmdRoomId
                    + ",planId=" + planId
            );
            // initLiveRoom reads the loginInfo set just above; getLiveDetails comes after it, so
            // status updates land once the room listener is in place.
            initLiveRoom();
            getLiveDetails();
        });
    }

    /**
     * Applies the live details each time they arrive. Resolution 360 maps to definition_standard
     * (1), 1080 to definition_ultra (7) and any other value to definition_super (3); for example,
     * 720 gives 3.
     */
    private void getLiveDetails() {
        getViewModel().getLiveOnlineDetails().observe(this, entity -> {
            LogUtil.INSTANCE.i("getLiveDetails===onChange");
            if (entity != null) {
                liveEntity = entity.getLive();

                int resolution = liveEntity.getResolution();
                if (resolution == 360) {
                    definition_type = definition_standard;
                } else if (resolution == 1080) {
                    definition_type = definition_ultra;
                } else {
                    definition_type = definition_super;
                }
                // A status of 0 keeps the status and start time from the launch intent.
                if (liveEntity.getLiveStatus() != 0) {
                    liveStatus = liveEntity.getLiveStatus();
                    // For a paused live (2 or 4) the pause time is preferred, so the 30-minute
                    // window counts from the pause. For example, pauseTime "1700" and startTime
                    // "1000" give start_time "1700"; an empty pauseTime falls back to startTime.
                    if (liveStatus == 2 || liveStatus == 4) {
                        String pauseTime = liveEntity.getPauseTime();
                        String startTime = liveEntity.getStartTime();
                        start_time = TextUtils.isEmpty(pauseTime) ? (TextUtils.isEmpty(startTime) ? "" : startTime) : pauseTime;
                    } else {
                        if (!TextUtils.isEmpty(liveEntity.getStartTime()))
                            start_time = liveEntity.getStartTime();
                    }
                    LogUtil.INSTANCE.i("getLiveDetails1===start_time=" + start_time);
                    if (liveStatus != 0) {
                        setLiveStatusData(liveStatus);
                    }
                }
                // The server push URL replaces the intent's URL only when it is non-empty.
                if (!TextUtils.isEmpty(liveEntity.getPushUrl())) {
                    inputUrl = liveEntity.getPushUrl();
                }
                LogUtil.INSTANCE.i("getLiveDetails===start_time=" + start_time + "===inputUrl=" + inputUrl + "===liveStatus=" + liveStatus);
                // Loads the rank for the live's PK activity so that the PK rank screen has data.
                pkRankShowViewModel.getRankDetail(liveEntity.getPlanId(), liveEntity.getPkActivityId());
            }
        });
    }

    /**
     * Builds the room listener with seven callbacks, in constructor order: counters and live
     * state, notices, comments, barrage, widget ops, PK ops and activity events. It attaches the
     * listener and logs in to IM, or finishes the activity when loginInfo is missing.
     */
    private void initLiveRoom() {
        MLVBLiveRoomListener mMLVBLiveRoomListener = new MLVBLiveRoomListener(LivePreviewActivity.this
                , mMLVBLiveRoom, (watchNum, likeNum, onlineNum, liveState) -> {
            LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--收到消息-watchNum" + watchNum + "--likeNum--" + likeNum + "--onlineNum--" + onlineNum + "--liveState--" + liveState, true);
            // The watch count only grows. A "0" is ignored, and the shown text is parsed back with
            // getStringToLong and replaced only by a larger count; for example, shown 120 and
            // incoming "100" keep 120.
            if (!TextUtils.equals(watchNum, "0"))
                if (LiveRoomUtil.getStringToLong(tv_watch_num.getText().toString()) < Long.parseLong(watchNum)) {
                    tv_watch_num.setText(LiveRoomUtil.getNum(watchNum));
                }
            // A "0" for likes or online count keeps the current text instead of resetting it.
            tv_thumbs_up_num.setText(!TextUtils.equals(likeNum, "0") ? LiveRoomUtil.getNum(likeNum) : tv_thumbs_up_num.getText());
            tv_online_num.setText(!TextUtils.equals(onlineNum, "0") ? LiveRoomUtil.getNum(onlineNum) : tv_online_num.getText());

            if (!TextUtils.isEmpty(liveState)) {
                // LIVE_FORBIDDEN_BY_LAW is the only live state acted on. Acknowledging its dialog
                // stops the push and closes the screen.
                if (TextUtils.equals(liveState, "LIVE_FORBIDDEN_BY_LAW")) {
                    new LiveLeaveDialog.Builder(this)
                            .setMessage(R.string.live_end_violations_tips)
                            .setButton1TextColor(R.color.color_FF584C)
                            .setButton1(R.string.live_i_know, dialog -> {
                                dialog.dismiss();
                                stopRTMPPush();
                                finish();
                            }).create().show();
                }
            }
        }, (liveNoticeMessageEntity, noticeType) -> {
            // Each notice enters the queue through setShowNotice with isInit true.
            setShowNotice(true, liveNoticeMessageEntity.getContent(), noticeType);
        }, (liveOnlineCommentEntity, index) -> {
            LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--收到消息接收游客消息-entity--" + liveOnlineCommentEntity.getContent(), true);
            // The comment is appended and reported at the new last index. The list scrolls to it
            // only while isAutoScroll says it was at its bottom.
            mCommentList.add(liveOnlineCommentEntity);
            mLiveCommentAdapter.notifyItemInserted(mCommentList.size() - 1);
            if (isAutoScroll) {
                rv_live_online_comment.scrollToPosition(mCommentList.size() - 1);
            }
        }, liveBarrageEntity -> {
            if (liveBarrageEntity != null) {
                liveBarrageView.addData(liveBarrageEntity);
            }
        }, liveWidgetEntity -> {
            if (liveWidgetEntity != null) {
                // Widget op 1 shows a widget only when none is present (widgetId 0 and no entity).
                // Op 2 replaces whatever is shown, op 3 hides it, and op 4 shows a
                // content-violation dialog that hides the widget when acknowledged.
                if (liveWidgetEntity.getOp() == 1 && widgetId == 0 && widgetEntity == null) {
                    showWidgetInfo(liveWidgetEntity.getWidget());
                } else if (liveWidgetEntity.getOp() == 2) {
                    showWidgetInfo(liveWidgetEntity.getWidget());
                } else if (liveWidgetEntity.getOp() == 3) {
                    hintWidgetInfo();
                } else if (liveWidgetEntity.getOp() == 4) {
                    new LiveLeaveDialog.Builder(this)
                            .setMessage(R.string.live_widget_content_violations_message)
                            .setButton2(R.string.live_i_know, dialog -> {
                                dialog.dismiss();
                                hintWidgetInfo();
                            }).create().show();
                }
            }
        }, entity -> {
            // PK messages with an op other than 1 are ignored.
            if (entity.getOp() == 1) {
                iv_pk_rank.setVisibility(View.VISIBLE);
                // A PK op 1 shows the PK entry; when live details are already loaded, the live takes
                // the message's PK id and its rank is reloaded.
                LiveOnlineDetailsEntity liveOnlineDetails = getViewModel().getLiveOnlineDetails().getValue();
                if (liveOnlineDetails != null) {
                    LiveEntity live = liveOnlineDetails.getLive();
                    live.setPkActivityId(entity.getPkId());
                    pkRankShowViewModel.getRankDetail(live.getPlanId(), live.getPkActivityId());
                }
            }
        }, entity -> {
            // Activity events are routed by their event-type string to handleActivityIM.
            handleActivityIM(entity.getEventType(), entity.getEventInfo());
        });
        mMLVBLiveRoom.setListener(mMLVBLiveRoomListener);
        if (loginInfo == null) {
            // 登录信息为空
            LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--loginInfo==null--不进行IM初始", true);
            TipsToast.INSTANCE.showTips(R.string.live_online_login_info_fail_message);
            finish();
        } else {
            initIMLogin();
        }
    }

    /**
     * Takes the given widget as current and shows it on its side in display mode. The delete and
     * move icons of that side are hidden, and the other panel is hidden and reset to hint text.
     * Both widgetPos and widgetPosFinal take the widget's side.
     */
    private void showWidgetInfo(LiveWidgetEntity entity) {
        widgetEntity = entity;
        widgetId = widgetEntity.getWidgetId();
        widgetPos = widgetEntity.getPos();
        widgetPosFinal = widgetEntity.getPos();
        if (widgetEntity.getPos() == 1) {
            cl_widget_left.setVisibility(View.VISIBLE);
            tv_widget_left_title.setText(widgetEntity.getTitle());
            tv_widget_left_content.setText(widgetEntity.getContent());
            cl_widget_right.setVisibility(View.GONE);
            iv_widget_move_right.setVisibility(View.GONE);
            iv_widget_left_delete.setVisibility(View.GONE);
            tv_widget_right_title.setText(R.string.live_widget_title_hint);
            tv_widget_right_content.setText(R.string.live_widget_content_hint);
        } else {
            cl_widget_right.setVisibility(View.VISIBLE);
            tv_widget_right_title.setText(widgetEntity.getTitle());
            tv_widget_right_content.setText(widgetEntity.getContent());
            iv_widget_move_left.setVisibility(View.GONE);
            iv_widget_right_delete.setVisibility(View.GONE);
            cl_widget_left.setVisibility(View.GONE);
            tv_widget_left_title.setText(R.string.live_widget_title_hint);
            tv_widget_left_content.setText(R.string.live_widget_content_hint);
        }
    }

    /**
     * Returns to the no-widget state. Both panels and confirm are hidden, all four texts go back
     * to hints and widgetId and widgetEntity are cleared, so the next confirm creates a new
     * widget.
     */
    private void hintWidgetInfo() {
        cl_widget_left.setVisibility(View.GONE);
        cl_widget_right.setVisibility(View.GONE);
        tv_widget_confirm.setVisibility(View.GONE);
        tv_widget_left_title.setText(R.string.live_widget_title_hint);
        tv_widget_right_title.setText(R.string.live_widget_title_hint);
        tv_widget_right_content.setText(R.string.live_widget_content_hint);
        tv_widget_left_content.setText(R.string.live_widget_content_hint);
        widgetId = 0;
        widgetEntity = null;
    }

    /**
     * Applies IM activity events to the two activity holders in actViewModel; the observers set up
     * in getInProgressActivity then refresh the badge. Event types not listed here are ignored.
     */
    private void handleActivityIM(String eventType, LiveEventInfoImEntity event) {
        switch (eventType) {
            case "START": {
                // While a command activity is held, a START for a different id is dropped. A START
                // for the same id, or when none is held, replaces the held activity and restarts
                // its timer.
                CmdActEntity cmdActEntity = actViewModel.getCommandActLiveData().getValue();
                if (cmdActEntity != null && !cmdActEntity.getActivityId().equals(event.getActivityId())) {
                    // 触发一个新活动需要先终止之前的活动，否则不触发
                    return;
                }
                actViewModel.setCommandActLiveDataAndTimer(new CmdActEntity(
                        anchorId, event.getActivityId(), event.getCommand(), event.getLotteryTime(),
                        event.getNum(), planId, event.getPrize(), event.getUser(), event.getWay(), event.getStatus()
                ));
            }
            break;
            case "CANCEL": {
                // 终止指令口令活动
                CmdActEntity cmdActEntity = actViewModel.getCommandActLiveData().getValue();
                // CANCEL clears the held command activity only when the ids match, so a cancel for
                // another activity has no effect.
                if (cmdActEntity != null && cmdActEntity.getActivityId().equals(event.getActivityId())) {
                    actViewModel.getCommandActLiveData().setValue(null);
                }
            }
            break;
            case "RESULT": {
                // 指令口令抽奖提前开奖
                CmdActEntity cmdActEntity = actViewModel.getCommandActLiveData().getValue();
                // RESULT moves the lottery time to now only while it is still in the future. For
                // example, a draw set five minutes ahead becomes due at once and the timer
                // restarts with it; a draw time already passed is left alone.
                if (cmdActEntity != null && cmdActEntity.getActivityId().equals(event.getActivityId()) && cmdActEntity.getLotteryTime() > System.currentTimeMillis()) {
                    cmdActEntity.setLotteryTime(System.currentTimeMillis());
                    actViewModel.setCommandActLiveDataAndTimer(cmdActEntity);
                }
            }
            break;
            case "DISTRIBUTE_GROUP_ACTIVITY": {
                // 集口令购活动
                LogUtil.INSTANCE.d("活动:DISTRIBUTE_GROUP_ACTIVITY" + event.getActivityId());
                GroupActEntity groupActEntity = actViewModel.getGroupActLiveData().getValue();
                // A distribute event is taken when no group activity is held or the id matches.
                // Only the activity id is kept, and the other fields start blank or 0.
                if (groupActEntity == null || groupActEntity.getActivityId().equals(event.getActivityId())) {
                    actViewModel.getGroupActLiveData().setValue(new GroupActEntity(event.getActivityId(), "", 0, 0, 0, 0, 0, "", ""));
                }
            }
            break;
            case "TERMINATE_GROUP_ACTIVITY": {
                // 取消或终止集口令活动
                LogUtil.INSTANCE.d("活动:TERMINATE_GROUP_ACTIVITY" + event.getActivityId());
                GroupActEntity groupActEntity = actViewModel.getGroupActLiveData().getValue();
                // A terminate event clears the held group activity only for a matching id.
                if (groupActEntity != null && groupActEntity.getActivityId().equals(event.getActivityId())) {
                    actViewModel.getGroupActLiveData().setValue(null);
                }
            }
            break;
        }
    }

    /**
     * Queues a notice (isInit true) or re-shows the queue head (isInit false), and displays it for
     * 10 seconds when nothing is on screen. A notice that arrives during another one only waits.
     * For example, with A then B, A shows at once; after 10 s A is removed and B shows through the
     * recursive call; after B the panel hides.
     */
    private void setShowNotice(boolean isInit, String content, int noticeType) {
        noticeCountDownTimer = new LiveNoticeCountDownTimer(10000, 1000, () -> {
            isShowNotice = false;
            noticeList.remove(0);
            noticeTypeList.remove(0);
            if (noticeList.size() > 0) {
                setShowNotice(false, noticeList.get(0), noticeTypeList.get(0));
            } else {
                cl_notice_message.setVisibility(View.GONE);
                noticeCountDownTimer.cancel();
            }
        });
        if (isInit) {
            noticeList.add(content);
            noticeTypeList.add(noticeType);
        }
        if (!isShowNotice) {
            cl_notice_message.setVisibility(View.VISIBLE);
            // 类型2为助理公告，需加前缀
            String noticeContent = noticeType == 2 ? getResources().getString(R.string.live_assistant_notice) + content : content;
            tv_notice_message.setText(noticeContent);
            // A TextView scrolls as a marquee only while selected or focused, so it is selected
            // here for layouts that use marquee ellipsizing.
            tv_notice_message.setSelected(true);
            isShowNotice = true;
            noticeCountDownTimer.start();
        }
    }

    /**
     * Logs in to the shared room, then creates the room with roomId and cmdRoomId. On success
     * roomId takes the id returned by the callback. A login or creation error shows a dialog whose
     * only button closes the screen.
     */
    private void initIMLogin() {
        mMLVBLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                // 登录失败
                LivePreviewActivity.this.showIMErrorDialog(errorCode, errorInfo);
            }

            @Override
            public void onSuccess() {
                // 登录成功
                LogUtil.INSTANCE.i("[Activity]LiveRoom初始化成功,userID={%s}" + userId);

                RoomInfo roomInfo = new RoomInfo();
                roomInfo.roomInfo = userName;
                mMLVBLiveRoom.createRoom(1, roomId, cmdRoomId, roomInfo.roomInfo, new IMLVBLiveRoomListener.CreateRoomCallback() {
                    @Override
                    public void onSuccess(String roomID) {
                        // 创建房间成功
                        roomId = roomID;
                        LogUtil.INSTANCE.i("onSuccess->roomId=" + roomId);
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        // 创建房间失败
                        LivePreviewActivity.this.showIMErrorDialog(errorCode, errorInfo);
                    }
                });
            }

        });
    }

    /**
     * Logs the code and message, then offers a single confirm button that finishes the activity.
     */
    private void showIMErrorDialog(int errorCode, String errorInfo) {
        LogUtil.INSTANCE.i("errCode=" + errorCode + "---errInfo=" + errorInfo);
        LiveLeaveDialog dialog = new LiveLeaveDialog.Builder(this)
                .setMessage(R.string.live_im_login_fail_message)
                .setButton2(R.string.confirm, dialog1 -> {
                    dialog1.dismiss();
                    finish();
                }).create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    //开启预览
    private void startPreview() {
        // Runs on every onResume. Starts the camera preview in the video view and calls
        // switchCamera when the saved choice is the rear camera, which relies on the preview
        // opening on the front camera. It then applies the beauty levels and sets the mirror icon
        // from the active camera's flag.
        if (!isPermission) {
            isPermission = true;
            checkPublishPermission();
        } else {
            mLivePusher.startCameraPreview(mPusherView);
            if (!mFrontCamera) {
                mLivePusher.switchCamera();
            }
            mLivePusher.setBeautyFilter(0, mBeautyLevel, mWhiteLevel, mRuddyLevel);
            iv_mirror_page.setImageResource(mFrontCamera ? (isMirrorFront ? R.drawable.live_preview_mirrored_page_ic : R.drawable.live_preview_mirror_page_ic) : (isMirrorRear ? R.drawable.live_preview_mirrored_page_ic : R.drawable.live_preview_mirror_page_ic));
            LogUtil.INSTANCE.i("startPreview--" + "mFrontCamera=" + mFrontCamera + ",isMirrorFront=" + isMirrorFront + ",isMirrorRear=" + isMirrorRear);
        }
    }

    /**
     * Updates the start and resume views from a status. 2 and 4 show only the resume button and
     * check the window once, unless an activity screen was opened. 1 enables the start button and
     * checks the window. 3 and 5 disable starting and show the ended or cancelled message. Other
     * values change nothing.
     */
    private void setLiveStatusData(int status) {
        switch (status) {
            case 2:
            case 4:
                if (!mIsPausePushing && !isEnterRedPaper) {
                    cl_live_preview.setVisibility(View.GONE);
                    cl_live_online.setVisibility(View.GONE);
                    tv_live_preview_continue.setVisibility(View.VISIBLE);
                    mIsPausePushing = true;
                    // Setting mIsPausePushing above keeps a later emission from repeating this
                    // branch.
                    setMoreThanTime(Long.parseLong(start_time));
                }
                break;
            case 1:
                cl_live_preview.setVisibility(View.VISIBLE);
                cl_live_online.setVisibility(View.GONE);
                tv_start_live.setEnabled(true);
                tv_start_live.setBackgroundResource(R.drawable.live_preview_stare_btn_bg_select);
                setMoreThanTime(Long.parseLong(start_time));
                break;
            case 3:
            case 5:
                cl_live_preview.setVisibility(View.VISIBLE);
                cl_live_online.setVisibility(View.GONE);
                tv_start_live.setEnabled(false);
                tv_start_live.setBackgroundResource(R.drawable.live_preview_stare_btn_bg_select);
                tv_start_message.setText(status == 3 ? R.string.live_online_ended_message : R.string.live_online_cancel_message);
                tv_start_message.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Enforces a 30-minute window from startTime. For example, with start 10:00 and now 10:10,
     * dif_time is 600000 ms: the toast shows the 10:30 deadline, the warning timer runs 900000 ms
     * (to 10:25) and the thirty timer runs 1200000 ms. Past 30 minutes a status-1 live can no
     * longer be started.
     */
    private void setMoreThanTime(long startTime) {
        long now_time = System.currentTimeMillis();
        long dif_time = now_time - startTime;
        LogUtil.INSTANCE.i("now_time=" + now_time + ",dif_time=" + dif_time);
        // At exactly 30 minutes (1800000 ms) this branch is taken, so no timer is started.
        if (dif_time >= 30 * 60 * 1000) {
            if (liveStatus == 1) {
                tv_start_live.setEnabled(false);
                tv_start_message.setVisibility(View.VISIBLE);
            }
        } else {
            if (liveStatus == 1) {
                if (dif_time >= 25 * 60 * 1000) {
                    TipsToast.INSTANCE.showTips(
                            LiveRoomUtil.getMinuteTime(this, (long) (30 * 60 * 1000), dif_time),
                            Gravity.BOTTOM,
                            0,
                            DensityUtil.INSTANCE.dip2px(32)
                    );
                } else {
                    long cancel_time = startTime + (30 * 60 * 1000);
                    String result = DateUtil.getFormatDatetime(cancel_time, "yyyy-MM-dd HH:mm ");
                    result = String.format(getResources().getString(R.string.live_start_more_than_twenty_five_minute_tips), result);
                    // The deadline toast is skipped while the permission panel is on screen.
                    if (cl_permission.getVisibility() != View.VISIBLE) {
                        TipsToast.INSTANCE.showTips(result,
                                Gravity.BOTTOM,
                                0,
                                DensityUtil.INSTANCE.dip2px(32)
                        );
                    }
                    // A start time in the future gives a negative dif_time and therefore longer
                    // timers; for example, 5 minutes ahead gives a warning timer of 1800000 ms.
                    getTwentyFiveTimer(25 * 60 * 1000 - dif_time).start();
                }
            }
            getThirtyTimer(1, (30 * 60 * 1000) - dif_time).start();
        }
    }

    /**
     * Replaces any running thirty timer. On finish, type 1 disables the start button for a
     * status-1 live and otherwise opens the end screen; type 2, used for a paused live, always
     * opens the end screen with isFromHint true.
     */
    private LiveTimeCountDownTimer getThirtyTimer(int type, long time) {
        cancelThirtyTimer();
        return thirtyTimer = new LiveTimeCountDownTimer(time, 1000, () -> {
            if (type == 1) {
                if (liveStatus == 1) {
                    tv_start_live.setEnabled(false);
                    tv_start_message.setVisibility(View.VISIBLE);
                } else {
                    startLiveEndActivity(true);
                }
            } else {
                startLiveEndActivity(true);
            }
        });
    }

    /**
     * Replaces any running warning timer. On finish it shows the five-minute warning toast, offset
     * by a quarter of the screen height.
     */
    private LiveTimeCountDownTimer getTwentyFiveTimer(long time) {
        cancelTwentyFiveTimer();
        return twentyFiveTimer = new LiveTimeCountDownTimer(time, 1000, () -> {
            int tipsTime = 5;
            int screenHeight = DensityUtil.INSTANCE.getScreenHeight();
            TipsToast.INSTANCE.showTips(String.format(getResources().getString(R.string.live_start_five_minute_tips), String.valueOf(tipsTime)),
                    0,
                    screenHeight / 4
            );
        });
    }

    /**
     * Creates the pusher and its config and restores the camera and mirror choices from MMKV. The
     * defaults are front camera, front mirrored and rear not mirrored. The mirror type and
     * setMirror both follow the active camera's flag; startPush applies the same rule again before
     * pushing.
     */
    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.enableScreenCaptureAutoRotate(mScreenAutoEnable);
        mLivePushConfig.setPauseFlag(3);
        isMirrorFront = MmkvStorage.mmkv.getBoolean("mirror_front_key", true);
        isMirrorRear = MmkvStorage.mmkv.getBoolean("mirror_rear_key", false);
        mFrontCamera = MmkvStorage.mmkv.getBoolean("user_camera_key", true);
        LogUtil.INSTANCE.i("initPusher--mFrontCamera=" + mFrontCamera + ",isMirrorFront=" + isMirrorFront + ",isMirrorRear=" + isMirrorRear);
        // Mirror type 1 turns mirroring on and 2 turns it off, the same values startPush uses.
        mLivePushConfig.setLocalVideoMirrorType((mFrontCamera ? isMirrorFront : isMirrorRear)
                ? 1
                : 2);
        mLivePushConfig.setTouchFocus(isFocusEnable);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setMirror(mFrontCamera ? isMirrorFront : isMirrorRear);
        //水印图片
        mWaterMarkBitmap = decodeResource(getResources(), R.drawable.live_online_watermark_log_ic);
    }

    /**
     * Binds the views and pushes the back button and the top bar below the status bar. It builds
     * the comment list with a leading system tip, connects the shared room to this pusher, creates
     * both input dialogs and registers this activity as the click listener for every control that
     * onClick handles.
     */
    private void initMainView() {
        mPusherView = findViewById(R.id.live_preview_tx_cloud_view);
        ImageView iv_back = findViewById(R.id.live_preview_back_iv);
        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) iv_back.getLayoutParams();
        // The 24 dp margin is added to the status-bar height because the window draws behind the
        // status bar.
        backParams.topMargin = DensityUtil.INSTANCE.dip2px(24) + StatusBarUtil.getStatusBarHeight();
        iv_back.setLayoutParams(backParams);

        ImageView iv_good_list = findViewById(R.id.live_preview_goods_list_iv);
        ImageView iv_switch_camera = findViewById(R.id.live_preview_switch_camera_iv);
        iv_mirror_page = findViewById(R.id.live_preview_mirros_page_iv);
        ImageView iv_set_beauty = findViewById(R.id.live_preview_set_beauty_iv);
        tv_start_live = findViewById(R.id.live_preview_start_tv);
        tv_start_message = findViewById(R.id.live_preview_message_tv);
        tv_start_count_down = findViewById(R.id.live_start_count_down_tv);
        cl_live_preview = findViewById(R.id.cl_live_preview_view);
        cl_live_online = findViewById(R.id.cl_live_online_view);

        ConstraintLayout cl_Live_online_top_bar = findViewById(R.id.cl_Live_online_top_bar);
        tv_thumbs_up_num = findViewById(R.id.live_online_like_tv);
        tv_watch_num = findViewById(R.id.live_online_play_count_tv);
        tv_online_num = findViewById(R.id.live_online_people_tv);

        liveBarrageView = findViewById(R.id.live_barrage_tv);

        //评论列表顶部加系统提示
        mCommentList.add(new LiveOnlineCommentEntity("", "系统提示", "", "", "", getResources().getString(R.string.live_online_comment_head_notice), 1, 0, false));
        rv_live_online_comment = findViewById(R.id.rv_live_online_comment);
        LiveRoomUtil.setRecyclerViewLayoutManager(LivePreviewActivity.this, 1, rv_live_online_comment);
        mLiveCommentAdapter = new LiveCommentAdapter(LivePreviewActivity.this, mCommentList);
        // Tapping a comment opens the no-speak dialog for that comment in roomId. Its callback
        // removes the comment at the position passed with the tap.
        mLiveCommentAdapter.setOnClickListener((entity, pos) -> {
            noSpeakDialogFragment = LiveNoSpeakDialogFragment.newInstance(entity, roomId);
            noSpeakDialogFragment.setListener(() -> {
                mCommentList.remove(pos);
                mLiveCommentAdapter.notifyItemRemoved(pos);
                TipsToast.INSTANCE.showTips(R.string.live_room_delete_comment_success_message);
            });
            noSpeakDialogFragment.show(getSupportFragmentManager(), "noSpeakDialog");
        });
        rv_live_online_comment.setAdapter(mLiveCommentAdapter);
        rv_live_online_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // View.canScrollVertically treats direction 0 like a downward check, so this is
                // true only when the list cannot scroll further down.
                isAutoScroll = !recyclerView.canScrollVertically(0);
            }
        });

        ConstraintLayout cl_live_goods_num = findViewById(R.id.cl_live_online_goods_list);
        tv_live_online_good_num = findViewById(R.id.live_online_goods_num_tv);
        ImageView iv_live_online_close = findViewById(R.id.live_online_close_iv);
        ImageView iv_live_online_activity = findViewById(R.id.live_online_activity_iv);
        ImageView iv_live_online_tools = findViewById(R.id.live_online_tools_iv);
        cl_live_online_mute = findViewById(R.id.live_online_mute_cl);
        tv_live_preview_continue = findViewById(R.id.live_preview_continue_tv);

        cl_live_continue = findViewById(R.id.live_online_continue_cl);
        tv_live_continue = findViewById(R.id.live_online_continue_tv);
        tv_live_online_state = findViewById(R.id.tv_live_online_state);
        cl_live_online_wifi = findViewById(R.id.cl_live_online_wifi);
        iv_live_online_wifi = findViewById(R.id.iv_live_online_wifi);
        tv_live_online_wifi = findViewById(R.id.tv_live_online_wifi);
        iv_pk_rank = findViewById(R.id.live_online_pk_rank_iv);
        cl_red_paper = findViewById(R.id.live_online_red_paper_red_cl);
        tv_red_paper = findViewById(R.id.live_online_red_paper_red_tv);
        cl_leave_end_live = findViewById(R.id.live_online_leave_end_choice_cl);
        tv_leave_live = findViewById(R.id.live_online_leave_end_choice_leave_tv);
        tv_end_live = findViewById(R.id.live_online_leave_end_choice_end_tv);

        LinearLayout ll_live_preview_definition = findViewById(R.id.live_preview_definition_ll);
        tv_definition = findViewById(R.id.live_preview_definition_tv);

        cl_widget_left = findViewById(R.id.cl_widget_left);
        cl_widget_right = findViewById(R.id.cl_widget_right);
        tv_widget_confirm = findViewById(R.id.tv_widget_confirm);

        tv_widget_left_title = findViewById(R.id.tv_widget_left_title);
        tv_widget_left_content = findViewById(R.id.tv_widget_left_content);
        tv_widget_right_title = findViewById(R.id.tv_widget_right_title);
        tv_widget_right_content = findViewById(R.id.tv_widget_right_content);

        iv_widget_left_delete = findViewById(R.id.iv_widget_left_delete);
        iv_widget_right_delete = findViewById(R.id.iv_widget_right_delete);

        iv_widget_move_left = findViewById(R.id.iv_widget_move_left);
        iv_widget_move_right = findViewById(R.id.iv_widget_move_right);

        cl_notice_message = findViewById(R.id.cl_notice_message);
        tv_notice_message = findViewById(R.id.tv_notice_message);
        tv_bad_net = findViewById(R.id.live_online_bad_net_work_tips);

        /*--------获取权限---------*/
        cl_permission = findViewById(R.id.live_preview_check_permission_cl);
        tv_permission_camera = findViewById(R.id.live_online_permission_camera_tv);
        iv_permission_camera = findViewById(R.id.live_online_permission_camera_iv);
        tv_permission_record = findViewById(R.id.live_online_permission_record_audio_tv);
        iv_permission_record = findViewById(R.id.live_online_permission_record_audio_iv);
        ImageView iv_close = findViewById(R.id.live_online_permission_close_iv);
        // Closing the permission panel closes the whole screen.
        iv_close.setOnClickListener(view -> {
            finish();
        });

        // The room is a shared instance tied to the application context; onDestroy destroys it and
        // logs out of it.
        mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        mMLVBLiveRoom.setLivePusher(mLivePusher);
        mTextMsgInputDialog = new TextMsgInputDialog(LivePreviewActivity.this, R.style.InputDialog);
        mTextMsgInputDialog.setmOnTextSendListener((msg, tanmuOpen) -> {
            // Typed messages go to cmdRoomId, not to roomId.
            mMLVBLiveRoom.sendRoomTextMsg(1, msg, cmdRoomId, () -> {
                LogUtil.INSTANCE.e("sendRoomTextMsg==>onSuccess");
            });
        });
        mWidgetInputDialog = new LiveWidgetInputDialog(LivePreviewActivity.this, R.style.InputDialog);
        iv_back.setOnClickListener(LivePreviewActivity.this);
        iv_good_list.setOnClickListener(LivePreviewActivity.this);
        iv_switch_camera.setOnClickListener(LivePreviewActivity.this);
        iv_mirror_page.setOnClickListener(LivePreviewActivity.this);
        iv_set_beauty.setOnClickListener(LivePreviewActivity.this);
        tv_start_live.setOnClickListener(LivePreviewActivity.this);
        cl_live_goods_num.setOnClickListener(LivePreviewActivity.this);
        iv_live_online_close.setOnClickListener(LivePreviewActivity.this);
        iv_live_online_activity.setOnClickListener(LivePreviewActivity.this);
        iv_live_online_tools.setOnClickListener(LivePreviewActivity.this);
        tv_live_continue.setOnClickListener(LivePreviewActivity.this);
        tv_live_preview_continue.setOnClickListener(LivePreviewActivity.this);
        iv_pk_rank.setOnClickListener(LivePreviewActivity.this);
        cl_red_paper.setOnClickListener(LivePreviewActivity.this);
        cl_leave_end_live.setOnClickListener(LivePreviewActivity.this);
        tv_leave_live.setOnClickListener(LivePreviewActivity.this);
        tv_end_live.setOnClickListener(LivePreviewActivity.this);

        //权限
        tv_permission_camera.setOnClickListener(LivePreviewActivity.this);
        tv_permission_record.setOnClickListener(LivePreviewActivity.this);
        //可视化
        iv_widget_left_delete.setOnClickListener(LivePreviewActivity.this);
        iv_widget_right_delete.setOnClickListener(LivePreviewActivity.this);

        iv_widget_move_left.setOnClickListener(LivePreviewActivity.this);
        iv_widget_move_right.setOnClickListener(LivePreviewActivity.this);

        tv_widget_confirm.setOnClickListener(LivePreviewActivity.this);
        tv_widget_left_title.setOnClickListener(LivePreviewActivity.this);
        tv_widget_left_content.setOnClickListener(LivePreviewActivity.this);
        tv_widget_right_title.setOnClickListener(LivePreviewActivity.this);
        tv_widget_right_content.setOnClickListener(LivePreviewActivity.this);

        cl_permission.setOnClickListener(LivePreviewActivity.this);
        ll_live_preview_definition.setOnClickListener(LivePreviewActivity.this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cl_Live_online_top_bar.getLayoutParams();
        params.topMargin = DensityUtil.INSTANCE.dip2px(4) + StatusBarUtil.getStatusBarHeight();
        cl_Live_online_top_bar.setLayoutParams(params);
    }

    /**
     * Registers a phone-state listener built around the pusher for call-state changes and records
     * the network type at start; unInitPhoneListener removes the listener in onDestroy.
     */
    private void initListener() {
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        mNetWorkType = NetworkStatus.INSTANCE.getNetworkType(this);
    }

    //需要userSig， userID初始化化LiveRoom
    private void getLoginInfo() {
        // Intent values replace the defaults only when they are non-empty, except status and plan
        // id, which are taken whenever an entity is present. Without an entity planId stays 0, and
        // startRTMPPush rejects that.
        LivePreviewEntity entity = getIntent().getParcelableExtra("livePreviewEntity");
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getStartTime())) {
                start_time = entity.getStartTime();
            }
            if (!TextUtils.isEmpty(entity.getImChatId())) {
                roomId = entity.getImChatId();
            }
            if (!TextUtils.isEmpty(entity.getCmdImChatId())) {
                cmdRoomId = entity.getCmdImChatId();
            }
            if (!TextUtils.isEmpty(entity.getPushUrl())) {
                inputUrl = entity.getPushUrl();
            }
            liveStatus = entity.getLiveStatus();
            planId = entity.getPlanId();
        }

        // Starts as the logged-in anchor id; the user-info response can replace it below.
        userId = LoginManager.INSTANCE.getLoginData().getAnchorId();
        mMainViewModel.queryUserInfo(null, null);
        // Each user-info emission with a nonzero anchor id requests the user signature and the
        // live details. The IM chain continues through getRoomInfo only when userName is
        // non-empty; otherwise a failure toast is shown.
        mMainViewModel.getUserInfoLiveData().observe(this, anchorInfo -> {
            if (anchorInfo != null) {
                if (!TextUtils.isEmpty(anchorInfo.getNickname())) {
                    userName = anchorInfo.getNickname();
                    LogUtil.INSTANCE.i("getUserInfoLiveData==userName=" + userName);
                }
                if (!TextUtils.isEmpty(anchorInfo.getHeadUrl())) {
                    userAvatar = anchorInfo.getHeadUrl();
                    LogUtil.INSTANCE.i("getUserInfoLiveData==userAvatar=" + userAvatar);
                }
                if (anchorInfo.getAnchorId() != 0) {
                    anchorId = anchorInfo.getAnchorId();
                    // userId is set to the anchor id as a string, so IM login uses the same id the
                    // signature was requested for.
                    if (TextUtils.isEmpty(userId) || !TextUtils.equals(userId, String.valueOf(anchorId))) {
                        userId = String.valueOf(anchorId);
                    }
                    LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--getLoginInfo---获取用户信息--getLiveRoomUserSig接口调用--userId-" + userId + "--userName--" + userName, true);
                    this.getViewModel().getLiveRoomUserSig(userId);
                    getViewModel().searchLiveOnlineDetails(planId, anchorId);
                    LogUtil.INSTANCE.i("getUserInfoLiveData==anchorId=" + anchorId);
                }
                if (!TextUtils.isEmpty(userName)) {
                    getRoomInfo();
                } else {
                    TipsToast.INSTANCE.showTips(R.string.live_online_login_info_fail_message);
                }
            } else {
                TipsToast.INSTANCE.showTips(R.string.live_online_login_info_fail_message);
            }
        });
    }

    /**
     * 初始化截止到当前时间正在进行的所有活动
     */
    private void getInProgressActivity() {
        // Queries the activities running for the plan. Both observers recompute the badge on any
        // change, whether it comes from this query, an IM event or an activity result.
        actViewModel.queryInProgressActivity(planId);

        actViewModel.getCommandActLiveData().observe(this, commandActEntity -> refreshActStatus());

        actViewModel.getGroupActLiveData().observe(this, groupActEntity -> refreshActStatus());
    }

    /**
     * Counts one for a held command activity and one for a held group activity, so the badge shows
     * 1 or 2 and hides at 0.
     */
    private void refreshActStatus() {
        int actNum = 0;

        if (actViewModel.getCommandActLiveData().getValue() != null) {
            actNum += 1;
        }

        if (actViewModel.getGroupActLiveData().getValue() != null) {
            actNum += 1;
        }

        if (actNum > 0) {
            cl_red_paper.setVisibility(View.VISIBLE);
            tv_red_paper.setText(String.valueOf(actNum));
        } else {
            cl_red_paper.setVisibility(View.GONE);
            tv_red_paper.setText("");
        }
    }

    /**
     * Handles the response to each fetchLiveOnlineData call. Room ids and the push URL are
     * refreshed from non-empty values, then is_start picks the follow-up. The field is read when
     * the response arrives, so it has to be set before the fetch and not changed while the request
     * is pending.
     */
    private void getLiveOnLineData() {
        getViewModel().getLiveOnlineData().observe(this, entity -> {
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getImChatId())) {
                    roomId = entity.getImChatId();
                }
                if (!TextUtils.isEmpty(entity.getCmdImChatId())) {
                    cmdRoomId = entity.getCmdImChatId();
                }
                if (!TextUtils.isEmpty(entity.getPushUrl())) {
                    inputUrl = entity.getPushUrl();
                }
                LogUtil.INSTANCE.i("getLiveOnlineData()===is_start=" + is_start);
                if (is_start == 1) {
                    // For is_start 1, a 3500 ms countdown with 1000 ms ticks runs over the count
                    // text, then the online view shows and the push starts. A failed start
                    // finishes the activity and a successful one loads the widget. Comments are
                    // loaded right away, and the start-window timers are cancelled because the
                    // live is now on.
                    mCountDownTimer = new LiveCountDownTimer(3500L, 1000L, tv_start_count_down, () -> {
                        cl_live_online.setVisibility(View.VISIBLE);
                        if (!startRTMPPush()) {
                            finish();
                        } else {
                            getWidgetInfo();
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                        }
                    });
                    LiveRoomUtil.setAlphaScale(tv_start_count_down);
                    mCountDownTimer.start();
                    getViewModel().getLiveRoomComment(roomId);
                    LiveRoomUtil.setOnChangeListener(getViewModel(), mCommentList, mLiveCommentAdapter);
                    cancelTwentyFiveTimer();
                    cancelThirtyTimer();
                } else if (is_start == 2) {
                    // For is_start 2 (paused), the resume panel shows and fresh 25- and 30-minute
                    // timers start from now, so a pause that is not resumed within 30 minutes ends
                    // the live.
                    cl_live_continue.setVisibility(View.VISIBLE);
                    getTwentyFiveTimer(25 * 60 * 1000).start();
                    getThirtyTimer(2, 30 * 60 * 1000).start();
                    mIsPushing = false;
                    if (dialog_tools != null) {
                        dialog_tools.dismiss();
                    }
                } else if (is_start == 4) {
                    // For is_start 4, the server has taken the end, so the end screen opens
                    // without the isEnd flag.
                    startLiveEndActivity(false);
                }
                LogUtil.INSTANCE.i("getLiveOnlineData===roomId=" + roomId + "===\ninputUrl=" + inputUrl);
            } else {
                LogUtil.INSTANCE.i("getLiveOnlineData===onChange=null");
            }
        });
    }

    //获取挂件
    private void getWidgetInfo() {
        // Queries widgets for this plan and shows the first one returned in display mode on its
        // side. The widget-id observer stores the id sent back after a create and hides the edit
        // icons of the current side.
        List<Long> planIds = new ArrayList<Long>();
        planIds.add(planId);
        getViewModel().queryLiveWidget(planIds);
        getViewModel().getLiveWidgetEntity().observe(this, entity -> {
            if (entity != null && entity.getWidgets().size() > 0) {
                LiveWidgetEntity liveWidgetEntity = entity.getWidgets().get(0);
                if (liveWidgetEntity != null) {
                    widgetEntity = liveWidgetEntity;
                    widgetId = widgetEntity.getWidgetId();
                    widgetPos = widgetEntity.getPos();
                    widgetPosFinal = widgetEntity.getPos();
                    if (widgetEntity.getPos() == 1) {
                        cl_widget_left.setVisibility(View.VISIBLE);
                        cl_widget_right.setVisibility(View.GONE);
                        tv_widget_left_title.setText(widgetEntity.getTitle());
                        tv_widget_left_content.setText(widgetEntity.getContent());
                    } else {
                        cl_widget_left.setVisibility(View.GONE);
                        cl_widget_right.setVisibility(View.VISIBLE);
                        tv_widget_right_title.setText(widgetEntity.getTitle());
                        tv_widget_right_content.setText(widgetEntity.getContent());
                    }
                    widgetPosFinal = widgetPos;
                }
            }
        });
        // An empty id leaves widgetId unchanged.
        getViewModel().getLiveWidgetId().observe(this, widgetId -> {
            if (!TextUtils.isEmpty(widgetId)) {
                this.widgetId = Long.parseLong(widgetId);
                if (widgetPos == 1) {
                    iv_widget_move_right.setVisibility(View.GONE);
                    iv_widget_left_delete.setVisibility(View.GONE);
                } else {
                    iv_widget_move_left.setVisibility(View.GONE);
                    iv_widget_right_delete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Dispatches on view id. A control reaches this method only if initMainView registered it with
     * this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_preview_back_iv:
                // During a push the back button asks to end the live; otherwise it just closes the
                // screen.
                if (mIsPushing) {
                    onLiveEnd();
                } else {
                    finish();
                }
                break;
            case R.id.live_preview_goods_list_iv:
            case R.id.cl_live_online_goods_list:
                showGoodList();
                break;
            case R.id.live_online_close_iv:
                // Close during a pause (resume panel showing) goes straight to the end
                // confirmation; otherwise it opens the leave-or-end choice panel.
                if (cl_live_continue.getVisibility() == View.VISIBLE) {
                    onLiveEnd();
                } else {
                    cl_leave_end_live.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.live_online_leave_end_choice_cl:
                cl_leave_end_live.setVisibility(View.GONE);
                break;
            case R.id.live_online_leave_end_choice_leave_tv:
                cl_leave_end_live.setVisibility(View.GONE);
                // The online count is inserted into the message and colored from index 3 to 3 plus
                // its length; for example, count "25" colors characters 3 to 5. Confirming "pause"
                // goes through onLivePause.
                String numText = tv_online_num.getText().toString();
                String content = String.format(getResources().getString(R.string.live_online_end_message), numText);
                SpannableStringBuilder leaveNum = StringUtil.setSpannableColor(this, content, 3, numText.length() + 3, R.color.color_fe4b33);
                leaveDialog = new LiveLeaveDialog.Builder(this)
                        .setMessage(leaveNum)
                        .setButton1(R.string.base_cancel, dialog -> dialog.dismiss())
                        .setButton2(R.string.live_pause, dialog -> {
                            dialog.dismiss();
                            onLivePause();
                        }).create();
                leaveDialog.show();
                break;
            case R.id.live_online_leave_end_choice_end_tv:
                cl_leave_end_live.setVisibility(View.GONE);
                onLiveEnd();
                break;
            case R.id.live_preview_switch_camera_iv:
                flip();
                break;
            case R.id.live_preview_mirros_page_iv:
                mirror();
                break;
            case R.id.live_preview_set_beauty_iv:
                showBeautyDialog();
                break;
            case R.id.live_preview_start_tv:
                startLive();
                tv_start_live.removeCallbacks(null);
                break;
            case R.id.live_online_tools_iv:
                showToolsPopup();
                break;
            case R.id.live_online_activity_iv:
                showLiveActivityDialog();
                break;
            case R.id.live_online_pk_rank_iv:
                showPKRank();
                break;
            case R.id.live_online_red_paper_red_cl:
                showActDialog();
                break;
            case R.id.live_preview_definition_ll:
                showDefinitionPopup();
                break;
            case R.id.live_online_continue_tv:
                // Resume is refused while offline. Confirming goes through the performance and
                // network checks with type 2, which ends in onLineContinuePush.
                if (!mIsNetWorkConnection) {
                    TipsToast.INSTANCE.showTips(R.string.live_online_network_request_error_message);
                    return;
                }
                LiveLeaveDialog dialog = new LiveLeaveDialog.Builder(this)
                        .setMessage(R.string.live_continue_live_tips)
                        .setButton1(R.string.cancel, dialog1 -> dialog1.dismiss())
                        .setButton2(R.string.live_resume_live, dialog1 -> {
                            dialog1.dismiss();
                            showBadPerformance(2);
                        }).create();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.live_preview_continue_tv:
                // Resume for a live that was already paused on entry. It hides the button and goes
                // through startLive, so the same checks as a first start apply and the fetch uses
                // is_start 1.
                LiveLeaveDialog dialog2 = new LiveLeaveDialog.Builder(this)
                        .setMessage(R.string.live_continue_live_tips)
                        .setButton1(R.string.cancel, dialog1 -> dialog1.dismiss())
                        .setButton2(R.string.live_resume_live, dialog1 -> {
                            dialog1.dismiss();
                            tv_live_preview_continue.setVisibility(View.GONE);
                            startLive();
                        }).create();
                if (!dialog2.isShowing()) {
                    dialog2.show();
                }
                break;
            case R.id.live_online_permission_camera_tv:
                // Camera uses request code 100 and audio uses 101, and onRequestPermissionsResult
                // matches on them. Once both are granted, tapping either row hides the panel.
                if (!isCameraPermission) {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                } else if (isRecordPermission) {//已获取Camera权限
                    cl_permission.setVisibility(View.GONE);
                }
                break;
            case R.id.live_online_permission_record_audio_tv:
                if (!isRecordPermission) {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                } else if (isCameraPermission) {//已获取recordAudio权限
                    cl_permission.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_widget_left_delete:
            case R.id.iv_widget_right_delete:
                // Delete hides all edit icons first. For a saved widget a delete request is sent,
                // and only its own result, guarded by isWidgetDeleting, hides the widget. An
                // unsaved widget's panels are simply hidden.
                iv_widget_left_delete.setVisibility(View.GONE);
                iv_widget_right_delete.setVisibility(View.GONE);
                iv_widget_move_left.setVisibility(View.GONE);
                iv_widget_move_right.setVisibility(View.GONE);
                if (widgetId != 0) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(widgetId);
                    isWidgetDeleting = false;
                    // Earlier observers are removed so that repeated deletes do not run several
                    // handlers for one result.
                    getViewModel().getLiveWidgetDelete().removeObservers(this);
                    getViewModel().getLiveWidgetDelete().observe(this, isSuccess -> {
                        if (!isWidgetDeleting) {
                            return;
                        }
                        isWidgetDeleting = false;
                        if (isSuccess) {
                            TipsToast.INSTANCE.showTips(R.string.delete_widget_success_message);
                            hintWidgetInfo();
                        }
                    });
                    isWidgetDeleting = true;
                    getViewModel().deleteLiveWidget(planId, ids);
                } else {
                    cl_widget_left.setVisibility(View.GONE);
                    cl_widget_right.setVisibility(View.GONE);
                    tv_widget_confirm.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_widget_move_left:
                // Moving only changes widgetPos and copies the texts across; nothing is saved
                // until confirm.
                widgetPos = 1;
                cl_widget_left.setVisibility(View.VISIBLE);
                cl_widget_right.setVisibility(View.GONE);
                iv_widget_left_delete.setVisibility(View.VISIBLE);
                iv_widget_move_right.setVisibility(View.VISIBLE);
                tv_widget_left_content.setText(tv_widget_right_content.getText());
                tv_widget_left_title.setText(tv_widget_right_title.getText());
                break;
            case R.id.iv_widget_move_right:
                widgetPos = 2;
                cl_widget_left.setVisibility(View.GONE);
                cl_widget_right.setVisibility(View.VISIBLE);
                iv_widget_right_delete.setVisibility(View.VISIBLE);
                iv_widget_move_left.setVisibility(View.VISIBLE);
                tv_widget_right_content.setText(tv_widget_left_content.getText());
                tv_widget_right_title.setText(tv_widget_left_title.getText());
                break;
            // Confirm keeps each entered text unless it is empty or still the hint. In that case
            // the default title or content is shown and sent, so an untouched new widget is saved
            // with the default title and content.
            case R.id.tv_widget_confirm:
                tv_widget_confirm.setVisibility(View.GONE);
                String titleNormal = getResources().getString(R.string.widget_normal_title);
                String contentNormal = getResources().getString(R.string.widget_normal_content);
                String titleHint = getResources().getString(R.string.live_widget_title_hint);
                String contentHint = getResources().getString(R.string.live_widget_content_hint);
                if (widgetPos == 1) {
                    if (!TextUtils.isEmpty(tv_widget_left_title.getText()) && !TextUtils.equals(tv_widget_left_title.getText(), titleHint)) {
                        titleNormal = tv_widget_left_title.getText().toString();
                    } else {
                        tv_widget_left_title.setText(titleNormal);
                    }
                    if (!TextUtils.isEmpty(tv_widget_left_content.getText()) && !TextUtils.equals(tv_widget_left_content.getText(), contentHint)) {
                        contentNormal = tv_widget_left_content.getText().toString();
                    } else {
                        tv_widget_left_content.setText(contentNormal);
                    }
                } else {
                    if (!TextUtils.isEmpty(tv_widget_right_title.getText()) && !TextUtils.equals(tv_widget_right_title.getText(), titleHint)) {
                        titleNormal = tv_widget_right_title.getText().toString();
                    } else {
                        tv_widget_right_title.setText(titleNormal);
                    }
                    if (!TextUtils.isEmpty(tv_widget_right_content.getText()) && !TextUtils.equals(tv_widget_right_content.getText(), contentHint)) {
                        contentNormal = tv_widget_right_content.getText().toString();
                    } else {
                        tv_widget_right_content.setText(contentNormal);
                    }
                }
                // widgetId 0 creates a widget, and its id arrives through the getLiveWidgetId
                // observer. Otherwise an update is sent; success commits widgetPos into
                // widgetPosFinal, and failure puts the panel back on the last confirmed side.
                if (widgetId == 0) {
                    getViewModel().createLiveWidget(planId, anchorId, widgetPos, titleNormal, contentNormal);
                } else {
                    isWidgetUpdating = false;
                    getViewModel().getLiveWidgetUpdate().removeObservers(this);
                    getViewModel().getLiveWidgetUpdate().observe(this, isSuccess -> {
                        if (!isWidgetUpdating) {
                            return;
                        }
                        isWidgetUpdating = false;
                        if (isSuccess) {
                            if (widgetPos == 1) {
                                iv_widget_left_delete.setVisibility(View.GONE);
                                iv_widget_move_right.setVisibility(View.GONE);
                            } else {
                                iv_widget_right_delete.setVisibility(View.GONE);
                                iv_widget_move_left.setVisibility(View.GONE);
                            }
                            widgetPosFinal = widgetPos;
                            tv_widget_confirm.setVisibility(View.GONE);
                        } else {
                            if (widgetPosFinal == 1) {
                                cl_widget_left.setVisibility(View.VISIBLE);
                                cl_widget_right.setVisibility(View.GONE);
                                iv_widget_left_delete.setVisibility(View.GONE);
                                iv_widget_move_right.setVisibility(View.GONE);
                            } else {
                                cl_widget_left.setVisibility(View.GONE);
                                cl_widget_right.setVisibility(View.VISIBLE);
                                iv_widget_right_delete.setVisibility(View.GONE);
                                iv_widget_move_left.setVisibility(View.GONE);
                            }
                            tv_widget_confirm.setVisibility(View.GONE);
                        }
                    });
                    isWidgetUpdating = true;
                    getViewModel().updateLiveWidget(planId, widgetId, widgetPos, titleNormal, contentNormal);
                }
                break;
            // Each text opens the input dialog with a field code: 1 left title, 2 left content, 3
            // right title, 4 right content.
            case R.id.tv_widget_left_title:
                showWidgetKeyBoard(1);
                break;

            case R.id.tv_widget_left_content:
                showWidgetKeyBoard(2);
                break;
            case R.id.tv_widget_right_title:
                showWidgetKeyBoard(3);
                break;
            case R.id.tv_widget_right_content:
                showWidgetKeyBoard(4);
                break;
            default:
                break;
        }
    }

    /**
     * 判断直播性能来提示
     */
    private void showBadPerformance(int type) {
        // type 1 is a first start and type 2 a resume. On a device judged slow the anchor is asked
        // first: yes goes on to the network check with the same type, and no only closes the
        // dialog.
        if (LiveRoomUtil.isBadPerformance(this)) {
            new LiveLeaveDialog.Builder(this).setMessage(R.string.is_bad_performance_message).setButton1(R.string.yes, dialog -> {
                dialog.dismiss();
                showNotWifiDialog(type);
            }).setButton2(R.string.no, dialog -> dialog.dismiss()).create().show();
        } else {
            showNotWifiDialog(type);
        }
    }

    /**
     * 更多功能
     */
    private void showLiveActivityDialog() {
        // Dereferences liveEntity, so the live details must already be loaded. The chosen type
        // opens the PK rank, lucky draw, group buy or coupon flow.
        LiveActivityDialog activityDialog = LiveActivityDialog.Companion.newInstance(liveEntity.isTrainLive());
        activityDialog.show(getSupportFragmentManager(), LiveActivityDialog.class.getSimpleName());

        activityDialog.setActivityClickCall(type -> {
            switch (type) {
                case TOTAL_LIST:
                    liveTotalList();
                    break;
                case LUCKY:
                    liveLucky();
                    break;
                case GROUP_GAVE:
                    liveGroupGave();
                    break;
                case ISSUE_COUPONS:
                    issueCoupons();
                    break;
            }
            return null;
        });
    }

    /**
     * Marks an activity screen as open so leaving for it does not pause the push. If a PK rank
     * with a name is loaded it is shown, copied with null prize and category lists replaced by
     * empty ones; otherwise the template picker opens.
     */
    private void liveTotalList() {
        setEnterActivity();
        ActDetailEntity value = pkRankShowViewModel.getRankDetailLiveData().getValue();
        if (value != null && !TextUtils.isEmpty(value.getActivityName())) {
            ActDetailEntity actDetailEntity = new ActDetailEntity(
                    value.getActivityDesc(),
                    value.getActivityName(),
                    value.getAnchorId(),
                    value.getNewFollowerPrize() == null ? new ArrayList<>() : value.getNewFollowerPrize(),
                    value.getPkId(),
                    value.getPopularityPrize() == null ? new ArrayList<>() : value.getPopularityPrize(),
                    value.getRankCategory() == null ? new ArrayList<>() : value.getRankCategory(),
                    value.getInteractionPrize() == null ? new ArrayList<>() : value.getInteractionPrize()
            );

            PKRankViewActivity.Companion.startActivity(this, actDetailEntity);
        } else {
            PKRankTemplateRepositoryActivity.Companion.startActivity(LivePreviewActivity.this, "type_select", null);
        }
    }

    /**
     * A new command lottery is allowed only when none is held or its draw time has passed;
     * otherwise a toast is shown.
     */
    private void liveLucky() {
        CmdActEntity value = actViewModel.getCommandActLiveData().getValue();
        if (value == null || value.getLotteryTime() <= System.currentTimeMillis()) {
            setEnterActivity();
            CmdActCreateActivity.startActivity(this, planId);
        } else {
            TipsToast.INSTANCE.showTips(R.string.prize_create_activity_tips);
        }
    }

    /**
     * Only one group activity at a time. liveEntity has to be loaded for the plan id and title.
     */
    private void liveGroupGave() {
        if (actViewModel.getGroupActLiveData().getValue() != null) {
            TipsToast.INSTANCE.showTips(R.string.groupact_create_activity_tips);
            return;
        }

        setEnterActivity();

        GroupActCreateActivity.startActivity(this, liveEntity.getPlanId(), liveEntity.getTitle());
    }

    private void issueCoupons() {
        showCouponSend();
    }

    /**
     * Called from the delayed message. It shows the dialog only if the network is still down and
     * no such dialog is on screen. Acknowledging it pauses the push, and while offline that shows
     * the resume panel locally.
     */
    private void showNoNetDialog() {
        if (!mIsNetWorkConnection) {
            if (noNetWorkDialog == null || !noNetWorkDialog.isShowing()) {
                noNetWorkDialog = new LiveLeaveDialog.Builder(LivePreviewActivity.this)
                        .setMessage(R.string.live_online_no_net_try_live_message)
                        .setButton2(R.string.live_i_know, dialog -> {
                            dialog.dismiss();
                            //暂停直播
                            onLivePause();
                        }).create();
                if (!noNetWorkDialog.isShowing()) {
                    noNetWorkDialog.show();
                }
            }
        }
    }

    /**
     * On a known non-Wi-Fi network, the first time only, asks before going on: yes continues and
     * no closes the screen. Type 1 sets is_start 1 and fetches, so the response starts the
     * countdown; type 2 resumes through onLineContinuePush. On Wi-Fi, on an unknown network or
     * after the first prompt it continues at once.
     */
    private void showNotWifiDialog(int type) {
        if (!isNoWifiTips && mNetWorkType != NetworkType.NETWORK_UNKNOWN && mNetWorkType != NetworkType.NETWORK_WIFI) {
            isNoWifiTips = true;
            new LiveLeaveDialog.Builder(LivePreviewActivity.this)
                    .setMessage(R.string.live_online_not_use_wifi_message)
                    .setButton1(R.string.yes, dialog -> {
                        dialog.dismiss();
                        if (type == 1) {
                            is_start = 1;
                            getViewModel().fetchLiveOnlineData(planId, is_start, definition_type);
                            cl_live_preview.setVisibility(View.GONE);
                        } else if (type == 2) {
                            onLineContinuePush();
                        }
                    }).setButton2(R.string.no, dialog -> {
                dialog.dismiss();
                finish();
            }).create().show();
        } else {
            if (type == 1) {
                is_start = 1;
                getViewModel().fetchLiveOnlineData(planId, is_start, definition_type);
                cl_live_preview.setVisibility(View.GONE);
            } else if (type == 2) {
                onLineContinuePush();
            }
        }
    }

    private void showWidgetKeyBoard(int id) {
        // Enters edit mode on the last confirmed side (widgetPosFinal), shows confirm, and opens
        // the full-width input dialog with the tapped text as hint. The send listener is replaced
        // on each call, so input goes to the field tapped last; empty input writes the default
        // title or content.
        widgetInput = id;
        CharSequence hint = null;
        if (id == 1) {
            hint = tv_widget_left_title.getText();
        } else if (id == 2) {
            hint = tv_widget_left_content.getText();
        } else if (id == 3) {
            hint = tv_widget_right_title.getText();
        } else if (id == 4) {
            hint = tv_widget_right_content.getText();
        }
        tv_widget_confirm.setVisibility(View.VISIBLE);
        if (widgetPosFinal == 1) {
            iv_widget_left_delete.setVisibility(View.VISIBLE);
            iv_widget_move_right.setVisibility(View.VISIBLE);
        } else {
            iv_widget_right_delete.setVisibility(View.VISIBLE);
            iv_widget_move_left.setVisibility(View.VISIBLE);
        }
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        if (mWidgetInputDialog.getWindow() != null) {
            WindowManager.LayoutParams params = mWidgetInputDialog.getWindow().getAttributes();
            params.width = display.getWidth();
            mWidgetInputDialog.getWindow().setAttributes(params);
            mWidgetInputDialog.setCancelable(true);
            mWidgetInputDialog.setHint(hint);
            mWidgetInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mWidgetInputDialog.show();
            mWidgetInputDialog.getEditView().setFocusable(true);
            mWidgetInputDialog.getEditView().setFocusableInTouchMode(true);
            mWidgetInputDialog.getEditView().requestFocus();
            InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (m != null) {
                m.hideSoftInputFromWindow(mTextMsgInputDialog.getEditView().getWindowToken(), 0);
            }
            mWidgetInputDialog.setmOnTextSendListener(content -> {
                if (id == 1) {
                    if (!TextUtils.isEmpty(content)) {
                        tv_widget_left_title.setText(content);
                    } else {
                        tv_widget_left_title.setText(getResources().getString(R.string.widget_normal_title));
                    }
                } else if (id == 2) {
                    if (!TextUtils.isEmpty(content)) {
                        tv_widget_left_content.setText(content);
                    } else {
                        tv_widget_left_content.setText(getResources().getString(R.string.widget_normal_content));
                    }
                } else if (id == 3) {
                    if (!TextUtils.isEmpty(content)) {
                        tv_widget_right_title.setText(content);
                    } else {
                        tv_widget_right_title.setText(getResources().getString(R.string.widget_normal_title));
                    }
                } else if (id == 4) {
                    if (!TextUtils.isEmpty(content)) {
                        tv_widget_right_content.setText(content);
                    } else {
                        tv_widget_right_content.setText(getResources().getString(R.string.widget_normal_content));
                    }
                }
            });
        }
    }

    private void onLineContinuePush() {
        // Hides every panel, runs the same 3500 ms countdown as a first start, then shows the
        // online view and resumes.
        cl_live_continue.setVisibility(View.GONE);
        cl_live_preview.setVisibility(View.GONE);
        cl_live_online.setVisibility(View.GONE);
        mCountDownTimer = new LiveCountDownTimer(3500, 1000, tv_start_count_down, () -> {
            cl_live_online.setVisibility(View.VISIBLE);
            onLiveContinue();
            mCountDownTimer = null;
        });
        mCountDownTimer.start();
        LiveRoomUtil.setAlphaScale(tv_start_count_down);
    }

    /**
     * 显示美颜/滤镜弹框
     */
    private void showBeautyDialog() {
        // Created once and reused; the click callback is set again on each show and routes to
        // beauty or filter.
        if (beautyDialog == null) {
            beautyDialog = new BeautyAndFilterDialog(this);
        }
        beautyDialog.setOnClickCall((type, data) -> {
            switch (type) {
                case BEAUTY:
                    beauty(data);
                    break;
                case FILTER:
                    filter(data);
                    break;
            }
            return null;
        });
        beautyDialog.show();
    }

    private void filter(BeautyFilterData data) {
        if (data == null) {
            return;
        }
        // Filter strength is the slider progress divided by 10 through BigDecimalUtils.divFloat2.
        Bitmap fileterBim = DrawableUtil.getAdjustBitmap(this, data.getFilterBitmapId());
        mLivePusher.getBeautyManager().setFilter(fileterBim);
        mLivePusher.getBeautyManager().setFilterStrength(BigDecimalUtils.divFloat2(data.getProgress(), 10L));
    }

    private void beauty(BeautyFilterData data) {
        if (data == null) {
            return;
        }
        // beautyType picks the setting: 0 beauty level (after setting style 0), 1 whiteness, 2 eye
        // scale, 3 face slim, 4 nose slim. Other types are ignored.
        switch (data.getBeautyType()) {
            case 0:
                mLivePusher.getBeautyManager().setBeautyStyle(0);
                mLivePusher.getBeautyManager().setBeautyLevel(data.getProgress());
                break;
            case 1:
                mLivePusher.getBeautyManager().setWhitenessLevel(data.getProgress());
                break;
            case 2:
                mLivePusher.getBeautyManager().setEyeScaleLevel(data.getProgress());
                break;
            case 3:
                mLivePusher.getBeautyManager().setFaceSlimLevel(data.getProgress());
                break;
            case 4:
                mLivePusher.getBeautyManager().setNoseSlimLevel(data.getProgress());
                break;
        }
    }

    private void mirror() {
        // Toggles only the active camera's flag and saves it under that camera's key. The new flag
        // goes to both the config mirror type and setMirror so preview and stream agree, and the
        // icon is updated.
        if (mFrontCamera) {
            isMirrorFront = !isMirrorFront;
        } else {
            isMirrorRear = !isMirrorRear;
        }
        MmkvStorage.mmkv.putBoolean(mFrontCamera ? "mirror_front_key" : "mirror_rear_key", mFrontCamera ? isMirrorFront : isMirrorRear);

        TXLivePushConfig config = mLivePusher.getConfig();
        config.setLocalVideoMirrorType((mFrontCamera ? isMirrorFront : isMirrorRear) ? 1 : 2);
        mLivePusher.setConfig(config);
        mLivePusher.setMirror(mFrontCamera ? isMirrorFront : isMirrorRear);
        iv_mirror_page.setImageResource((mFrontCamera ? isMirrorFront : isMirrorRear) ? R.drawable.live_preview_mirrored_page_ic : R.drawable.live_preview_mirror_page_ic);
    }

    private void flip() {
        LogUtil.INSTANCE.i("showToolsPopup--" + "mFrontCamera=" + mFrontCamera + ",isMirrorFront=" + isMirrorFront + ",isMirrorRear=" + isMirrorRear);
        // Until the last lines mFrontCamera still names the old camera, so the other camera's flag
        // is applied (isMirrorRear when leaving the front). For example, with front mirrored and
        // rear not, switching to rear sets mirror type 2 and the plain icon. Equal flags need no
        // change.
        mLivePusher.switchCamera();
        //切换前后摄像头后，判断前后镜像是否不同，不同则重新设置并刷新镜像按钮
        if (isMirrorRear != isMirrorFront) {
            TXLivePushConfig config = mLivePusher.getConfig();
            config.setLocalVideoMirrorType((mFrontCamera ? isMirrorRear : isMirrorFront) ? 1 : 2);
            mLivePusher.setMirror(mFrontCamera ? isMirrorRear : isMirrorFront);
            mLivePusher.setConfig(config);
            iv_mirror_page.setImageResource(((mFrontCamera ? isMirrorRear : isMirrorFront)) ? R.drawable.live_preview_mirrored_page_ic : R.drawable.live_preview_mirror_page_ic);

            if(dialog_tools != null) {
                dialog_tools.setMirror((mFrontCamera ? isMirrorRear : isMirrorFront));
            }
        }

        // The new camera choice is saved so that initPusher restores it next time.
        mFrontCamera = !mFrontCamera;
        MmkvStorage.mmkv.putBoolean("user_camera_key", mFrontCamera);
    }

    /**
     * 显示PK榜单
     */
    private void showPKRank() {
        LiveOnlineDetailsEntity liveOnlineDetailsEntity = getViewModel().getLiveOnlineDetails().getValue();
        // Needs loaded live details and a PK activity id other than 0. The fragment is created
        // once with the window height and reused; it is added to the shared container on the first
        // show and only shown after that.
        if (liveOnlineDetailsEntity == null) {
            return;
        }
        LiveEntity liveEntity = liveOnlineDetailsEntity.getLive();
        if(liveEntity.getPkActivityId() == 0) {
            TipsToast.INSTANCE.showWarningTips(getString(R.string.pk_rank_no_act));
            return;
        }
        if (pkRankShowFragment == null) {
            pkRankShowFragment = PKRankContainerFragment.Companion.newInstance(getWindow().getDecorView().getHeight(), liveEntity.getPkActivityId(), liveEntity.getPlanId(), 0);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pkRankShowFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom).show(pkRankShowFragment).commit();
        } else {
            transaction.add(R.id.goods_list_fragment_container, pkRankShowFragment)
                    .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                    .show(pkRankShowFragment)
                    .commit();
        }
    }

    private void startLive() {
        // Blocks starting while offline, then runs the performance and network checks with type 1.
        if (!mIsNetWorkConnection) {
            TipsToast.INSTANCE.showTips(R.string.live_online_network_connection_message);
            return;
        }
        if (!isPermission) {
            isPermission = true;
            checkPublishPermission();
        }
        showBadPerformance(1);
    }

    private void onLivePause() {
        LogUtil.INSTANCE.i("IM调用流程--LivePreviewActivity--onLivePause---暂停直播-mIsPushing:" + mIsPushing + "-mIsNetWorkConnection:" + mIsNetWorkConnection, true);
        // Does nothing unless pushing. It mutes without marking a manual mute, pauses the pusher
        // and marks the pause. Offline, the resume panel is shown locally; online, the server is
        // told through is_start 2, whose response shows the panel and starts the timers.
        if (!mIsPushing) {
            return;
        }
        if (!isMuteAudio) {
            isMuteAudio = true;
            mLivePusher.setMute(true);
        }
        mLivePusher.pausePusher();
        mIsPushing = false;
        mIsPausePushing = true;
        if (!mIsNetWorkConnection) {//没有网络时显示继续直播入口
            runOnUiThread(() -> cl_live_continue.setVisibility(View.VISIBLE));
        } else {
            is_start = 2;
            getViewModel().fetchLiveOnlineData(planId, is_start, definition_type);
        }
    }

    private void onLiveContinue() {
        // Reports the live as on again with value 1, but sets is_start to 0 so the response does
        // not start another countdown. It lifts only an automatic mute, resumes the view and
        // pusher, and cancels the pause timers.
        is_start = 0;
        getViewModel().fetchLiveOnlineData(planId, 1, definition_type);
        if (isMuteAudio && !isManualMuteAudio) {
            isMuteAudio = false;
            mLivePusher.setMute(false);
            cl_live_online_mute.setVisibility(View.GONE);
        }
        mPusherView.onResume();
        mLivePusher.resumePusher();
        mIsPushing = true;
        mIsPausePushing = false;
        cancelTwentyFiveTimer();
        cancelThirtyTimer();
    }

    private void onLiveEnd() {
        // Asks for confirmation with the same colored online-count message as leaving; the end
        // itself still depends on the server check in checkLiveCanBefinished.
        String numText = tv_online_num.getText().toString();
        String content = String.format(getResources().getString(R.string.live_online_end_message), numText);
        SpannableStringBuilder leaveNum = StringUtil.setSpannableColor(this, content, 3, numText.length() + 3, R.color.color_fe4b33);
        LiveLeaveDialog.Builder builder = new LiveLeaveDialog.Builder(this);
        builder.setMessage(leaveNum);
        builder.setButton1(R.string.base_cancel, dialog -> dialog.dismiss());
        builder.setButton2(R.string.live_end, dialog -> {
            dialog.dismiss();
            checkLiveCanBefinished();
        });
        leaveDialog = builder.create();
        leaveDialog.show();
    }

    private void checkLiveCanBefinished() {
        // If the server allows ending, the pusher is stopped. Only when it then reports that it is
        // no longer pushing is the end sent with is_start 4, whose response opens the end screen;
        // otherwise a failure toast is shown. If ending is not allowed, a dialog shows the check
        // message.
        mMainViewModel.checkLiveBefinished(planId, result -> {
            if (result) {
                mLivePusher.stopPusher();
                if (!mLivePusher.isPushing()) {
                    is_start = 4;
                    getViewModel().fetchLiveOnlineData(planId, is_start, definition_type);
                } else {
                    TipsToast.INSTANCE.showTips(R.string.live_end_fail_message);
                }
            } else {
                new LiveLeaveDialog.Builder(this)
                        .setMessage(R.string.live_check_activity_message)
                        .setButton2(R.string.live_i_know, dialog -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();

            }
            return null;
        });
    }

    private void startLiveEndActivity(boolean isFromHint) {
        // Opens the end screen first, then stops the push and finishes 500 ms later on the main
        // thread. isFromHint adds isEnd true for timer-driven ends. liveEntity must be loaded
        // because its training flag is passed on.
        mIsPushing = false;
        Intent intent = new Intent(this, LiveEndActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("isTraining", liveEntity.isTrainLive());
        if (isFromHint) {
            intent.putExtra("isEnd", true);
        }

        startActivity(intent);
        AppExecutors.INSTANCE.getMainThread().executeDelay(() -> {
            stopRTMPPush();
            finish();
        }, 500);
    }

    private void showToolsPopup() {
        // A new tools dialog is built each time from the current mute, mirror, training and
        // share-closed state. Each tool id maps to an action, and the widget entry is offered only
        // when no widget exists.
        dialog_tools = new LiveOnlineToolsDialogFragment(isMuteAudio, mFrontCamera ? isMirrorFront : isMirrorRear,
                liveEntity.isTrainLive(), liveEntity.getCloseShare() != 0, view -> {
            switch (view.getId()) {
                case R.id.live_online_tools_flip_cl:
                    flip();
                    break;
                case R.id.live_online_tools_mirror_cl:
                    mirror();
                    break;
                case R.id.live_online_tools_beauty_cl:
                    showBeautyDialog();
                    break;
                case R.id.live_online_tools_send_cl:
                    //推主播码
                    pushAnchorCode();
                    break;
                case R.id.live_online_tools_share_cl:
                    shareStudio();
                    break;
                case R.id.live_online_tools_comments_cl:
                    //点评论弹框
                    showInputMsgDialog();
                    if (dialog_tools != null) {
                        dialog_tools.dismiss();
                    }
                    break;
                case R.id.live_online_tools_no_speak_cl:
                    noSpeakManagerDialogFragment = LiveNoSpeakManagerDialogFragment.newInstance(roomId);
                    noSpeakManagerDialogFragment.show(getSupportFragmentManager(), "noSpeakManagerDialog");
                    break;
                case R.id.live_online_tools_widget_cl:
                    LiveWidgetDialogFragment widgetDialogFragment = new LiveWidgetDialogFragment();
                    widgetDialogFragment.setLiveWidgetListener(onlyWordView -> {
                        // The text-only widget: when none exists, an empty left panel opens in
                        // edit mode; otherwise a toast says only one widget is allowed.
                        if (onlyWordView.getId() == R.id.live_online_only_word_cl) {
                            if (widgetEntity == null) {
                                cl_widget_left.setVisibility(View.VISIBLE);
                                tv_widget_confirm.setVisibility(View.VISIBLE);
                                iv_widget_left_delete.setVisibility(View.VISIBLE);
                                iv_widget_move_right.setVisibility(View.VISIBLE);
                            } else {
                                TipsToast.INSTANCE.showTips(R.string.only_one_widget_message);
                            }
                            widgetDialogFragment.dismiss();
                        }
                    });
                    widgetDialogFragment.show(getSupportFragmentManager(), "widgetDialogFragment");
                    if (dialog_tools != null) {
                        dialog_tools.dismiss();
                    }
                    break;
                case R.id.live_online_tools_mute_cl:
                    // A manual mute toggles both flags together, so onLiveContinue keeps a mute
                    // the anchor chose.
                    isMuteAudio = !isMuteAudio;
                    isManualMuteAudio = isMuteAudio;
                    mLivePusher.setMute(isMuteAudio);
                    cl_live_online_mute.setVisibility(isMuteAudio ? View.VISIBLE : View.GONE);
                    break;
            }
        });
        dialog_tools.setCanCreateWidget(widgetEntity == null);
        dialog_tools.show(getSupportFragmentManager(), "toolsDialog");
    }

    /**
     * 分享直播间
     */
    private void shareStudio() {
        // Needs loaded details. It shares the anchor's own live with empty strings for a missing
        // title or cover, and observes the returned LiveData with this activity as owner.
        if (liveEntity == null) {
            return;
        }
        LiveShareModel model = new LiveShareModel(
                planId,
                anchorId,
                ShareLiveType.SHARE_MINE_LIVE_IN,
                TextUtils.isEmpty(liveEntity.getTitle()) ? "" : liveEntity.getTitle(),
                LoginManager.INSTANCE.getUserHeader(),
                TextUtils.isEmpty(liveEntity.getCover()) ? "" : liveEntity.getCover(),
                LoginManager.INSTANCE.getUserNickName(),
                liveEntity.getStartTime(),
                true
        );
        model.setLiveDesc(liveEntity.getLiveDesc());
        LiveShareManager.INSTANCE.liveShare(model, getSupportFragmentManager()).observe(
                this,
                aBoolean -> {
                });
    }

    /**
     * 推送主播码
     */
    private void pushAnchorCode() {
        if (liveEntity == null) {
            return;
        }
        // Same model as sharing, but with the code-push type and the last flag set to false.
        LiveShareModel model = new LiveShareModel(
                planId,
                anchorId,
                ShareLiveType.SHARE_CODE_PUSH_LIVE,
                TextUtils.isEmpty(liveEntity.getTitle()) ? "" : liveEntity.getTitle(),
                LoginManager.INSTANCE.getUserHeader(),
                TextUtils.isEmpty(liveEntity.getCover()) ? "" : liveEntity.getCover(),
                LoginManager.INSTANCE.getUserNickName(),
                liveEntity.getStartTime(),
                false
                );
        model.setLiveDesc(liveEntity.getLiveDesc());
        LiveShareManager.INSTANCE.liveShare(model, getSupportFragmentManager()).observe(
                this,
                aBoolean -> {
                });
    }

    private void showDefinitionPopup() {
        DefinitionDialogFragment dialogFragment = new DefinitionDialogFragment();
        // An option applies only when it differs from the current definition. It updates
        // definition_type, reconfigures the pusher through setPushScene and sets both labels; for
        // example, picking 1080 while at 720 changes definition_type from 3 to 7.
        dialogFragment.setListener(definition_type, v -> {
            switch (v.getId()) {
                case R.id.live_online_definition_1080_check_cl:
                    if (definition_type != definition_ultra) {
                        definition_type = definition_ultra;
                        setPushScene(definition_type, isAdjustBitrate);
                        tv_live_online_state.setText(R.string.live_definition_ultra);
                        tv_definition.setText(R.string.live_preview_definition_1080);
                    }
                    break;
                case R.id.live_online_definition_720_check_cl:
                    if (definition_type != definition_super) {
                        definition_type = definition_super;
                        setPushScene(definition_type, isAdjustBitrate);
                        tv_live_online_state.setText(R.string.live_definition_super);
                        tv_definition.setText(R.string.live_preview_definition_720);
                    }
                    break;
                case R.id.live_online_definition_360_check_cl:
                    if (definition_type != definition_standard) {
                        definition_type = definition_standard;
                        setPushScene(definition_type, isAdjustBitrate);
                        tv_live_online_state.setText(R.string.live_definition_standard);
                        tv_definition.setText(R.string.live_preview_definition_360);
                    }
                    break;
                default:
                    break;
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "definitionDialog");
    }

    private void showGoodList() {
        // Created once with the window height and shown with bottom-slide animations. The goods
        // are refreshed on every open.
        if (liveGoodsListFragment == null) {
            Bundle goodsListBundle = new Bundle();
            goodsListBundle.putInt("height", getWindow().getDecorView().getHeight());
            liveGoodsListFragment = LiveGoodsListFragment.Companion.newInstance(goodsListBundle);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (liveGoodsListFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom).show(liveGoodsListFragment).commit();
        } else {
            transaction.add(R.id.goods_list_fragment_container, liveGoodsListFragment)
                    .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                    .show(liveGoodsListFragment)
                    .commit();
        }
        liveGoodsViewModel.refreshData(planId);
    }

    private void showCouponSend() {
        // Created once, and only after the live details are loaded, since it needs the plan id.
        if (liveCouponFragment == null && liveEntity != null) {
            liveCouponFragment = LiveCouponContainerFragment.Companion.newInstance(getWindow().getDecorView().getHeight(), liveEntity.getPlanId(), null);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (liveCouponFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom).show(liveCouponFragment).commit();
        } else {
            transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                    .add(R.id.goods_list_fragment_container, liveCouponFragment)
                    .show(liveCouponFragment)
                    .commit();
        }
    }

    private void showActDialog() {
        LiveActDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), LiveActDialogFragment.class.getSimpleName());
    }

    //开始推流
    private boolean startRTMPPush() {
        if (planId == 0) {
            LogUtil.INSTANCE.e("直播id获取失败");
            TipsToast.INSTANCE.showTips("直播id获取失败");
            return false;
        }
        // 推流地址以"###"分隔，取第一段
        String url = "";
        if (!TextUtils.isEmpty(inputUrl)) {
            LogUtil.INSTANCE.i("inputUrl=" + inputUrl);
            String[] spliturl = inputUrl.split("###");
            if (spliturl.length > 0) {
                url = spliturl[0];
            }
        }
        if (TextUtils.isEmpty(url) || !url.trim().toLowerCase().startsWith("rtmp://")) {
            TipsToast.INSTANCE.showTips("推流地址不合法，目前支持rtmp推流!");
            Bundle pushBundle = new Bundle();
            pushBundle.putString("EVT_MSG", "检查地址合法性");
            return false;
        }

        startPush(url, true);
        return true;
    }

    private void startPush(String url, boolean mIsUseCamera) {
        // Configures the shared config (pause image, mirror, resolution, rotation, log overlay,
        // watermark, focus, zoom, audio, ear monitoring), applies it, sets the quality for
        // definition_type and starts pushing. setPushScene runs after setConfig because it reads
        // the config back from the pusher.
        this.mIsUseCamera = mIsUseCamera;
        mPusherView.setVisibility(View.VISIBLE);
        Bundle pushBundle = new Bundle();
        pushBundle.putString("EVT_MSG", "检查地址合法性");
        mLivePusher.setPushListener(LivePreviewActivity.this);

        //设置推流暂停时的背景图
        Bitmap bitmap = decodeResource(this.getResources(), R.drawable.live_online_pause_bg);
        mLivePushConfig.setPauseImg(bitmap); //设置进入后台时推流图片
        mLivePushConfig.setPauseImg(300, 5); // 设置进入后台时推流图片的时长和帧率

        LogUtil.INSTANCE.i("startPush--" + "mFrontCamera=" + mFrontCamera + ",isMirrorFront=" + isMirrorFront + ",isMirrorRear=" + isMirrorRear);

        // 1 开启镜像; 2 关闭镜像
        mLivePushConfig.setLocalVideoMirrorType((mFrontCamera ? isMirrorFront : isMirrorRear) ? 1 : 2);
        mLivePushConfig.setPauseFlag(3);
        // Uses the resolution recorded by the last setPushScene call, which is 2 before any call.
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);

        if (LiveUtil.isActivityCanRotation(this)) {
            // 根据当前设备和 Activity 方向来计算并设置预览的渲染方向 & 视频流方向
            LiveUtil.setRotationForActivity(this, mLivePusher, mLivePushConfig, mPusherView, mIsUseCamera);
        }

        // A new push always starts with sound, whatever mute was set before.
        if (isMuteAudio) {
            isMuteAudio = false;
        }
        mLivePusher.setMute(isMuteAudio);

        int renderRotation;
        if (isPortrait) {
            // 竖屏推流
            mLivePushConfig.setHomeOrientation(1);
            // 渲染旋转角度，0代表不旋转
            renderRotation = 0;
        } else {
            mLivePushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }

        mLivePusher.setRenderRotation(renderRotation);
        // 根据当前设备和 Activity 方向来计算并设置预览的渲染方向 & 视频流方向
        LiveUtil.setRotationForActivity(this, mLivePusher, mLivePushConfig, mPusherView, mIsUseCamera);

        mPusherView.showLog(isDebugEnable);
        // The debug log overlay sits below the status bar plus a quarter of the screen height.
        mPusherView.setLogMargin(10, 10, StatusBarUtil.getStatusBarHeight() + DensityUtil.INSTANCE.getScreenHeight() / 4, 0);
        if (isWaterMarkEnable) {
            mLivePushConfig.setWatermark(mWaterMarkBitmap, 0.02f, 0.05f, 0.2f);
        } else {
            mLivePushConfig.setWatermark(null, 0, 0, 0);
        }
        mLivePushConfig.setTouchFocus(isFocusEnable);
        mLivePushConfig.setEnableZoom(isZoomEnable);
        mLivePushConfig.enablePureAudioPush(isPureAudio);
        //开启耳返
        mLivePushConfig.enableAudioEarMonitoring(isEarmonitoringEnable);
        mLivePusher.setConfig(mLivePushConfig);
        //默认视频质量 分辨率、码率、帧率
        setPushScene(definition_type, isAdjustBitrate);

        // A return of -5 is shown as a license check failure. mIsPushing stays false, and the
        // dialog's button stops the pusher.
        if (mLivePusher.startPusher(url.trim()) == -5) {
            TextView textView = new TextView(this);
            textView.setText("License 校验失败");
            textView.setPadding(20,0, 20,0);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("推流失败").setView(textView)
                    .setPositiveButton("确定", (dialog, which) -> stopRTMPPush());
            builder.show();
            return;
        }
        //人声配置
        mLivePusher.setReverb(mReverbIndex);
        mLivePusher.setVoiceChangerType(mVoiceChangerIndex);
        mIsPushing = true;
        mIsPausePushing = false;
    }

    private void stopRTMPPush() {
        // Stops background music, then the camera preview (or screen capture when the camera is
        // not used). It detaches this listener, stops the pusher and clears the pause image. It is
        // called on the forbidden-live dialog, after the end screen opens and in onDestroy.
        mLivePusher.stopBGM();
        if (mIsUseCamera) {
            mLivePusher.stopCameraPreview(true);
        } else {
            mLivePusher.stopScreenCapture();
        }
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();
        mLivePushConfig.setPauseImg(null);
        mIsPushing = false;
    }

    /**
     * 调整分辨率及带宽
     */
    public void setPushScene(final int type, final boolean isAdaptive) {
        // Maps definition types 1 to 7 to the same video quality value and records a resolution
        // for the next startPush; for example, type 3 (definition_super) records 2 and type 7
        // (definition_ultra) records 30. Other types change nothing. The config is then read back
        // from the pusher, so later config changes build on what the quality call set.
        LogUtil.INSTANCE.i("setPushScene: type = " + type + " enableAdjustBitrate = " + isAdaptive);
        switch (type) {
            case 1:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(1, isAdaptive, false);
                    mCurrentVideoResolution = 0;
                }
                break;
            case 2:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(2, isAdaptive, false);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 3:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(3, isAdaptive, false);
                    mCurrentVideoResolution = 2;
                }
                break;
            case 4:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(4, isAdaptive, false);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 5:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(5, isAdaptive, false);
                    mCurrentVideoResolution = 6;
                }
                break;
            case 6:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(6, isAdaptive, false);
                    mCurrentVideoResolution = 0;
                }
                break;
            case 7:
                if (mLivePusher != null) {
                    mLivePusher.setVideoQuality(7, isAdaptive, false);
                    mCurrentVideoResolution = 30;
                }
                break;
        }
        mLivePushConfig = mLivePusher.getConfig();
        if (isHWAcc) {
            mLivePushConfig.setHardwareAcceleration(1);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    /**
     * 获取Resource中的Bitmap
     */
    private Bitmap decodeResource(Resources res, int id) {
        // The TypedValue gives the resource's density, and decoding with that value as target
        // density keeps the bitmap from being scaled to the screen density.
        TypedValue value = new TypedValue();
        InputStream is = res.openRawResource(id, value);
        try {
            is.close();
        } catch (IOException e) {
            LogUtil.INSTANCE.e(e);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(res, id, opts);
    }

    private boolean isBitrateBadNetWork(int netSpeed) {
        // Upload speed (kbps, as onNetStatus labels it) at or below the floor for the current
        // definition counts as bad: 1200 for 720p, 2700 for 1080p and 700 otherwise. For example,
        // 1000 at 720p is bad and 1300 is not.
        if (definition_type == definition_super)//720p
        {
            return netSpeed <= 1200;
        } else if (definition_type == definition_ultra)//1080p
        {
            return netSpeed <= 2700;
        } else {
            return netSpeed <= 700;
        }
    }

    private void showBadNetWorkStatus() {
        // Only every third bad report counts. The first counted report shows a toast and opens a
        // 10-minute window. Later reports count only if more than a minute has passed since the
        // last warning.
        waringNetNum += 1;
        if (waringNetNum >= 3) {
            waringNetNum = 0;
            long nowTime = System.currentTimeMillis();
            if (badNetTime == 0) {
                badNetTime = nowTime;
                firstBadNetTime = nowTime;
                badNetNum = 1;
                TipsToast.INSTANCE.showTips(R.string.live_online_net_work_bad_message);
            } else {
                long dif_first_time = nowTime - firstBadNetTime;
                // For example, with counted reports at minutes 0, 1.5, 3 and 4.5, each shows a
                // toast (counts 1 to 4). At minute 6 the banner shows for 3 s. At minute 8 nothing
                // happens, and at minute 11 the window restarts with a toast.
                if (nowTime - badNetTime > (1000 * 60)) {
                    if (dif_first_time <= (10 * 1000 * 60)) {
                        if (badNetNum <= 3) {
                            badNetNum += 1;
                            badNetTime = nowTime;
                            TipsToast.INSTANCE.showTips(R.string.live_online_net_work_bad_message);
                        } else {
                            if (badNetNum == 4) {
                                badNetNum += 1;
                                tv_bad_net.setVisibility(View.VISIBLE);
                                AppExecutors.INSTANCE.getMainThread().executeDelay(() -> {
                                    tv_bad_net.setVisibility(View.GONE);
                                }, 3000);
                            }
                        }
                    } else {
                        badNetTime = nowTime;
                        firstBadNetTime = nowTime;
                        badNetNum = 1;
                        TipsToast.INSTANCE.showTips(R.string.live_online_net_work_bad_message);
                    }
                }
            }
        }
    }

    //腾讯云推流回调
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Logs the failures whose meaning the log lines name. Events -1301, -1302, -1307 and -1313
        // show a closing dialog. Among the others, 1103 shows its message and turns off hardware
        // acceleration, 1101 marks the indicator busy and counts a bad report, 1003 applies the
        // flash setting, and 1005, 1006 and 1008 are only logged.
        String msg = param.getString("EVT_MSG");
        String pushInfo = "receive event: " + event + ", " + msg;
        LogUtil.INSTANCE.d(pushInfo);
        if (event == 1002) {
            LogUtil.INSTANCE.d("推流成功");
        } else if (event == -1301) {
            LogUtil.INSTANCE.e("[LivePusher] 推流失败[打开摄像头失败]");
        } else if (event == -1302) {
            LogUtil.INSTANCE.e("[LivePusher] 推流失败[打开麦克风失败]");
        } else if (event == -1307 || event == -1313) {
            LogUtil.INSTANCE.e("[LivePusher] 推流失败[网络断开]");
        } else if (event == -1308) {
            LogUtil.INSTANCE.e("[LivePusher] 推流失败[录屏启动失败]");
        }
        if (event < 0 && !TextUtils.isEmpty(msg)) {
            LogUtil.INSTANCE.e(msg);
        }

        // The camera, microphone and network failures fall through to the else branch; -1307 uses
        // the no-network text and the others use the event message.
        if (event != -1307 && event != -1313 && event != -1301 && event != -1302) {
            if (event == 1103) {
                TipsToast.INSTANCE.showTips(param.getString("EVT_MSG"));
                mLivePushConfig.setHardwareAcceleration(0);
                mLivePusher.setConfig(mLivePushConfig);
            } else if (event == 1005) {
                LogUtil.INSTANCE.d("change resolution to " + param.getInt("EVT_PARAM2") + ", bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1006) {
                LogUtil.INSTANCE.d("change bitrate to" + param.getInt("EVT_PARAM1"));
            } else if (event == 1101) {
                LogUtil.INSTANCE.e("wifi busy");
                iv_live_online_wifi.setSelected(true);
                cl_live_online_wifi.setSelected(true);
                tv_live_online_wifi.setText(R.string.live_caton);
                showBadNetWorkStatus();
            } else if (event == 1008) {
                boolean isHW = param.getInt("EVT_PARAM1") == 1;
                LogUtil.INSTANCE.e("是否启动硬编 hwAcc=" + isHW);
            } else if (event == 1003) {
                try {
                    mLivePusher.turnOnFlashLight(mFlashEnable);
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(e);
                }
            }
        } else {
            String netMessage = getResources().getString(R.string.live_online_no_net_try_live_message);
            // The dialog is shown only while the activity is at least STARTED, and it replaces an
            // open no-network dialog.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                LiveLeaveDialog dialog = new LiveLeaveDialog.Builder(this)
                        .setMessage(event != -1307 ? msg : netMessage)
                        .setButton2(R.string.live_i_know, dialog1 -> {
                            dialog1.dismiss();
                            finish();
                        }).create();
                if (!dialog.isShowing()) {
                    if (noNetWorkDialog != null) {
                        if (noNetWorkDialog.isShowing()) {
                            noNetWorkDialog.dismiss();
                        }
                    }
                    dialog.show();
                }
            }
        }
    }

    /**
     * Receives periodic statistics. At 12 fps or more the indicator shows good, and during a push
     * a bad report is still counted when upload speed is under the floor or the device is judged
     * slow. Under 12 fps a bad report is counted during a push and the indicator shows busy.
     */
    @Override
    public void onNetStatus(Bundle param) {
        int bitrate = param.getInt("VIDEO_BITRATE");
        int audioBitrate = param.getInt("AUDIO_BITRATE");
        int netSpeed =  param.getInt("NET_SPEED");
        int fps = param.getInt("VIDEO_FPS");
        String currentStatus = String.format("编码码率：%skpbs", bitrate + audioBitrate);
        String status2 =String.format("上传网速：%skpbs", netSpeed);
        if (fps >= 12) {
            iv_live_online_wifi.setSelected(false);
            cl_live_online_wifi.setSelected(false);
            tv_live_online_wifi.setText(R.string.live_good);
            if (mIsPushing) {
                if (isBitrateBadNetWork(netSpeed)) {
                    showBadNetWorkStatus();
                } else if (LiveRoomUtil.isBadPerformance(this)) {
                    showBadNetWorkStatus();
                }
            }
        } else {
            if (mIsPushing) {
                showBadNetWorkStatus();
            }
            iv_live_online_wifi.setSelected(true);
            cl_live_online_wifi.setSelected(true);
            tv_live_online_wifi.setText(R.string.live_caton);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 100 and 101 come from the permission rows in onClick. A grant clears the row mark
        // and a denial sets it; after a denial where shouldShowRequestPermissionRationale is
        // false, LiveRoomUtil.setPermission is called. The panel hides once both are granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                isCameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isCameraPermission) {
                    tv_permission_camera.setSelected(false);
                    iv_permission_camera.setVisibility(View.GONE);
                } else {
                    tv_permission_camera.setSelected(true);
                    iv_permission_camera.setVisibility(View.VISIBLE);
                    if (permissions.length > 0) {
                        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            //如果用户点了不在提示，手动重新打开
                            LiveRoomUtil.setPermission(this, permissions[0]);
                        }
                    }
                }
                if (isCameraPermission && isRecordPermission) {
                    cl_permission.setVisibility(View.GONE);
                }
                break;
            case 101:
                isRecordPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isRecordPermission) {
                    tv_permission_record.setSelected(false);
                    iv_permission_record.setVisibility(View.GONE);
                } else {
                    tv_permission_record.setSelected(true);
                    iv_permission_record.setVisibility(View.VISIBLE);
                    if (permissions.length > 0) {
                        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                            //如果用户点了不在提示，手动重新打开
                            LiveRoomUtil.setPermission(this, permissions[0]);
                        }
                    }
                }
                if (isCameraPermission && isRecordPermission) {
                    cl_permission.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    private boolean checkPublishPermission() {
        // Runtime permissions exist from API 23. There, both grants are read; if either is
        // missing, the panel shows with the missing rows marked and the method returns false,
        // otherwise the panel hides. Below 23 it returns true without touching the flags.
        if (Build.VERSION.SDK_INT >= 23) {
            isCameraPermission = (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            isRecordPermission = (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
            if (!isCameraPermission || !isRecordPermission) {
                cl_permission.setVisibility(View.VISIBLE);
                if (!isCameraPermission) {
                    tv_permission_camera.setSelected(true);
                    iv_permission_camera.setVisibility(View.VISIBLE);
                } else {
                    tv_permission_camera.setSelected(false);
                    iv_permission_camera.setVisibility(View.GONE);
                }
                if (!isRecordPermission) {
                    tv_permission_record.setSelected(true);
                    iv_permission_record.setVisibility(View.VISIBLE);
                } else {
                    tv_permission_record.setSelected(false);
                    iv_permission_record.setVisibility(View.GONE);
                }
                return false;
            }
            cl_permission.setVisibility(View.GONE);
        }
        return true;
    }

    private void unInitPhoneListener() {
        // LISTEN_NONE stops call-state callbacks to the listener registered in initListener.
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void showInputMsgDialog() {
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        // The dialog is stretched to the display width and asks for the soft keyboard to be
        // visible, then focuses its edit field.
        if (mTextMsgInputDialog.getWindow() != null) {
            WindowManager.LayoutParams params = mTextMsgInputDialog.getWindow().getAttributes();
            params.width = display.getWidth();
            mTextMsgInputDialog.getWindow().setAttributes(params);
            mTextMsgInputDialog.setCancelable(true);
            mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mTextMsgInputDialog.show();
            mTextMsgInputDialog.getEditView().setFocusable(true);
            mTextMsgInputDialog.getEditView().setFocusableInTouchMode(true);
            mTextMsgInputDialog.getEditView().requestFocus();
            InputMethodManager m = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (m != null) {
                m.hideSoftInputFromWindow(mTextMsgInputDialog.getEditView().getWindowToken(), 0);
            }

        }
    }

    /**
     * 返回时先关闭浮层，推流中则提示结束直播
     */
    @Override
    public void onBackPressed() {
        // Each press closes one overlay, checked in the order PK rank, goods list, coupons, before
        // any other handling.
        if (pkRankShowFragment != null && pkRankShowFragment.isAdded() && !pkRankShowFragment.isHidden()) {
            pkRankShowFragment.exitSelf();
            return;
        }
        if (liveGoodsListFragment != null && liveGoodsListFragment.isAdded() && !liveGoodsListFragment.isHidden()) {
            liveGoodsListFragment.exitSelf();
            return;
        }
        if (liveCouponFragment != null && liveCouponFragment.isAdded() && !liveCouponFragment.isHidden()) {
            liveCouponFragment.exitSelf();
            return;
        }
        // During a push, back asks to end the live as onLiveEnd does; otherwise the default back
        // behavior closes the screen.
        if (mIsPushing) {
            String numText = tv_online_num.getText().toString();
            String content = String.format(getResources().getString(R.string.live_online_end_message), numText);
            SpannableStringBuilder leaveNum = StringUtil.setSpannableColor(this, content, 3, numText.length() + 3, R.color.color_fe4b33);
            leaveDialog = new LiveLeaveDialog.Builder(this)
                    .setMessage(leaveNum)
                    .setButton1(R.string.base_cancel, dialog -> dialog.dismiss())
                    .setButton2(R.string.live_end, dialog -> {
                        dialog.dismiss();
                        checkLiveCanBefinished();
                    }).create();
            if (leaveDialog != null && !leaveDialog.isShowing()) {
                leaveDialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void livePause() {
        // Called from onPause and onDestroy. It pauses an active push and reports status 2, with
        // is_start 0 so the response shows no panel, and it sets mIsOnPause so that onResume
        // resumes the push.
        if (mIsPushing) {
            mLivePusher.pausePusher();
            is_start = 0;
            getViewModel().fetchLiveOnlineData(planId, 2, definition_type);
            mIsPushing = false;
            mIsOnPause = true;
        }
    }

    private void cancelTwentyFiveTimer() {
        if (twentyFiveTimer != null) {
            twentyFiveTimer.cancel();
            twentyFiveTimer = null;
        }
    }

    private void cancelThirtyTimer() {
        if (thirtyTimer != null) {
            thirtyTimer.cancel();
            thirtyTimer = null;
        }
    }

    public void setEnterActivity() {
        // Marks that an activity screen is being opened; onActivityResult clears the mark.
        isEnterRedPaper = true;
    }

    @Override
    public void onResume() {
        // Keeps the screen on, rechecks permissions, resumes the video view and restarts the
        // preview.
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkPublishPermission();
        mPusherView.onResume();
        startPreview();
        // A push paused only because the screen was left is resumed here, with a toast, and both
        // panels are hidden. A manual pause (mIsPausePushing) or an open activity screen blocks
        // this.
        if (mIsOnPause && !mIsPausePushing && !isEnterRedPaper) {
            int screenHeight = DensityUtil.INSTANCE.getScreenHeight();
            LogUtil.INSTANCE.i("screenHeight=" + screenHeight);
            TipsToast.INSTANCE.showTips(R.string.live_resume_live, 0, -(int) (screenHeight * 0.05));
            cl_live_continue.setVisibility(View.GONE);
            cl_live_preview.setVisibility(View.GONE);
            this.onLiveContinue();
        }
    }

    @Override
    protected void onPause() {
        // While an activity screen is open the push goes on untouched. Otherwise the keep-on flag
        // is cleared, audio is muted as an automatic mute and the push is paused through
        // livePause.
        super.onPause();
        if (!isEnterRedPaper) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (!isMuteAudio) {
                isMuteAudio = true;
                mLivePusher.setMute(true);
            }
            LogUtil.INSTANCE.i("onPause isEnterRedPaper=false");
            this.livePause();
        }
    }

    @Override
    public void onStop() {
        // Pauses the video view, and pauses background music during a camera push.
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        if (mIsPushing && mIsUseCamera) {
            if (mLivePusher != null) {
                mLivePusher.pauseBGM();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pauses and reports any push, unregisters the network listener and stops the push. It
        // then releases the video view and the phone listener, tears down and logs out of the
        // shared room, closes the beauty dialog and cancels the window timers.
        super.onDestroy();
        livePause();
        setNetWorkStateListener(false);
        stopRTMPPush();
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        unInitPhoneListener();
        if (mMLVBLiveRoom != null) {
            MLVBLiveRoom.destroySharedInstance();
            mMLVBLiveRoom.setListener(null);
            mMLVBLiveRoom.logout();
        }
        if (beautyDialog != null) {
            beautyDialog.dismiss();
            beautyDialog = null;
        }

        cancelThirtyTimer();
        cancelTwentyFiveTimer();
    }

    /**
     * 活动返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears isEnterRedPaper for every result, so leaving the screen pauses the push again.
        super.onActivityResult(requestCode, resultCode, data);
        isEnterRedPaper = false;
        // Result codes are checked before request codes. 100 or 200 carry a PK activity to create
        // for the plan, the add-goods code adds the selected goods, and request codes 1005 and
        // 1201 with RESULT_OK set the new command or group activity, which refreshes the badge.
        if (resultCode == 100 || resultCode == 200) {
            //pk榜单
            if (data != null) {
                PKRankActEntity pkRankActEntity = data.getParcelableExtra("actEntity");
                if (pkRankActEntity != null) {
                    liveGoodsViewModel.createPkRank(pkRankActEntity, planId, null);
                }
            }
        } else if (resultCode == AddGoodsActivity.Companion.getSELECTED_GOODS_LIST_RESULT_CODE()) {
            if (data != null) {
                ArrayList goodsList = data.getParcelableArrayListExtra("selectedGoodsList");
                if (goodsList != null && goodsList.size() > 0) {
                    liveGoodsViewModel.addGoods(goodsList);
                }
            }
        } else if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                actViewModel.getCommandActLiveData().setValue(data.getParcelableExtra("data"));
            }
        } else if (requestCode == 1201) {
            if (resultCode == Activity.RESULT_OK) {
                actViewModel.getGroupActLiveData().setValue(data.getParcelableExtra("data"));
            }
        }
    }

}
