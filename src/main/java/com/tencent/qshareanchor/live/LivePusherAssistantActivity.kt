/*
 * Runs an assistant screen for a live room: it plays the pull stream with TXLivePlayer, receives
 * room IM through MLVBLiveRoom, and lets the user edit an on-screen widget, open goods, coupon and
 * PK-rank panels, and start lottery or group activities. onCreate wires the views and a network
 * listener, then starts chains in which user info leads to a user signature and room details, and
 * room details set liveStatus and inputUrl and may start playback. IM, player and network
 * callbacks write shared fields such as mIsPlaying, liveEntity and widgetId, which click handlers
 * read; onDestroy releases the player, timers and listeners.
 */
package com.tencent.qshareanchor.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qshareanchor.MainViewModel
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.command.CmdActCreateActivity
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.group.GroupActCreateActivity
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.GlobalNetworkChangeManager
import com.tencent.qshareanchor.base.network.NetworkStateData
import com.tencent.qshareanchor.base.network.NetworkStatus
import com.tencent.qshareanchor.base.network.NetworkType
import com.tencent.qshareanchor.base.utils.AppExecutors
import com.tencent.qshareanchor.databinding.LivePusherAssistantActivityBinding
import com.tencent.qshareanchor.establish.AddGoodsActivity
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.live.adapter.LiveCommentAdapter
import com.tencent.qshareanchor.live.coupon.LiveCouponContainerFragment
import com.tencent.qshareanchor.live.entity.LiveEventInfoImEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity
import com.tencent.qshareanchor.live.entity.LivePkListImEntity
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.live.entity.LiveRedPaperImEntity
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity
import com.tencent.qshareanchor.live.entity.LiveWidgetEntity
import com.tencent.qshareanchor.live.listenner.MLVBLiveRoomListener
import com.tencent.qshareanchor.live.model.LiveActivityDialogClickType
import com.tencent.qshareanchor.live.widget.DefinitionDialogFragment
import com.tencent.qshareanchor.live.widget.LiveActDialogFragment
import com.tencent.qshareanchor.live.widget.LiveActivityDialog
import com.tencent.qshareanchor.live.widget.LiveBarrageView
import com.tencent.qshareanchor.live.widget.LiveNoSpeakDialogFragment
import com.tencent.qshareanchor.live.widget.LiveNoSpeakManagerDialogFragment
import com.tencent.qshareanchor.live.widget.LiveNoticeCountDownTimer
import com.tencent.qshareanchor.live.widget.LiveOnlineToolsDialogFragment
import com.tencent.qshareanchor.live.widget.LiveWidgetInputDialog
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener
import com.tencent.qshareanchor.liveroom.MLVBLiveRoom
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.share.LiveShareManager
import com.tencent.qshareanchor.manager.share.LiveShareModel
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryActivity
import com.tencent.qshareanchor.pkrank.show.PKRankContainerFragment
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel
import com.tencent.qshareanchor.pkrank.show.PKRankViewActivity
import com.tencent.qshareanchor.utils.DensityUtil
import com.tencent.qshareanchor.utils.LiveRoomUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.LiveLeaveDialog
import com.tencent.qshareanchor.widget.LoadingView
import com.tencent.qshareanchor.widget.TextMsgInputDialog
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.ttpic.baseutils.view.StatusBarUtil

import java.util.ArrayList

/**
 * Implementing ITXLivePlayListener makes this activity the target of onPlayEvent and onNetStatus
 * once startPlay registers it with setPlayListener(this). stopPlay unregisters it by passing null.
 */
class LivePusherAssistantActivity : BaseActivity(), ITXLivePlayListener {

    /**
     * Internal so that helper classes in this package can reach it. The layout binds to it through
     * binding.vm, and most server calls for goods, widgets, room details and the user signature go
     * through it.
     */
    internal val viewModel: LiveGoodsViewModel by lazy {
        ViewModelProvider(this).get(LiveGoodsViewModel::class.java)
    }

    private val mMainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Holds the in-progress command lottery and group activity. Its two LiveData values are the
     * state that refreshActStatus, liveLucky, liveGroupGave, handleActivityIM and onActivityResult
     * all read or replace.
     */
    private val actViewModel: ActViewModel by lazy {
        ViewModelProvider(this).get(ActViewModel::class.java)
    }

    private val pkRankShowViewModel: PKRankShowViewModel by lazy {
        ViewModelProvider(this).get(PKRankShowViewModel::class.java)
    }

    // 延时检查无网络时弹窗
    internal val handler: Handler by lazy(LivePusherAssistantHandlerInitializer(this))

    /**
     * Message id posted to handler with a 3000 ms delay when connectivity drops while playing. If
     * the network returns within those three seconds, the listener removes it before delivery;
     * onDestroy also removes it so it cannot fire after the screen is gone.
     */
    val MSG_SEND_NO_NET = 101
    /**
     * Read only in checkPlayUrl and never reassigned in this class, so the ACTIVITY_TYPE_LIVE_PLAY
     * branch (value 2) is the one that decides which URLs are accepted.
     */
    private var mActivityType = 2

    private var mLivePlayer: TXLivePlayer? = null
    private var mPlayConfig: TXLivePlayConfig? = null
    private var mPlayView: TXCloudVideoView? = null
    private var mPlayType = 2

    /**
     * Mode values compared with mActivityType in checkPlayUrl. Only LIVE_PLAY and REALTIME_PLAY
     * have branches there; any other mode rejects every URL with the generic error toast.
     */
    val ACTIVITY_TYPE_PUBLISH = 1
    val ACTIVITY_TYPE_LIVE_PLAY = 2
    val ACTIVITY_TYPE_VOD_PLAY = 3
    val ACTIVITY_TYPE_LINK_MIC = 4
    val ACTIVITY_TYPE_REALTIME_PLAY = 5

    /**
     * Written by the comment list's scroll listener and read when an IM comment arrives. While it
     * is false, new rows are still inserted but the list does not jump to them, so a user reading
     * older comments is not pulled to the bottom.
     */
    private var isAutoScroll = true

    /**
     * Set true only after TXLivePlayer.startPlay returns 0, and false in stopPlay. It gates the
     * delayed no-network message, the first reconnect Wi-Fi toast, bad-network counting, replaying
     * from getLiveDetails and setLiveStatusData, and whether the tools dialog allows widget
     * creation.
     */
    var mIsPlaying: Boolean = false
    /**
     * Timestamp of the last successful startPlay. onPlayEvent subtracts it from the clock to log
     * how long the first rendered frame took.
     */
    private var mStartPlayTS: Long = 0
    private var mCacheStrategy = 0
    private var mHWDecode = false
    private var mCurrentRenderMode = 0
    private var mCurrentRenderRotation = 0

    companion object {

        /**
         * Puts the preview entity under the key "liveEntity", the same key getLoginInfo reads back
         * with getParcelableExtra, so the key must stay in sync on both sides.
         */
        fun startActivity(context: Context, entity: LivePreviewEntity) {
            val intent = Intent(context, LivePusherAssistantActivity::class.java).apply {
                putExtra("liveEntity", entity)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Filled by getLoginInfo from MainViewModel's user info. userName must become non-empty before
     * getRoomInfo is called; an emission without a nickname only shows a failure toast.
     */
    var userName = ""
    var userId = ""
    var userAvatar = ""
    var roomId = ""
    /**
     * IM group id that chat messages typed in mTextMsgInputDialog are sent to. roomId, by
     * contrast, is only stored here.
     */
    var cmdRoomId = ""
    /**
     * Parsed with toLong in startCountDownTimer and compared with System.currentTimeMillis, so it
     * must hold decimal epoch milliseconds. While the live is running or paused, getLiveDetails
     * prefers pauseTime over startTime.
     */
    var start_time: String? = null
    /**
     * Starts as the preview entity's pushUrl and is replaced by the pullUrl from the room details
     * once they load. startPlay is always handed this field, through isNotWifiMessage.
     */
    var inputUrl = ""
    var anchorId: Long = 0
    var planId: Long = 0
    var loginInfo: LoginInfo? = null
    /**
     * Status code as listed in the KDoc on getLiveDetails. It is seeded from the intent, and a
     * server value of 0 never overwrites it.
     */
    private var liveStatus = 1
    /**
     * Read only in getLiveDetails: a freshly loaded pullUrl starts playback from there only when
     * this is true and nothing is playing yet.
     */
    var isStart = false
    /**
     * One-shot flag for the non-Wi-Fi toast in isNotWifiMessage. It is separate from
     * isFirstChangeNetwork, which guards the same toast text when the network listener reports a
     * reconnect, so the toast can appear once from each path.
     */
    private var isNoWifiTips = false // 是否已提示过非wifi网络
    /**
     * Seeded in initMainView and refreshed on every reconnect callback, so isNotWifiMessage sees
     * the latest known network type.
     */
    private var mNetWorkType: NetworkType? = null

    var mCountDownTimer: CountDownTimer? = null

    /**
     * Data for LiveCommentAdapter. Index 0 is the system notice added in initMainView, and IM
     * comments are only appended, which is why inserts are announced at size - 1.
     */
    val mCommentList = ArrayList<LiveOnlineCommentEntity>()
    var mLiveCommentAdapter: LiveCommentAdapter? = null

    /**
     * Declared nullable but only ever assigned false or true here, so the !! reads in
     * networkStateListener and showNoNetDialog always see a value.
     */
    private var mIsNetWorkConnection: Boolean? = false

    private var errorLoginDialog: LiveLeaveDialog? = null
    /**
     * badNetTime, firstBadNetTime, badNetNum and waringNetNum are the throttling state of
     * showBadNetWorkStatus. A firstBadNetTime of 0 means no bad-network toast has been shown yet.
     */
    private var badNetTime: Long = 0
    private var firstBadNetTime: Long = 0
    private var badNetNum: Int = 0
    /**
     * Makes the reconnect-on-mobile-data toast in networkStateListener fire at most once for the
     * life of this screen.
     */
    private var isFirstChangeNetwork = true
    private var waringNetNum: Int = 0
    private var noNetWorkDialog: LiveLeaveDialog? = null

    var liveEntity: LiveEntity? = null
    var widgetEntity: LiveWidgetEntity? = null
    /**
     * Selected quality; it always holds one of the three values below. It is passed to
     * DefinitionDialogFragment to mark the current choice, and isBitrateBadNetWork picks its speed
     * threshold from it.
     */
    private var definitionType = 3
    private val definitionUltra = 7 // 1080
    private val definitionSuper = 3 // 720
    private val definitionStandard = 1 // 360
    /**
     * Shared instance fetched in initMainView. initLiveRoom, the chat send listener and
     * onBackPressed dereference it with !!, so initMainView must run before any of them.
     */
    var mMLVBLiveRoom: MLVBLiveRoom? = null
    /**
     * noticeList and noticeTypeList are parallel queues. Index 0 is the notice currently on
     * screen; both are appended and removed together so each notice keeps its own type.
     */
    private val noticeList = ArrayList<String>()
    private val noticeTypeList = ArrayList<Int>()
    private var noticeCountDownTimer: LiveNoticeCountDownTimer? = null
    /**
     * True while a notice is on screen and its 10-second timer is running. A new notice that
     * arrives in the meantime is only queued.
     */
    private var isShowNotice = false // 是否在显示提醒,默认没有

    private var typeEnterDownTimer: LiveNoticeCountDownTimer? = null
    private var typeBuyDownTimer: LiveNoticeCountDownTimer? = null
    private val typeEnterList = ArrayList<LiveRoomPersonActionEntity>()
    private val typeBuyList = ArrayList<LiveRoomPersonActionEntity>()
    private var isShowTypeEnter = false // 是否在显示进入提醒,默认没有
    private var isShowTypeBuy = false // 是否在显示购买提醒,默认没有

    /**
     * Server id of the widget, with 0 meaning none exists. showWidgetConfirm creates the widget
     * when this is 0 and updates it otherwise; showWidgetDelete only calls the server when it is
     * non-zero.
     */
    var widgetId: Long = 0
    /**
     * widgetPos is the side being edited. widgetPosFinal is the side last confirmed, and a failed
     * update restores the layout from it. widgetInput records which of the four text fields the
     * input dialog will write to.
     */
    private var widgetPos = 1 // 默认显示在左侧
    private var widgetInput = 0 // 1左侧title 2左侧content 3右侧title 4右侧content
    private var widgetPosFinal = 1 // 默认显示在左侧
    /**
     * Both input dialogs are built once in initMainView and reused. Their send listeners are set
     * before each use, so each send reads the current widgetInput.
     */
    private var mWidgetInputDialog: LiveWidgetInputDialog? = null
    private var mTextMsgInputDialog: TextMsgInputDialog? = null

    var toolsDialogFragment: LiveOnlineToolsDialogFragment? = null
    /**
     * The goods, coupon and PK panels are created lazily and kept, so each fragment is added to
     * goods_list_fragment_container only once and later opens just show it again.
     */
    private var liveGoodsListFragment: LiveGoodsListFragment? = null
    private var liveCouponFragment: LiveCouponContainerFragment? = null
    private var pkRankShowFragment: PKRankContainerFragment? = null
    var noSpeakDialogFragment: LiveNoSpeakDialogFragment? = null
    var noSpeakManagerDialogFragment: LiveNoSpeakManagerDialogFragment? = null

    private var mCancelRecordFlag = false
    /**
     * Guards that keep showWidgetConfirm and showWidgetDelete from registering another LiveData
     * observer on every click. Each extra observer would run the success handling, and its toast,
     * once more per server result.
     */
    private var isWidgetUpdateObserved = false
    private var isWidgetDeleteObserved = false

    /**
     * The call order matters: initPusher creates the player and view before anything can play, and
     * initMainView sets mMLVBLiveRoom before getLoginInfo calls initLiveRoom, which uses it with
     * !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar plus the LAYOUT_FULLSCREEN flag lets content draw under the
        // status bar. That is why initPusher and initMainView add the status bar height to the log
        // margin and to the timer row's top margin by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val binding: LivePusherAssistantActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.live_pusher_assistant_activity)
        // Setting the lifecycle owner lets LiveData expressions in the layout update automatically
        // as viewModel publishes values.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        initPusher()
        initMainView()
        setNetWorkStateListener(true)
        getLoginInfo()
        getInProgressActivity()
        getLiveDetails()
        // planId was set by getLoginInfo just above, so this loads goods for the plan from the
        // intent, or for plan 0 if the intent carried no entity.
        viewModel.refreshData(planId)
        // The dialog is shown on every true emission, using whatever list viewModel holds at that
        // moment; false emissions do nothing.
        viewModel.hasUnAvailableGoods.observe(this) {
            if (it) {
                UnAvailableGoodsListDialog
                    .newInstance(viewModel.unAvailableGoodsList)
                    .show(supportFragmentManager, "UnAvailableGoodsListDialog")
            }
        }
    }

    /**
     * Kept in a property so the very same lambda instance is passed to
     * registerNetworkChangeListener and unRegisterNetworkChangeListener in
     * setNetWorkStateListener.
     */
    private val networkStateListener: (NetworkStateData) -> Unit = {
        val (state) = it
        if (!state) {
            mIsNetWorkConnection = false
            // 无网络显示弹窗
            if (mIsPlaying){
                // The no-network dialog is only scheduled while a stream is playing; a drop before
                // playback starts just records the disconnected state.
                handler.sendEmptyMessageDelayed(MSG_SEND_NO_NET, 3000)
            }
        } else {
            // 有网络移除定时器
            handler.removeMessages(MSG_SEND_NO_NET)
            if (noNetWorkDialog != null && noNetWorkDialog!!.isShowing) {
                noNetWorkDialog?.dismiss()
            }
            // On reconnect, mIsNetWorkConnection flips back to true, so a delayed showNoNetDialog
            // call that still runs finds the network up and shows nothing.
            if (!mIsNetWorkConnection!!) {
                mIsNetWorkConnection = true
            }
            mNetWorkType = NetworkStatus.getNetworkType(this)
            // Here NETWORK_UNKNOWN counts as "not Wi-Fi", unlike isNotWifiMessage, which excludes
            // it. A reconnect to an unidentified network while playing therefore still shows the
            // toast once.
            if (isFirstChangeNetwork && mIsPlaying && mNetWorkType != NetworkType.NETWORK_WIFI) {
                isFirstChangeNetwork = false
                // 显示wifi提示 TipsToast
                TipsToast.showTips(R.string.live_online_change_not_use_wifi_message)
            }
        }
    }

    private fun setNetWorkStateListener(isRegister: Boolean) {
        if (isRegister) {
            GlobalNetworkChangeManager.registerNetworkChangeListener(networkStateListener)
        } else {
            GlobalNetworkChangeManager.unRegisterNetworkChangeListener(networkStateListener)
        }
    }

    /**
     * Creates a new play config on each call but reuses any existing player, then finds the video
     * view and configures its debug log overlay.
     */
    private fun initPusher() {
        mPlayConfig = TXLivePlayConfig()
        if (mLivePlayer == null) {
            mLivePlayer = TXLivePlayer(this)
        }

        // init the play view
        mPlayView = findViewById(R.id.live_pusher_assistant_view)
        mPlayView!!.setLogMargin(12f, 12f, 110f, 60f)
        // BaseUrlManager.getOpenPusherLog decides whether the player's log overlay is shown at
        // all.
        mPlayView!!.showLog(BaseUrlManager.getOpenPusherLog())
        // This second setLogMargin call runs after the first. Its third argument is the status bar
        // height plus a quarter of the screen height; for example, a 72 px bar and a 2400 px
        // screen give 72 + 600 = 672.
        mPlayView!!.setLogMargin(10f, 10f, (StatusBarUtil.getStatusBarHeight() + DensityUtil.getScreenHeight() / 4).toFloat(), 0f)
    }

    private fun initMainView() {
        val context = this
        // Seeds the network type so isNotWifiMessage has a value even if no network callback
        // arrives before playback starts.
        mNetWorkType = NetworkStatus.getNetworkType(context)
        mMLVBLiveRoom = MLVBLiveRoom.sharedInstance(applicationContext)

        findViewById<ConstraintLayout>(R.id.live_pusher_assistant_good_list_cl).setOnClickListener { showGoodList() }
        findViewById<ImageView>(R.id.live_pusher_assistant_definition_iv).setOnClickListener { showDefinitionPopup() }
        findViewById<ImageView>(R.id.live_pusher_assistant_pk_rank_iv).setOnClickListener { showPKRank() }
        findViewById<ImageView>(R.id.live_pusher_assistant_leave_iv).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.live_pusher_assistant_tools_iv).setOnClickListener { showToolsPopup() }

        // Each widget text field opens the shared input dialog with a position code from 1 to 4.
        // The code is stored in widgetInput, and the send listener uses it to pick which field to
        // fill.
        findViewById<TextView>(R.id.live_online_widget_confirm_tv).setOnClickListener { showWidgetConfirm() }
        findViewById<TextView>(R.id.live_online_widget_left_title_edt).setOnClickListener { showWidgetKeyBoard(1) }
        findViewById<TextView>(R.id.live_online_widget_left_content_edt).setOnClickListener { showWidgetKeyBoard(2) }
        findViewById<TextView>(R.id.live_online_widget_right_title_edt).setOnClickListener { showWidgetKeyBoard(3) }
        findViewById<TextView>(R.id.live_online_widget_right_content_edt).setOnClickListener { showWidgetKeyBoard(4) }
        findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).setOnClickListener { showWidgetDelete(true) }
        findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).setOnClickListener { showWidgetDelete(false) }

        // Opens LiveActivityDialog, whose choices route to the rank, lottery, group and coupon
        // flows in liveActivity.
        findViewById<ImageView>(R.id.live_online_assistant_activity_iv).setOnClickListener { liveActivity() }

        findViewById<ConstraintLayout>(R.id.live_pusher_assistant_good_list_cl).setOnClickListener { showGoodList() }
        findViewById<ImageView>(R.id.live_pusher_assistant_definition_iv).setOnClickListener { showDefinitionPopup() }
        findViewById<ImageView>(R.id.live_pusher_assistant_pk_rank_iv).setOnClickListener { showPKRank() }
        // The red-paper icon sits inside live_pusher_assistant_red_paper_cl, which
        // refreshActStatus shows only when at least one activity is running.
        findViewById<ImageView>(R.id.live_pusher_assistant_red_paper_iv).setOnClickListener { showActDialog() }
        findViewById<ImageView>(R.id.live_pusher_assistant_tools_iv).setOnClickListener { showToolsPopup() }

        // 系统提示
        mCommentList.add(LiveOnlineCommentEntity("", "系统提示", "", "", "", resources.getString(R.string.live_online_comment_head_notice), 1, 0))
        // Sets the comment list's layout manager through LiveRoomUtil before the adapter is
        // attached.
        LiveRoomUtil.setRecyclerViewLayoutManager(context, 1, findViewById(R.id.live_online_comment_rv))
        mLiveCommentAdapter = LiveCommentAdapter(context, mCommentList)
        mLiveCommentAdapter!!.setOnClickListener(CommentClickListener(this))
        findViewById<RecyclerView>(R.id.live_online_comment_rv).adapter = mLiveCommentAdapter
        // View.canScrollVertically treats a direction of 0 like a downward check, so isAutoScroll
        // becomes true only when the list cannot scroll further toward its newest rows.
        findViewById<RecyclerView>(R.id.live_online_comment_rv).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isAutoScroll = !recyclerView.canScrollVertically(0)
            }
        })

        // Both dialogs use R.style.InputDialog and are created here once. showWidgetKeyBoard and
        // showInputMsgDialog only reconfigure and show them.
        mWidgetInputDialog = LiveWidgetInputDialog(context, R.style.InputDialog)
        mTextMsgInputDialog = TextMsgInputDialog(context, R.style.InputDialog)
        // Sends to cmdRoomId, not roomId.
        mTextMsgInputDialog!!.setmOnTextSendListener { msg, _ ->
            mMLVBLiveRoom!!.sendRoomTextMsg(2, msg, cmdRoomId, SendRoomTextMsgLogCallback)
        }

        // Pushes the timer row below the status bar: the top margin is 4 dp plus the bar height,
        // for example 12 px at density 3 plus a 72 px bar gives 84 px.
        val llp1 = findViewById<ConstraintLayout>(R.id.cl_live_online_time).layoutParams as ConstraintLayout.LayoutParams
        llp1.topMargin = DensityUtil.dip2px(4f) + StatusBarUtil.getStatusBarHeight()
        findViewById<ConstraintLayout>(R.id.cl_live_online_time).layoutParams = llp1
    }

    /**
     * Seeds room ids, URLs, status and planId from the intent, installs the IM listener, then
     * drives the numbered steps from the user-info observer. That observer runs on every emission,
     * so each one re-requests the signature, the room details and the room-info observer.
     */
    private fun getLoginInfo() {
        val intent = intent
        val entity = intent.getParcelableExtra<LivePreviewEntity>("liveEntity")

        // Without an intent entity, the fields keep their defaults: empty strings, liveStatus 1
        // and planId 0.
        if (entity != null) {
            start_time = entity.startTime
            roomId = entity.imChatId
            cmdRoomId = entity.cmdImChatId
            inputUrl = entity.pushUrl
            liveStatus = entity.liveStatus
            planId = entity.planId
        }

        //3.获取user 信息
        userId = LoginManager.getLoginData().anchorId
        // The IM listener is installed before queryUserInfo starts the chain that leads to
        // getRoomInfo, so room callbacks have a handler from the first message.
        initLiveRoom()
        mMainViewModel.queryUserInfo(null, null)
        mMainViewModel.userInfoLiveData.observe(this) {
            if (it != null) {
                if (!TextUtils.isEmpty(it.nickname)) {
                    userName = it.nickname
                    LogUtil.i("getUserInfoLiveData==userName=$userName")
                }
                if (!TextUtils.isEmpty(it.headUrl)) {
                    userAvatar = it.headUrl
                    LogUtil.i("getUserInfoLiveData==userAvatar=$userAvatar")
                }
                // An anchorId of 0 means the user info lacks one, and then neither the signature
                // nor the details are requested. Otherwise the id wins over the login data: userId
                // "" with anchorId 123 becomes "123".
                if (it.anchorId != 0L) {
                    anchorId = it.anchorId
                    //1.用户传过来的accountId
                    if (TextUtils.isEmpty(userId) || !TextUtils.equals(userId, anchorId.toString())) {
                        userId = anchorId.toString()
                    }
                    //2.获取user token
                    viewModel.getLiveRoomUserSig(userId)
                    //4.获取直播间信息 为了获取当前的直播状态
                    viewModel.searchLiveOnlineDetails(planId, anchorId)
                    LogUtil.i("getUserInfoLiveData==anchorId=$anchorId")
                }
                // userName may have been set by an earlier emission, so an emission without a
                // nickname can still proceed if a name is already known.
                if (userName.isNotEmpty()) {
                    //5.获取房间号
                    getRoomInfo()
                } else {
                    TipsToast.showTips(R.string.live_online_login_info_fail_message)
                }
            } else {
                TipsToast.showTips(R.string.live_online_login_info_fail_message)
            }

        }
    }

    private fun liveActivity() {
        // Falls back to false when liveEntity has not loaded yet. Dialog choices other than the
        // four handled here do nothing.
        val dialogFragment = LiveActivityDialog.newInstance(liveEntity?.isTrainLive ?: false)
        dialogFragment.show(supportFragmentManager, LiveActivityDialog::class.java.simpleName)
        dialogFragment.setActivityClickCall {
            when (it) {
                LiveActivityDialogClickType.TOTAL_LIST -> liveTotalList()
                LiveActivityDialogClickType.LUCKY -> liveLucky()
                LiveActivityDialogClickType.GROUP_GAVE -> liveGroupGave()
                LiveActivityDialogClickType.ISSUE_COUPONS -> showCouponSend()
                else -> {}
            }
        }
    }

    /**
     * Opens the running rank when the PK detail has a non-empty activityName, with any null prize
     * or category lists turned into empty lists. Otherwise it opens the template picker in
     * "type_select" mode, passing the anchor id text, or the literal "null" if details are
     * missing.
     */
    private fun liveTotalList() {
        val value = pkRankShowViewModel.rankDetailLiveData.value
        if (value != null && value.activityName.isNotEmpty()) {
            val actDetailEntity = ActDetailEntity(
                value.activityDesc,
                value.activityName,
                value.anchorId,
                value.newFollowerPrize ?: ArrayList(),
                value.pkId,
                value.popularityPrize ?: ArrayList(),
                value.rankCategory ?: ArrayList(),
                value.interactionPrize ?: ArrayList()
            )
            PKRankViewActivity.startActivity(this, actDetailEntity)
        } else {
            PKRankTemplateRepositoryActivity.startActivity(this, "type_select", liveEntity?.anchorId?.toString() ?: "null")
        }
    }

    /**
     * Creating a new command lottery is blocked while the current one has not drawn yet. For
     * example, a lotteryTime five minutes ahead shows the tip, while one already in the past opens
     * CmdActCreateActivity for planId.
     */
    private fun liveLucky() {
        val value = actViewModel.commandActLiveData.value
        if (value != null && value.lotteryTime > System.currentTimeMillis()) {
            TipsToast.showTips(R.string.prize_create_activity_tips)
        } else {
            CmdActCreateActivity.startActivity(this, planId)
        }
    }

    /**
     * Any existing group activity blocks creating another. Without loaded room details nothing
     * happens, because the create page needs the plan id and title from liveEntity.
     */
    private fun liveGroupGave() {
        val value = actViewModel.groupActLiveData.value
        if (value != null) {
            TipsToast.showTips(R.string.groupact_create_activity_tips)
        } else {
            val liveEntity = liveEntity
            if (liveEntity != null) {
                GroupActCreateActivity.startActivity(this, liveEntity.planId, liveEntity.title)
            }
        }
    }

    /**
     * Both observers funnel into refreshActStatus, so the badge follows every change to either
     * activity, whether it comes from this query, from IM events or from onActivityResult.
     */
    private fun getInProgressActivity() {
        actViewModel.queryInProgressActivity(planId)
        actViewModel.commandActLiveData.observe(this) {
            refreshActStatus()
        }
        actViewModel.groupActLiveData.observe(this) {
            refreshActStatus()
        }
    }

    /**
     * Counts how many of the two activity slots are filled, from 0 to 2. For example, a group
     * activity with no lottery shows the badge with "1", and when both are null the badge is
     * hidden and its text cleared.
     */
    private fun refreshActStatus() {
        var enableNum = 0
        if (actViewModel.commandActLiveData.value != null) {
            enableNum += 1
        }
        if (actViewModel.groupActLiveData.value != null) {
            enableNum += 1
        }

        if (enableNum > 0) {
            findViewById<ConstraintLayout>(R.id.live_pusher_assistant_red_paper_cl).visible()
            findViewById<TextView>(R.id.live_online_red_paper_tv).text = enableNum.toString()
        } else {
            findViewById<ConstraintLayout>(R.id.live_pusher_assistant_red_paper_cl).gone()
            findViewById<TextView>(R.id.live_online_red_paper_tv).text = ""
        }
    }

    private fun initLiveRoom() {
        // The handlers are positional arguments, so their order must match MLVBLiveRoomListener's
        // constructor: notice bar, chat comments, person actions, widget operations, PK list and
        // red-paper events. The first two share a type, so swapping them would still compile but
        // would send comments to the notice bar.
        val listener = MLVBLiveRoomListener(this,mMLVBLiveRoom,LivePusherAssistantLiveRoomListener(this), object : MLVBLiveRoomListener.LiveGroupMessageListener {
            override fun onMessage(entity: LiveOnlineCommentEntity, type: Int) {
                setShowNotice(true, entity.content, type)
            }
        },object : MLVBLiveRoomListener.LiveGroupMessageListener {
            override fun onMessage(entity: LiveOnlineCommentEntity, type: Int) {
                mCommentList.add(entity)
                // Appends, then announces only the new last row, so the adapter never rebinds the
                // whole list for each message.
                mLiveCommentAdapter!!.notifyItemInserted(mCommentList.size - 1)
                if (isAutoScroll)
                    findViewById<RecyclerView>(R.id.live_online_comment_rv).scrollToPosition(mCommentList.size - 1)
            }
        },object : MLVBLiveRoomListener.LiveGroupActionListener {
            override fun onAction(entity: LiveRoomPersonActionEntity?) {
                entity?.let {
                    // Null action entities are dropped; each non-null one is handed to the barrage
                    // view as it arrives.
                    findViewById<LiveBarrageView>(R.id.live_assistant_barrage_view).addData(entity)
                }
            }
        }, LiveRoomWidgetOpListener(this), object : MLVBLiveRoomListener.LivePkListListener {
            override fun onPkList(entity: LivePkListImEntity) {
                // Only op 1 is handled: it reveals the PK icon and reloads the rank detail. This
                // needs liveOnlineDetails to be loaded, otherwise the icon appears without a
                // refresh.
                if (entity.op == 1L) {
                    findViewById<ImageView>(R.id.live_pusher_assistant_pk_rank_iv).visible()
                    val onlineDetailsEntity = viewModel.liveOnlineDetails.value
                    if (onlineDetailsEntity != null) {
                        val liveEntity = onlineDetailsEntity.live
                        pkRankShowViewModel.getRankDetail(liveEntity.planId, liveEntity.pkActivityId)
                    }
                }
            }
        }, object : MLVBLiveRoomListener.LiveRedPaperListener {
            override fun onRedPaper(entity: LiveRedPaperImEntity) {
                handleActivityIM(entity.eventType, entity.eventInfo)
            }
        })

        // Replaces whatever listener the shared MLVBLiveRoom held; onDestroy sets it back to null.
        mMLVBLiveRoom!!.setListener(listener)
    }

    /**
     * A pos of 1 shows the left panel and any other value the right. The opposite side is reset to
     * the hint strings, which showWidgetConfirm treats as empty and replaces with the default
     * title and content.
     */
    internal fun showWidgetInfo(widgetEntity: LiveWidgetEntity){
        this.widgetEntity = widgetEntity
        widgetId = widgetEntity.widgetId
        widgetPos = widgetEntity.pos
        widgetPosFinal = widgetEntity.pos
        if (widgetEntity.pos == 1) {
            findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility =
                View.VISIBLE
            // 1示在左侧 2显示在右侧
            findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.GONE
            findViewById<TextView>(R.id.live_online_widget_left_title_edt).text =
                widgetEntity.title
            findViewById<TextView>(R.id.live_online_widget_left_content_edt).text =
                widgetEntity.content
            findViewById<TextView>(R.id.live_online_widget_right_title_edt).setText(R.string.live_widget_title_hint)
            findViewById<TextView>(R.id.live_online_widget_right_content_edt).setText(R.string.live_widget_content_hint)
        } else {
            findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility =
                View.VISIBLE
            // 1示在左侧 2显示在右侧
            findViewById<TextView>(R.id.live_online_widget_right_title_edt).text =
                widgetEntity.title
            findViewById<TextView>(R.id.live_online_widget_right_content_edt).text =
                widgetEntity.content
            findViewById<TextView>(R.id.live_online_widget_left_title_edt).setText(R.string.live_widget_title_hint)
            findViewById<TextView>(R.id.live_online_widget_left_content_edt).setText(R.string.live_widget_content_hint)
        }
    }

    /**
     * Resets widgetId to 0 and drops widgetEntity, so the next confirm creates a new widget
     * instead of updating the deleted one.
     */
    internal fun hintWidgetInfo(){
        findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.GONE
        findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.GONE
        findViewById<TextView>(R.id.live_online_widget_left_title_edt).setText(R.string.live_widget_title_hint)
        findViewById<TextView>(R.id.live_online_widget_right_title_edt).setText(R.string.live_widget_title_hint)
        findViewById<TextView>(R.id.live_online_widget_right_content_edt).setText(R.string.live_widget_content_hint)
        findViewById<TextView>(R.id.live_online_widget_left_content_edt).setText(R.string.live_widget_content_hint)
        widgetId = 0L
        widgetEntity = null
    }

    /**
     * Applies activity events pushed over IM to ActViewModel. The lottery branches act only when
     * the event's activityId matches the current command activity, except START, which replaces
     * it. Unknown event types are ignored.
     */
    private fun handleActivityIM(eventType: String, entity: LiveEventInfoImEntity) {
        when (eventType) {
            "START" -> {
                val cmdActEntity = actViewModel.commandActLiveData.value
                // A repeated START for the lottery already held is ignored, so its timer is not
                // restarted.
                if (cmdActEntity != null && cmdActEntity.activityId == entity.activityId) {
                    return
                }
                actViewModel.setCommandActLiveDataAndTimer(
                    CmdActEntity(
                        anchorId,
                        entity.activityId,
                        entity.command,
                        entity.lotteryTime,
                        entity.num,
                        planId,
                        entity.prize,
                        entity.user,
                        entity.way,
                        entity.status
                    )
                )
            }
            "CANCEL" -> {
                val cmdActEntity = actViewModel.commandActLiveData.value
                if (cmdActEntity != null && cmdActEntity.activityId == entity.activityId) {
                    actViewModel.commandActLiveData.value = null
                }
            }
            "RESULT" -> {
                val cmdActEntity = actViewModel.commandActLiveData.value
                if (cmdActEntity != null && cmdActEntity.activityId == entity.activityId) {
                    // 结束拼口令活动
                    if (cmdActEntity.lotteryTime > System.currentTimeMillis()) {
                        cmdActEntity.lotteryTime = System.currentTimeMillis()
                        actViewModel.setCommandActLiveDataAndTimer(cmdActEntity)
                    }
                }
            }
            "DISTRIBUTE_GROUP_ACTIVITY" -> {
                val groupActEntity = actViewModel.groupActLiveData.value
                // Another group activity already running keeps its slot. A matching or absent one
                // is replaced with an entity that carries only the event's activityId.
                if (groupActEntity != null && groupActEntity.activityId != entity.activityId) {
                    return
                }
                actViewModel.groupActLiveData.value = GroupActEntity(entity.activityId)
            }
            "TERMINATE_GROUP_ACTIVITY" -> {
                val groupActEntity = actViewModel.groupActLiveData.value
                if (groupActEntity != null && groupActEntity.activityId == entity.activityId) {
                    actViewModel.groupActLiveData.value = null
                }
            }
        }

    }

    /**
     * Shows notices one at a time, ten seconds each. For example, with A and B arriving together,
     * A is shown and B queued; after 10 s onFinish drops A and calls this with isAdd false to show
     * B; after another 10 s the queue empties and the bar is hidden.
     */
    private fun setShowNotice(isAdd: Boolean, content: String, type: Int) {
        var isAddShow = isAdd
        if (noticeCountDownTimer == null){
            // The timer and its listener are built once. Each queued notice keeps its own type in
            // noticeTypeList, so the type-2 prefix follows the notice being shown.
            noticeCountDownTimer = LiveNoticeCountDownTimer(10000, 1000, object : LiveNoticeCountDownTimer.LiveTimerListener{
                override fun onFinish() {
                    isShowNotice = false
                    noticeList.removeAt(0)
                    noticeTypeList.removeAt(0)
                    if (noticeList.size > 0) {
                        // 显示
                        setShowNotice(false, noticeList[0], noticeTypeList[0])
                    } else {
                        findViewById<ConstraintLayout>(R.id.live_online_notice_message_cl).visibility = View.GONE
                        noticeCountDownTimer!!.cancel()
                    }
                }
            })
        }
        if (isAddShow) {
            noticeList.add(content)
            noticeTypeList.add(type)
        }
        if (!isShowNotice) {
            // 第一次添加
            var showContent = content
            // Type-2 notices get the live_assistant_notice prefix prepended; every other type is
            // shown as received.
            if (type == 2){
                showContent = "${resources.getString(R.string.live_assistant_notice)}${content}"
            }
            findViewById<ConstraintLayout>(R.id.live_online_notice_message_cl).visibility = View.VISIBLE
            findViewById<TextView>(R.id.live_online_notice_message_tv).text =  showContent// 默认显示第一条
            // TextView only runs marquee scrolling while it is selected, so this lets a long
            // notice scroll if the layout enables marquee ellipsizing.
            findViewById<TextView>(R.id.live_online_notice_message_tv).isSelected = true
            isShowNotice = true
            noticeCountDownTimer!!.start()
        }
        // 不是第一次添加仅把数据加入列表里等待显示
    }

    /**
     * Adds a LivePusherAssistantRoomInfoObserver on viewModel.liveUserSig; getLoginInfo calls this
     * after the signature request has been made.
     */
    private fun getRoomInfo() {
        viewModel.liveUserSig.observe(this, LivePusherAssistantRoomInfoObserver(this))
    }

    /**
     * Builds a fresh dialog on every call and replaces the stored reference; confirming it closes
     * this screen.
     */
    internal fun showIMErrorDialog(errCode: Int, errInfo: String) {
        LogUtil.i("errCode=$errCode---errInfo=$errInfo")
        errorLoginDialog = LiveLeaveDialog.Builder(this)
            .setMessage(R.string.live_im_login_fail_message)
            .setButton2(R.string.confirm) { dialog ->
                dialog.dismiss()
                finish()
            }.create()
        if (errorLoginDialog != null) {
            if (!errorLoginDialog!!.isShowing) {
                errorLoginDialog!!.show()
            }
        }
    }

    /**
     * 1-未开播
     * 2-直播中
     * 3-已结束
     * 4-暂停中
     * 5-取消
     */
    private fun getLiveDetails() {
        // Each details emission can update liveEntity, liveStatus, start_time and inputUrl,
        // refresh the status UI and reload the PK rank, so it runs again after every
        // searchLiveOnlineDetails call, including the one inside startPlay.
        viewModel.liveOnlineDetails.observe(this,  {
            LogUtil.i("getLiveDetails===onChange")
            if (it != null) {
                liveEntity = it.live
                if (liveEntity != null) {
                    if (liveEntity!!.liveStatus != 0) {
                        liveStatus = liveEntity!!.liveStatus
                        // While the live is running or paused, the last pause time wins over the
                        // start time. With neither set, start_time becomes "", and a later toLong
                        // on it would throw if the status were 1.
                        if (liveStatus == 2 || liveStatus == 4) {
                            start_time = if (!TextUtils.isEmpty(liveEntity!!.pauseTime)) liveEntity!!.pauseTime else if (!TextUtils.isEmpty(liveEntity!!.startTime)) liveEntity!!.startTime else ""
                        } else if (!TextUtils.isEmpty(liveEntity!!.startTime)) {
                            start_time = liveEntity!!.startTime
                        }
                    }
                    // A non-empty pullUrl replaces the push URL from the intent; playback starts
                    // here only in the isStart case.
                    if (!TextUtils.isEmpty(liveEntity!!.pullUrl)) {
                        inputUrl = liveEntity!!.pullUrl!!
                        if (isStart && !mIsPlaying) {
                            isNotWifiMessage()
                        }
                    }
                    LogUtil.i("getLiveDetails===start_time=$start_time===inputUrl=$inputUrl===liveStatus=$liveStatus")
                    if (liveStatus != 0) {
                        setLiveStatusData(liveStatus)
                    }
                    pkRankShowViewModel.getRankDetail(liveEntity!!.planId, liveEntity!!.pkActivityId)
                }
            }
        })
    }

    /**
     * Maps each status to visible views: 1 shows the countdown, 2 starts playback if nothing is
     * playing, 4 shows the pause text and stops playback, 5 and 3 show the cancelled or ended
     * text. Other codes change nothing. Status 1 requires start_time to be non-null.
     */
    private fun setLiveStatusData(liveStatus: Int) {
        when (liveStatus) {
            1 -> {
                findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.VISIBLE
                startCountDownTimer(start_time!!)
                findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
            }
            2 -> {
                if (!mIsPlaying) isNotWifiMessage()
                findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                //设置成直播中的样式
                findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.VISIBLE
            }
            4 -> {
                findViewById<TextView>(R.id.live_online_pause_message_tv).text = resources.getString(R.string.live_online_pause_message)
                findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.VISIBLE
                stopPlay()
            }
            5 -> {
                findViewById<TextView>(R.id.live_online_pause_message_tv).text = resources.getString(R.string.live_assistant_live_cancel_tips)
                findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                //显示取消状态
                findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.live_online_pause_message_tv).text = resources.getString(R.string.live_end_title)
                findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).text = resources.getString(R.string.live_assistant_end_video_tips)
                findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
                findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Counts down to a future start in one-second ticks and formats the time through
     * LiveRoomUtil.getStringTime. For example, a start 90 000 ms ahead ticks for 90 s, then hides
     * the chronometer and tips; a start at or before now hides them at once.
     */
    internal fun startCountDownTimer(startTime: String?) {
        val nowTime = System.currentTimeMillis()
        if (startTime!!.toLong() > nowTime) { // 开始时间在当前时间之后
            findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.VISIBLE
            mCountDownTimer = object : CountDownTimer(startTime.toLong() - nowTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = LiveRoomUtil.getStringTime(millisUntilFinished)
                    findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).text =  time
                }
                override fun onFinish() {
                    mCountDownTimer!!.cancel()
                    mCountDownTimer = null
                    // 移除倒计时
                    findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                }
            }
            mCountDownTimer!!.start()
        } else {
            findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
        }
    }

    private fun showToolsPopup() {
        // The third argument is true when room details are missing or closeShare is non-zero.
        // Widget creation is offered only while a stream is playing.
        toolsDialogFragment = LiveOnlineToolsDialogFragment(true, liveEntity?.isTrainLive ?: false, liveEntity == null || liveEntity!!.closeShare != 0, ToolsPopupListener(this))
        toolsDialogFragment!!.setCanCreateWidget(mIsPlaying)
        toolsDialogFragment!!.show(supportFragmentManager, "liveAssistantToolsDialogFragment")
    }

    /**
     * Reads the two fields on the side being edited. A field that is empty or still shows its hint
     * falls back to the default widget title or content, and the chosen values are written back so
     * the panel shows exactly what is sent.
     */
    private fun showWidgetConfirm() {
        findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.GONE
        var widgetTitle = resources.getString(R.string.widget_normal_title)
        var widgetContent = resources.getString(R.string.widget_normal_content)

        val widgetHintTitle = resources.getString(R.string.live_widget_title_hint)
        val widgetHintContent = resources.getString(R.string.live_widget_content_hint)

        if (widgetPos == 1) {
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.live_online_widget_left_title_edt).text)
                && !TextUtils.equals(
                    findViewById<TextView>(R.id.live_online_widget_left_title_edt).text,
                    widgetHintTitle
                )
            ) {
                widgetTitle =
                    findViewById<TextView>(R.id.live_online_widget_left_title_edt).text.toString()
            }
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.live_online_widget_left_content_edt).text)
                && !TextUtils.equals(
                    findViewById<TextView>(R.id.live_online_widget_left_content_edt).text,
                    widgetHintContent
                )
            ) {
                widgetContent =
                    findViewById<TextView>(R.id.live_online_widget_left_content_edt).text.toString()
            }
            findViewById<TextView>(R.id.live_online_widget_left_title_edt).text = widgetTitle
            findViewById<TextView>(R.id.live_online_widget_left_content_edt).text = widgetContent
            // 2显示在右侧
        } else {
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.live_online_widget_right_title_edt).text)
                && !TextUtils.equals(
                    findViewById<TextView>(R.id.live_online_widget_right_title_edt).text,
                    widgetHintTitle
                )
            ) {
                widgetTitle =
                    findViewById<TextView>(R.id.live_online_widget_right_title_edt).text.toString()
            }
            if (!TextUtils.isEmpty(findViewById<TextView>(R.id.live_online_widget_right_content_edt).text)
                && !TextUtils.equals(
                    findViewById<TextView>(R.id.live_online_widget_right_content_edt).text,
                    widgetHintContent
                )
            ) {
                widgetContent =
                    findViewById<TextView>(R.id.live_online_widget_right_content_edt).text.toString()
            }
            findViewById<TextView>(R.id.live_online_widget_right_title_edt).text = widgetTitle
            findViewById<TextView>(R.id.live_online_widget_right_content_edt).text = widgetContent
        }

        // With no widgetId, the widget is created; the new id arrives through the liveWidgetId
        // observer that getWidgetInfo registers when playback starts.
        if (widgetId == 0L) {
            viewModel.createLiveWidget(
                planId,
                anchorId,
                widgetPos,
                widgetTitle,
                widgetContent
            )
        } else {
            viewModel.updateLiveWidget(
                planId,
                widgetId,
                widgetPos,
                widgetTitle,
                widgetContent
            )
            if (isWidgetUpdateObserved) return
            isWidgetUpdateObserved = true
            // On success, the edited side becomes the confirmed side and its edit icons are
            // hidden. On failure, the layout returns to the side recorded in widgetPosFinal,
            // discarding the unsent position.
            viewModel.liveWidgetUpdate.observe(this) {
                if (it) {
                    if (widgetPos == 1) {
                        findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).visibility = View.GONE
                        findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).visibility = View.GONE
                        findViewById<ImageView>(R.id.live_online_widget_move_to_left_iv).visibility = View.GONE
                    }
                    widgetPosFinal = widgetPos
                    findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.GONE
                    TipsToast.showTips(R.string.update_widget_success_message)
                } else {
                    if (widgetPosFinal == 1) {
                        findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.GONE
                        findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).visibility = View.GONE
                        findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv).visibility = View.GONE
                    } else {
                        findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).visibility = View.GONE
                        findViewById<ImageView>(R.id.live_online_widget_move_to_left_iv).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.GONE
                }
            }
        }
    }

    /**
     * @param positionType
     * 1 左边 title 2 左边 content 3 右边 title 4 右边 content
     */
    private fun showWidgetKeyBoard(positionType: Int) {
        widgetInput = positionType
        var hintStr: CharSequence? = null

        when (widgetInput) {
            1 -> { // 1 左边 title
                hintStr = findViewById<TextView>(R.id.live_online_widget_left_title_edt).text
            }
            2 -> { // 2 左边 content
                hintStr = findViewById<TextView>(R.id.live_online_widget_left_content_edt).text
            }

            3 -> { // 3 右边 title
                hintStr = findViewById<TextView>(R.id.live_online_widget_right_title_edt).text
            }
            4 -> { // 4 右边 content
                hintStr = findViewById<TextView>(R.id.live_online_widget_right_content_edt).text
            }
        }
        findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.VISIBLE
        if (widgetPosFinal == 1) {
            findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.live_online_widget_move_to_left_iv).visibility = View.VISIBLE
        }

        val wm = windowManager
        val display = wm.defaultDisplay
        // Everything below runs only when the dialog has a window; otherwise the tap just reveals
        // the edit controls.
        if (mWidgetInputDialog!!.window != null) {
            val params = mWidgetInputDialog!!.window!!.attributes
            params.width = display.width
            mWidgetInputDialog!!.window!!.attributes = params
            mWidgetInputDialog!!.setCancelable(true)
            mWidgetInputDialog!!.setHint(hintStr)
            mWidgetInputDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            mWidgetInputDialog!!.show()

            // 设置成可获得焦点。
            mWidgetInputDialog!!.editView.isFocusable = true
            mWidgetInputDialog!!.editView.isFocusableInTouchMode = true
            // 获得焦点。
            mWidgetInputDialog!!.editView.requestFocus()
            // 隐藏软键盘。
            val inputManager =
                this@LivePusherAssistantActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                mTextMsgInputDialog!!.editView.windowToken,
                0
            )

            // The listener is set on every open and reads widgetInput when a message is sent.
            // Sending empty text restores the default title or content instead of leaving the
            // field blank.
            mWidgetInputDialog!!.setmOnTextSendListener { msg ->

                if (widgetInput == 1) { // 1 左边 title
                    if (!TextUtils.isEmpty(msg)) {
                        findViewById<TextView>(R.id.live_online_widget_left_title_edt).text = msg
                    } else {
                        findViewById<TextView>(R.id.live_online_widget_left_title_edt).text =  resources.getString(R.string.widget_normal_title)
                    }

                } else if (widgetInput == 2) { // 2 左边 content
                    if (!TextUtils.isEmpty(msg)) {
                        findViewById<TextView>(R.id.live_online_widget_left_content_edt).text = msg
                    } else {
                        findViewById<TextView>(R.id.live_online_widget_left_content_edt).text =  resources.getString(R.string.widget_normal_content)
                    }
                } else if (widgetInput == 3) { // 3 右边 title
                    if (!TextUtils.isEmpty(msg)) {
                        findViewById<TextView>(R.id.live_online_widget_right_title_edt).text = msg
                    } else {
                        findViewById<TextView>(R.id.live_online_widget_right_title_edt).text =  resources.getString(R.string.widget_normal_title)
                    }
                } else if (widgetInput == 4) { // 4 右边 content
                    if (!TextUtils.isEmpty(msg)) {
                        findViewById<TextView>(R.id.live_online_widget_right_content_edt).text = msg
                    } else {
                        findViewById<TextView>(R.id.live_online_widget_right_content_edt).text =  resources.getString(R.string.widget_normal_content)
                    }
                }
            }
        }
    }

    /**
     * Hides the side's edit icons first. For a saved widget, the server delete runs and the panel
     * is cleared only after a successful result through hintWidgetInfo; an unsaved widget is just
     * hidden locally.
     */
    private fun showWidgetDelete(isLeft: Boolean) {
        if (isLeft) {
            findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).visibility = View.GONE
            findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).visibility = View.GONE
            findViewById<ImageView>(R.id.live_online_widget_move_to_left_iv).visibility = View.GONE
        }

        if (widgetId != 0L) {
            val widgets = ArrayList<Long>()
            widgets.add(widgetId)
            viewModel.deleteLiveWidget(planId, widgets)
            if (isWidgetDeleteObserved) return
            isWidgetDeleteObserved = true
            viewModel.liveWidgetDelete.observe(this) {
                if (it) {
                    TipsToast.showTips(R.string.delete_widget_success_message)
                    hintWidgetInfo()
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.GONE
            findViewById<TextView>(R.id.live_online_widget_confirm_tv).visibility = View.GONE
        }

    }

    /**
     * 第三方分享
     *
     */
    internal fun shareLive(entity: LiveEntity) {
        // Sharing requires room details to have loaded, even though the entity to share is passed
        // in.
        if (liveEntity == null) {
            return
        }
        // Running or paused lives (status 2 or 4) share as a live; any other status shares as a
        // trailer.
        val shareLiveType = if (entity.liveStatus == 2 || entity.liveStatus == 4) {
            ShareLiveType.SHARE_CODE_PUSH_LIVE
        }else ShareLiveType.SHARE_CODE_PUSH_TRAILER

        val model = LiveShareModel(
            entity.planId, entity.anchorId, shareLiveType,
            entity.title, entity.qxImg ?: "",
            if (TextUtils.isEmpty(entity.cover)) "" else entity.cover!!,
            entity.qxName ?: "",
            "", true
        )
        model.liveDesc = ""
        // The share LiveData drives the loading state: true shows loading and false shows success.
        LiveShareManager.liveShare(
            model, supportFragmentManager
        ).observe(this, {
            if (it) {
                viewModel.showLoading(false)
            } else {
                viewModel.showSuccess()
            }
        })
    }

    private fun getLiveShareTitle(entity: LiveEntity): String {
        val shareTitle =
            if (entity.liveStatus == 1) {
                "【${LoginManager.getUserNickName()}】${
                    getString(R.string.share_already_invitation_you_share_live)
                }${entity.qxName}"
            } else "【${LoginManager.getUserNickName()}】${
                getString(R.string.share_already_premiere_immediately_share)
            }${entity.qxName}"
        return shareTitle
    }

    /**
     * Shows the non-Wi-Fi toast once, skipping it when the type is unknown, then always tries to
     * play inputUrl. For example, on mobile data the first call toasts and plays, and later calls
     * only play.
     */
    internal fun isNotWifiMessage() {
        if (!isNoWifiTips && mNetWorkType != NetworkType.NETWORK_UNKNOWN && mNetWorkType != NetworkType.NETWORK_WIFI) { // 如果不是wifi
            // 1. text tips
            isNoWifiTips = true
            TipsToast.showTips(R.string.live_online_change_not_use_wifi_message)
        }
        startPlay(inputUrl)
    }

    /**
     * Returns false without touching player state when the URL is rejected or startPlay reports a
     * non-zero result.
     */
    private fun startPlay(rtmpUrl: String): Boolean {
        LogUtil.i("inputUrl=$inputUrl")
        val bundle = Bundle()
        //判断地址合法性
        if (!checkPlayUrl(rtmpUrl)) {
            bundle.putString("EVT_MSG", "检查地址合法性")
            return false
        }
        bundle.putString("EVT_MSG", "检查地址合法性")
        mLivePlayer!!.setPlayerView(mPlayView)

        mLivePlayer!!.setPlayListener(this)
        // hardware decoding
        mLivePlayer!!.enableHardwareDecode(mHWDecode)
        mLivePlayer!!.setRenderRotation(mCurrentRenderRotation)
        mLivePlayer!!.setRenderMode(mCurrentRenderMode)

        mLivePlayer!!.enableHardwareDecode(true)
        mPlayConfig!!.setEnableMessage(true)
        mLivePlayer!!.setConfig(mPlayConfig)

        // mPlayType here is the value checkPlayUrl just derived from this same URL.
        val result = mLivePlayer!!.startPlay(rtmpUrl, mPlayType)
        if (result != 0) {
            LogUtil.i("result=$result")
            return false
        }
        startLoadingAnimation()
        mStartPlayTS = System.currentTimeMillis()
        // mIsPlaying is set before the details request, so the resulting details emission does not
        // call startPlay again through getLiveDetails or setLiveStatusData.
        mIsPlaying = true
        //请求直播详情 包含直播 商品信息
        //请求并设置直播间直播并已加载挂件
        viewModel.searchLiveOnlineDetails(planId, anchorId)
        // Loads the widget for this plan and registers the create-result observer;
        // showWidgetConfirm depends on that observer for new widgets.
        getWidgetInfo()
        return true
    }

    /**
     * Player calls are posted to the UI thread, but mIsPlaying is cleared right away, so callers
     * see the stopped state before the player has actually stopped.
     */
    internal fun stopPlay() {
        stopLoadingAnimation()
        if (mLivePlayer != null) {
            runOnUiThread {
                mLivePlayer!!.stopRecord()
                mLivePlayer!!.setPlayListener(null)
                mLivePlayer!!.stopPlay(true)
            }
        }
        mIsPlaying = false
    }

    private fun checkPlayUrl(playUrl: String?): Boolean {
        if (TextUtils.isEmpty(playUrl) || (!playUrl!!.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
            TipsToast.showTips(R.string.live_assistant_url_error_message)
            return false
        }

        if (mActivityType == ACTIVITY_TYPE_LIVE_PLAY) {
            if (playUrl.startsWith("rtmp://")) {
                mPlayType = 0
            } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://")) && playUrl.contains(".flv")) {
                mPlayType = 1
            } else {
                TipsToast.showTips(R.string.live_assistant_url_error_message)
                return false
            }
        } else {
            if (mActivityType == ACTIVITY_TYPE_REALTIME_PLAY) {
                if (playUrl.startsWith("rtmp://")) {
                    if (playUrl.contains("txSecret")) {
                        mPlayType = 5
                    } else {
                        TipsToast.showTips("播放出错,低延时拉流地址需要防盗链签名")
                        return false
                    }
                } else {
                    TipsToast.showTips("低延时拉流仅支持rtmp播放方式")
                    return false
                }
            } else {
                TipsToast.showTips(R.string.live_assistant_url_error_message)
                return false
            }
        }
        return true
    }

    /**
     * Queries widgets for a one-element list holding planId and shows only the first widget
     * returned. An empty result changes nothing.
     */
    private fun getWidgetInfo() {
        val widgets = ArrayList<Long>()
        widgets.add(planId)
        viewModel.queryLiveWidget(widgets)
        viewModel.liveWidgetEntity.observe(this) {
            if (it != null && it.widgets.isNotEmpty()) {
                val widget = it.widgets[0]
                if (widget != null) {
                    widgetEntity = widget
                    widgetId = widgetEntity!!.widgetId
                    widgetPos = widgetEntity!!.pos
                    widgetPosFinal = widgetEntity!!.pos
                    if (widgetEntity!!.pos == 1) {
                        findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.GONE
                        // 1示在左侧 2显示在右侧
                        findViewById<TextView>(R.id.live_online_widget_left_title_edt).text = widgetEntity!!.title
                        findViewById<TextView>(R.id.live_online_widget_left_content_edt).text = widgetEntity!!.content
                    } else {
                        findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.live_online_widget_right_cl).visibility = View.VISIBLE
                        // 1示在左侧 2显示在右侧
                        findViewById<TextView>(R.id.live_online_widget_right_title_edt).text = widgetEntity!!.title
                        findViewById<TextView>(R.id.live_online_widget_right_content_edt).text = widgetEntity!!.content
                    }
                    // widgetPos was just set from the same entity, so this keeps the confirmed
                    // side equal to the side shown.
                    widgetPosFinal = widgetPos
                }

            }
        }
        viewModel.liveWidgetId.observe(this) {
            if (!TextUtils.isEmpty(it)){
                // widgetId
                TipsToast.showTips(R.string.create_widget_success_message)
                // The id arrives as a string; a non-numeric value would make Long.valueOf throw
                // NumberFormatException here.
                widgetId = java.lang.Long.valueOf(it)
                if (widgetPos == 1) {
                    findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv).visibility = View.GONE
                    findViewById<ImageView>(R.id.live_online_widget_left_delete_iv).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.live_online_widget_move_to_left_iv).visibility = View.GONE
                    findViewById<ImageView>(R.id.live_online_widget_right_delete_iv).visibility = View.GONE
                }
            }
        }

    }

    /**
     *  显示PK排行
     */
    private fun showPKRank() {
        // Does nothing until room details have loaded. A pkActivityId of 0 means no PK activity,
        // so only a warning is shown.
        val onlineDetailsEntity = viewModel.liveOnlineDetails.value
        if (onlineDetailsEntity != null) {
            if (onlineDetailsEntity.live.pkActivityId == 0L) {
                TipsToast.showWarningTips(getString(R.string.pk_rank_no_act))
            } else {
                if (pkRankShowFragment == null) {
                    // The fragment is built once with the plan and activity ids current at that
                    // moment; later PK changes reuse the same instance.
                    pkRankShowFragment = PKRankContainerFragment.newInstance(window.decorView.height, onlineDetailsEntity.live.pkActivityId, onlineDetailsEntity.live.planId, onlineDetailsEntity.live.anchorId)
                }
                val beginTransaction = supportFragmentManager.beginTransaction()
                if (pkRankShowFragment!!.isAdded) {
                    beginTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                        .show(pkRankShowFragment!!)
                        .commit()
                } else {
                    beginTransaction
                        .add(R.id.goods_list_fragment_container, pkRankShowFragment!!)
                        .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                        .show(pkRankShowFragment!!)
                        .commit()
                }
            }
        }
    }

    /**
     * 显示套餐商品列表
     */
    private fun showGoodList() {
        // The height passed in is the decor view height at the first open only; later opens reuse
        // the same fragment.
        if (liveGoodsListFragment == null) {
            val bundle = Bundle()
            bundle.putInt("height", window.decorView.height)
            liveGoodsListFragment = LiveGoodsListFragment.newInstance(bundle)
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (liveGoodsListFragment!!.isAdded) {
            beginTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                .show(liveGoodsListFragment!!)
                .commit()
        } else {
            beginTransaction
                .add(R.id.goods_list_fragment_container, liveGoodsListFragment!!)
                .setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                .show(liveGoodsListFragment!!)
                .commit()
        }
        // 中间可能新增修改商品 所以重新获取商品列表
        viewModel.refreshData(planId)
    }

    private fun showCouponSend() {
        // The fragment needs plan and anchor ids from liveEntity, so it cannot be created, and
        // nothing opens, until details have loaded.
        if (liveCouponFragment == null && liveEntity != null) {
            liveCouponFragment = LiveCouponContainerFragment.newInstance(window.decorView.height, liveEntity!!.planId, liveEntity!!.anchorId)
        }
        if (liveCouponFragment == null) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (liveCouponFragment!!.isAdded) {
            beginTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                .show(liveCouponFragment!!)
                .commit()
        } else {
            beginTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom)
                .add(R.id.goods_list_fragment_container, liveCouponFragment!!)
                .show(liveCouponFragment!!)
                .commit()
        }
    }

    private fun setPushScene(push_quality: Int) {
        when (push_quality) {
            7 -> mLivePlayer!!.switchStream("")
            3 -> mLivePlayer!!.switchStream("")
            else -> mLivePlayer!!.switchStream("")
        }
    }

    /**
     * Choosing the already selected quality does nothing; a different choice updates
     * definitionType and calls setPushScene.
     */
    private fun showDefinitionPopup() {
        val fragment = DefinitionDialogFragment()
        fragment.setListener(definitionType,object :DefinitionDialogFragment.DefinitionListener{
            override fun OnClick(view: View) {
                when (view.id) {
                    R.id.live_online_definition_1080_check_cl -> {
                        if (definitionType != definitionUltra) {
                            definitionType = definitionUltra
                            setPushScene(definitionType)
                        }
                    }
                    R.id.live_online_definition_720_check_cl -> {
                        if (definitionType != definitionSuper) {
                            definitionType = definitionSuper
                            setPushScene(definitionType)
                        }
                    }
                    R.id.live_online_definition_360_check_cl -> {
                        if (definitionType != definitionStandard) {
                            definitionType = definitionStandard
                            setPushScene(definitionType)
                        }
                    }
                }
            }
        })

        fragment.show(supportFragmentManager, "definitionDialog")
    }

    /**
     * Treats upload speed at or below a threshold tied to the selected quality as bad: 1200 for
     * 720, 2700 for 1080 and 700 otherwise. For example, quality 720 with netSpeed 1100 counts as
     * bad.
     */
    private fun isBitrateBadNetWork(netSpeed: Int): Boolean {
        return if (definitionType == definitionSuper) { // 720
            netSpeed <= 1200
        } else if (definitionType == definitionUltra) { // 1080
            netSpeed <= 2700
        } else { // 360
            netSpeed <= 700
        }
    }

    /**
     * Every third bad sample counts as one episode. The first episode toasts at once; later ones
     * toast only if more than 60 s have passed since the last toast, at most five toasts in a
     * 10-minute window. After that window the count restarts at 1 with an immediate toast.
     */
    private fun showBadNetWorkStatus(){
        // 卡顿开始
        waringNetNum++
        if (waringNetNum >= 3) {
            // 网络卡顿给提示 卡顿数据连续3次 才显示提示
            waringNetNum = 0
            val currentTimeMillis = System.currentTimeMillis()
            if (firstBadNetTime == 0L) {
                badNetTime = currentTimeMillis
                firstBadNetTime = currentTimeMillis
                badNetNum = 1
                TipsToast.showTips(R.string.live_assistant_net_work_bad_message)
            } else {
                val time = currentTimeMillis - firstBadNetTime
                if (currentTimeMillis - badNetTime > 60000) {
                    var show = false
                    if (time <= 600000) {
                        if (badNetNum <= 4) {
                            badNetNum++
                            badNetTime = currentTimeMillis
                            show = true
                        }
                    } else {
                        badNetTime = currentTimeMillis
                        firstBadNetTime = currentTimeMillis
                        badNetNum = 1
                        show = true
                    }
                    if (show) {
                        TipsToast.showTips(R.string.live_assistant_net_work_bad_message)
                    }
                }
            }
        }
    }

    /**
     * Logs each event. The handled codes drive the loading view, the bad-network counter and a
     * toast of the event's byte payload; any negative code with a message shows a dialog whose
     * confirm closes this screen.
     */
    override fun onPlayEvent(event: Int, param: Bundle) {
        LogUtil.d("receive event: $event, ${param.getString("EVT_MSG")}")
        if (event == 2004) {
            LogUtil.d("PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS))
        } else if (event == -2301 || event == 2006) {
            LogUtil.d("stop receive event: $event, ${param.getString("EVT_MSG")}")
        } else if (event == 2007) {
            startLoadingAnimation()
            LogUtil.d("startLoading receive event: $event, ${param.getString("EVT_MSG")}")
        } else if (event == 2003) {
            stopLoadingAnimation()
            LogUtil.d("stopLoading receive event: $event, ${param.getString("EVT_MSG")}")
        } else if (event == 2009) {
            LogUtil.i("CHANGE_resolution size " + param.getInt("EVT_PARAM1").toString() + "x" + param.getInt("EVT_PARAM2"))
        } else if (event == 2104) {
            showBadNetWorkStatus()
        } else if (event == 2011) {
            return
        } else if (event == 2012) { // 收到 SEI 消息
            var content = ""
            // A missing or empty payload leaves content as "", which is still passed to the toast.
            val data = param.getByteArray("EVT_GET_MSG")
            if (data != null && data.isNotEmpty()) {
                try {
                    content = String(data, charset("utf-8"))
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
            TipsToast.showTips(content)
        } else if (event == 2030) {
            LogUtil.i("event PLAY_EVT_GET_FLVSESSIONKEY: " + param.getString("EVT_MSG", ""))
        }
        // -2301 gets the no-network text; every other negative event shows the player's own
        // EVT_MSG. Events without a message show no dialog.
        if (event < 0) {
            LogUtil.e("inputUrl=$inputUrl")
            val pushEventLog = param.getString("EVT_MSG")
            if (pushEventLog != null) {
                LogUtil.e(pushEventLog)
                stopLoadingAnimation()
                // 通知用户
                val msg = resources
                    .getString(R.string.live_online_no_net_try_live_message)
                LiveLeaveDialog.Builder(this)
                    .setMessage(if (event == -2301) msg else pushEventLog)
                    .setButton2(R.string.live_i_know) { dialog ->
                        dialog.dismiss()
                        finish()
                    }.create().show()
            }
        }
    }

    /**
     * At 12 fps or more, the indicator shows "good" and, while playing, a low upload speed or low
     * memory still counts as a bad sample. Below 12 fps, the indicator shows stutter and each
     * sample counts while playing.
     */
    override fun onNetStatus(status: Bundle) {
        val videoBitrate = status.getInt("VIDEO_BITRATE")
        val audioBitrate = status.getInt("AUDIO_BITRATE")
        val netSpeed = status.getInt("NET_SPEED")
        val fps       = status.getInt("VIDEO_FPS")

        String.format("编码码率：%skpbs", videoBitrate + audioBitrate)
        String.format("上传网速：%skpbs", netSpeed)

        if (fps >= 12) {
            // 数据流畅
            stopLoadingAnimation()
            findViewById<ImageView>(R.id.live_online_wifi_iv).isSelected = false
            findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).isSelected = false
            findViewById<TextView>(R.id.live_online_wifi_tv).setText(R.string.live_good)
            if (mIsPlaying) {
                if (isBitrateBadNetWork(netSpeed)) {
                    showBadNetWorkStatus()
                } else {
                    // 判断内存
                    val mMemoryInfo = LiveRoomUtil.getRamMember(this)
                    if (mMemoryInfo != null) {
                        val availMem = mMemoryInfo.availMem
                        val totalMem = mMemoryInfo.totalMem
                        if (totalMem != 0L && availMem != 0L) {
                            // The free fraction of memory, for example availMem 1000 of totalMem
                            // 8000 gives 0.125, which is at or below 0.2 and counts as bad. Zero
                            // values skip the check.
                            val i = availMem / totalMem.toDouble()
                            if (availMem <= 30000 || i <= 0.2) {
                                showBadNetWorkStatus()
                            }
                        }
                    }
                }
            }
        } else {
            if (mIsPlaying) {
                // 卡顿开始
                showBadNetWorkStatus()
            }
            findViewById<ImageView>(R.id.live_online_wifi_iv).isSelected = true
            findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).isSelected = true
            findViewById<TextView>(R.id.live_online_wifi_tv).setText(R.string.live_caton)
        }
    }

    /**
     * Opens the chat input at full display width with the soft-input mode set to visible, then
     * moves focus to its edit field.
     */
    internal fun showInputMsgDialog() {
        val context = this
        val wm = context.windowManager
        val display = wm.defaultDisplay
        val params = mTextMsgInputDialog!!.window!!.attributes
        params.width = display.width
        mTextMsgInputDialog!!.window!!.attributes = params
        mTextMsgInputDialog!!.setCancelable(true)
        mTextMsgInputDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mTextMsgInputDialog!!.show()

        // 设置成可获得焦点。
        mTextMsgInputDialog!!.editView.isFocusable = true
        mTextMsgInputDialog!!.editView.isFocusableInTouchMode = true
        // 获得焦点。
        mTextMsgInputDialog!!.editView.requestFocus()
        // 隐藏软键盘。
        val inputManager =
            this@LivePusherAssistantActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            mTextMsgInputDialog!!.editView.windowToken,
            0
        )
    }

    private fun showActDialog() {
        LiveActDialogFragment.newInstance().show(supportFragmentManager, LiveActDialogFragment::class.java.simpleName)
    }

    /**
     * Acts only if the network is still down when called, and never stacks a second dialog while
     * one is showing. Confirming stops playback but keeps the screen open.
     */
    internal fun showNoNetDialog() {
        if (!mIsNetWorkConnection!!) {
            if (noNetWorkDialog == null || !noNetWorkDialog!!.isShowing) {
                noNetWorkDialog = LiveLeaveDialog.Builder(this)
                    .setMessage(R.string.live_online_no_net_try_live_message)
                    .setButton2(R.string.live_i_know) { dialog ->
                        dialog.dismiss()
                        stopPlay()
                    }.create()
                if (!noNetWorkDialog!!.isShowing) {
                    noNetWorkDialog?.show()
                }
            }
        }
    }

    /**
     * An open PK panel closes first, then the goods panel; only with neither open does back finish
     * the screen, leave the IM room and stop playback 500 ms later.
     */
    override fun onBackPressed() {
        if (pkRankShowFragment != null && pkRankShowFragment!!.isAdded && !pkRankShowFragment!!.isHidden) {
            pkRankShowFragment!!.exitSelf()
            return
        }

        if (liveGoodsListFragment != null && liveGoodsListFragment!!.isAdded && !liveGoodsListFragment!!.isHidden) {
            liveGoodsListFragment!!.exitSelf()
            return
        }

        super.onBackPressed()
        mMLVBLiveRoom!!.exitRoom(ExitRoomLogCallback())

        AppExecutors.mainThread.executeDelay(Runnable{
            stopPlay()
        },500)
    }

    override fun onStop() {
        super.onStop()
        mCancelRecordFlag = true
    }

    /**
     * Releases the player and its view, unregisters the same network lambda, removes the pending
     * no-network message, cancels both timers, and detaches the IM listener so room callbacks stop
     * reaching this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //mLivePlayer是直播的player对象
        if (mLivePlayer != null) {
            mLivePlayer!!.stopPlay(true)
            mLivePlayer = null
        }
        //mLivePlayerView是直播界面的View
        if (findViewById<TXCloudVideoView>(R.id.live_pusher_assistant_view) != null) {
            findViewById<TXCloudVideoView>(R.id.live_pusher_assistant_view).onDestroy()
        }
        mPlayConfig = null
        setNetWorkStateListener(false)
        handler.removeMessages(MSG_SEND_NO_NET)
        mCountDownTimer?.cancel()
        noticeCountDownTimer?.cancel()
        mMLVBLiveRoom?.setListener(null)
        LogUtil.d("onDestroy")
    }

    private fun startLoadingAnimation() {
        findViewById<LoadingView>(R.id.live_pusher_assistant_loading_view).showLoading()
    }

    private fun stopLoadingAnimation() {
        findViewById<LoadingView>(R.id.live_pusher_assistant_loading_view).dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val COMMENT_LIST_RESULT_CODE = 100
        val COMMENT_LIST_FAILED_RESULT_CODE = 200

        // Dispatches on resultCode first: 100 and 200 carry a PK activity to create, and the goods
        // code adds the selected goods. Only other result codes fall through to requestCode, where
        // 1005 stores a CmdActEntity and 1201 a GroupActEntity read from "data".
        when (resultCode) {
            COMMENT_LIST_RESULT_CODE, COMMENT_LIST_FAILED_RESULT_CODE -> data?.let {
                val actEntity: PKRankActEntity? = data.getParcelableExtra("actEntity")
                actEntity?.let {
                    viewModel.createPkRank(actEntity, planId, viewModel.liveOnlineDetails.value?.live?.anchorId)
                }
            }
            AddGoodsActivity.SELECTED_GOODS_LIST_RESULT_CODE -> {
                val goodsList = data?.getParcelableArrayListExtra<LiveGoodsEntity>("selectedGoodsList")
                if (!goodsList.isNullOrEmpty()) {
                    viewModel.addGoods(goodsList)
                }
            }
            else -> {
                when (requestCode) {
                    1005 -> {
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                // With RESULT_OK, data is dereferenced with !!, so the caller must
                                // return an Intent carrying "data".
                                val entity = data!!.getParcelableExtra<CmdActEntity>("data")
                                actViewModel.setCommandActLiveDataAndTimer(entity)
                            }
                        }
                    }
                    1201 -> {
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                val entity = data!!.getParcelableExtra<GroupActEntity>("data")
                                actViewModel.groupActLiveData.value = entity
                            }
                        }
                    }
                }
            }
        }
    }

}
