/*
 * Runs the anchor's home screen. It binds MainViewModel to the layout, shows the anchor's profile
 * and counters from userInfoLiveData, and lists live plans from the observable homeLivePlanList.
 * Taps on the screen go to other screens, most of them behind two gates: hasQshare on the user
 * info, and the userQStoreCheckResult value. When hasQshare fails, hasQShareCheck opens the
 * account tip screen and stores the requested action in toAccountTipActivityTag. Each later
 * user-info emission (onResume, onNewIntent and pull-to-refresh all query it) passes through
 * handleOptionClick. That method replays the stored action once hasQshare is true, then clears the
 * tag.
 */
package com.tencent.qshareanchor

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.utils.clickWithTrigger as throttleClick
import com.tencent.qshareanchor.act.record.ActPlansActivity
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.permission.handleRequestPermission
import com.tencent.qshareanchor.base.router.RouteUri
import com.tencent.qshareanchor.base.router.Router
import com.tencent.qshareanchor.base.utils.setStatusBarColor
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareActivity
import com.tencent.qshareanchor.control.LiveManagerActivity
import com.tencent.qshareanchor.culture.CultureAgreeActivity
import com.tencent.qshareanchor.databinding.ActivityMainStyleWhiteBinding
import com.tencent.qshareanchor.dialog.MessageDialog
import com.tencent.qshareanchor.establish.CreateLiveActivity
import com.tencent.qshareanchor.establish.account.AccountTipActivity
import com.tencent.qshareanchor.face.AuthenticationTrueNameActivity
import com.tencent.qshareanchor.history.LiveHistoryActivity
import com.tencent.qshareanchor.home.HomeLiveMenuDialog
import com.tencent.qshareanchor.live.LivePreviewActivity
import com.tencent.qshareanchor.live.LivePusherAssistantActivity
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.login.LoginOpenQShopDesActivity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.share.LiveShareManager
import com.tencent.qshareanchor.manager.share.LiveShareModel
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.message.MessagesActivity
import com.tencent.qshareanchor.model.AnchorInfo
import com.tencent.qshareanchor.model.LiveInfo
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryActivity
import com.tencent.qshareanchor.scan.ScanActivity
import com.tencent.qshareanchor.setting.EditUserInfoActivity
import com.tencent.qshareanchor.setting.SettingActivity
import com.tencent.qshareanchor.statistical.LiveDataStatisticalActivity
import com.tencent.qshareanchor.usercenter.goodslist.GoodsListActivity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.StringUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.DinTypeTextView
import com.tencent.qshareanchor.widget.HomeWhitePullToRefreshLayout
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.adapter.addOnListChangedCallback
import com.tencent.qshareanchor.widget.portrait.Constants
import com.tencent.qshareanchor.widget.pulltorefresh.base.BasePullToRefreshView

/**
 * Acts as the click presenter for both item clicks and child-view clicks in the live plan list,
 * and as the refresh listener for the home pull-to-refresh layout.
 */
class MainActivity : BaseActivity(), ItemChildClickPresenter<LiveInfo>, ItemClickPresenter<LiveInfo>,
    BasePullToRefreshView.IRefreshingListener {

    /**
     * Created on first access, which is the binding.vm assignment in onCreate, and scoped to this
     * activity through ViewModelProvider.
     */
    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }
    /**
     * True only when the launch intent carried fromRegister=true. It is reset to false after the
     * first redirect to the open-shop description, so later emissions of userQStoreCheckResult do
     * not open that screen again.
     */
    private var fromRegister: Boolean = false

    /**
     * Assigned in initView and read by the plan-list callback. The callback uses a safe call, so a
     * null container is simply not touched.
     */
    var mLiveContainer: View? = null
    /**
     * Holds the pending action for handleOptionClick, as one of the FROM_* constants. An empty
     * string means nothing is pending. hasQShareCheck sets it, and handleOptionClick clears it on
     * every user-info emission, whether or not the action ran.
     */
    private var toAccountTipActivityTag = ""

    companion object {
        /**
         * Callers coming from registration pass fromRegister=true, which onCreate reads back under
         * the same "fromRegister" key.
         */
        fun startActivity(context: Context, fromRegister: Boolean = false) {
            context.startActivity(Intent(context, MainActivity::class.java)
                .apply { putExtra("fromRegister", fromRegister) })
        }

        /**
         * These three values are the only tags handleOptionClick acts on. Any other non-empty tag
         * is cleared without effect.
         */
        const val FROM_CREATE_LIVE = "createLive"
        const val FROM_CREATE_LIVE_TRANS = "createLiveTrains"
        const val FROM_RELATION = "relation"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, resources.getColor(R.color.white))
        // setContentView must run before initView and the observers, because they look views up
        // with findViewById.
        val binding: ActivityMainStyleWhiteBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main_style_white)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        // initView stores and hides the plan container before the list callback below is
        // registered. This gives the callback a container to toggle.
        initView()
        // Read here so the userQStoreCheckResult observer registered below sees the launch flag.
        fromRegister = intent.getBooleanExtra("fromRegister", false)
        // The plan container is shown only while the plan list has items. Whole-list changes,
        // insertions (setNewData is a removal then an insertion) and removals recompute this, so
        // deleting the last plan hides the section.
        viewModel.homeLivePlanList.addOnListChangedCallback {
            onChanged {
                mLiveContainer?.visibility = if (viewModel.homeLivePlanList.size > 0) View.VISIBLE else View.GONE
            }
            onItemRangeInserted = { _, _, _ ->
                mLiveContainer?.visibility = if (viewModel.homeLivePlanList.size > 0) View.VISIBLE else View.GONE
            }
            onItemRangeRemoved { _, _, _ ->
                mLiveContainer?.visibility = if (viewModel.homeLivePlanList.size > 0) View.VISIBLE else View.GONE
            }
        }
        // Every emission redraws the header. The three counters are formatted by
        // numbersToStringWithW: history shows liveShowCount, views shows vshareCount and likes
        // shows liveWatchCount. The verified-anchor tag is visible only when anchorVerified is
        // true.
        viewModel.userInfoLiveData.observe(this, Observer { anchorInfo ->
            findViewById<AsyncImageView>(R.id.home_head).setUrl(anchorInfo.headUrl)
            findViewById<TextView>(R.id.home_name).text = anchorInfo.nickname
            findViewById<TextView>(R.id.home_tag_anchor).visibility =
                if (anchorInfo.anchorVerified) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            findViewById<DinTypeTextView>(R.id.home_history_number_txt).text =
                StringUtil.numbersToStringWithW(anchorInfo.liveShowCount.toLong())
            findViewById<DinTypeTextView>(R.id.home_views_number_txt).text =
                StringUtil.numbersToStringWithW(anchorInfo.vshareCount.toLong())
            findViewById<DinTypeTextView>(R.id.home_like_number_txt).text =
                StringUtil.numbersToStringWithW(anchorInfo.liveWatchCount.toLong())
            // Runs on every emission, so a refresh after returning from the account tip screen is
            // what replays a deferred action.
            handleOptionClick(anchorInfo)
        })
        viewModel.userDescLiveData.observe(this, Observer { anchorDesc ->
            findViewById<TextView>(R.id.sexual_address_tv).text = anchorDesc
        })
        // An empty observer is attached so the returned LiveData is active for this lifecycle. Its
        // value is not used here.
        viewModel.queryAnchorInfo().observe(this, Observer {})
        viewModel.userQStoreCheckResult.observe(this, Observer {
            // 判断是否开通过微商
            if (it != true && fromRegister) {
                LoginOpenQShopDesActivity.startActivity(this)
                fromRegister = false
            }
        })
        initAdapter()
        // onResume also calls queryUserInfo, so a first launch issues this query twice, once from
        // each callback.
        viewModel.queryUserInfo()
    }

    private fun initAdapter() {
        //直播方案
        findViewById<RecyclerView>(R.id.home_live_plan_rv).run {
            layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
            // The adapter is built on the same observable list that the visibility callback
            // watches, so list updates from the ViewModel reach both. This activity receives the
            // item clicks and child clicks.
            adapter = BindViewAdapter<LiveInfo>(
                this@MainActivity,
                R.layout.home_live_plan_item,
                viewModel.homeLivePlanList
            ).apply {
                setOnItemChildClickPresenter(this@MainActivity)
                setOnItemClickPresenter(this@MainActivity)
            }
        }
    }

    /**
     * Does nothing except clear the tag unless hasQshare is now true. Example: the anchor taps
     * "create live" without QShare, so the tag becomes "createLive" and the tip screen opens. On
     * return, onResume queries user info. If the new emission has hasQshare=true,
     * CreateLiveActivity opens, or the open-shop description opens when the store check is not
     * true. If hasQshare is still false, the pending action is dropped.
     */
    private fun handleOptionClick(it: AnchorInfo) {
        if (it.hasQshare) {
            when (toAccountTipActivityTag) {
                FROM_CREATE_LIVE -> {
                    if (viewModel.userQStoreCheckResult.value == true) {
                        // The `!!` is reached from inside the userInfoLiveData observer, which has
                        // just received a value.
                        CreateLiveActivity.startIntent(
                            this,
                            LoginManager.loginData.saasId.toLong(),
                            viewModel.userInfoLiveData.value!!.anchorId
                        )
                    } else {
                        LoginOpenQShopDesActivity.startActivity(this)
                    }
                }
                FROM_CREATE_LIVE_TRANS -> {
                    if (viewModel.userQStoreCheckResult.value == true) {
                        CreateLiveActivity.startIntent(
                            this,
                            saasId = LoginManager.loginData.saasId.toLong(),
                            anchorId = viewModel.userInfoLiveData.value!!.anchorId,
                            isTrain = true
                        )
                    } else {
                        LoginOpenQShopDesActivity.startActivity(this)
                    }
                }
                FROM_RELATION -> {
                    //关联微商
                    RelationQShareActivity.startActivity(this)
                }
            }
        }
        // Cleared unconditionally so a stale tag cannot fire on some later, unrelated refresh.
        toAccountTipActivityTag = ""
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one, then reloads the
        // anchor's data.
        setIntent(intent)
        viewModel.queryUserInfo()
    }

    override fun isReal2PullUp(): Boolean {
        return false
    }

    /**
     * Wires every header and menu entry to its destination. It must run after setContentView.
     */
    fun initView() {
        val liveContainer = findViewById<View>(R.id.home_live_plan_container)
        mLiveContainer = liveContainer

        findViewById<View>(R.id.home_live_manager_more)?.click {
            jumpLiveManager()
        }
        // Hidden until the plan-list callback sees at least one plan.
        liveContainer?.gone()
        // Pulling the header down calls onHeaderRefreshing on this activity.
        findViewById<HomeWhitePullToRefreshLayout>(R.id.home_pull_to_refresh_view)
            .setOnRefreshingListener(this)
        findViewById<ImageView>(R.id.home_scan).click {
            jumpScan(it.context)
        }
        findViewById<TextView>(R.id.home_culture_agree).click {
            CultureAgreeActivity.startIntent(it.context)
        }
        findViewById<FrameLayout>(R.id.home_statistical).throttleClick {
            LiveDataStatisticalActivity.startIntent(this)
        }
        findViewById<ImageView>(R.id.home_setting).throttleClick {
            // The request code is matched in onActivityResult to handle a logout from settings.
            startActivityForResult(Intent(this, SettingActivity::class.java), Constants.SETTING_LOGIN_OUT_REQUEST)
        }
        findViewById<ImageView>(R.id.home_message).click {
            MessagesActivity.startActivity(this)
        }
        findViewById<TextView>(R.id.home_create_live).click {
            // Two gates in order: hasQshare is checked first, and the deferred path replays the
            // same branch. Only then is the store check consulted.
            hasQShareCheck(FROM_CREATE_LIVE) {
                if (viewModel.userQStoreCheckResult.value == true) {
                    CreateLiveActivity.startIntent(
                        this, LoginManager.loginData.saasId.toLong(),
                        viewModel.userInfoLiveData.value!!.anchorId
                    )
                } else {
                    LoginOpenQShopDesActivity.startActivity(this)
                }
            }

        }

        findViewById<TextView>(R.id.home_create_train).click {
            hasQShareCheck(FROM_CREATE_LIVE_TRANS) {
                if (viewModel.userQStoreCheckResult.value == true) {
                    CreateLiveActivity.startIntent(
                        this,
                        saasId = LoginManager.loginData.saasId.toLong(),
                        anchorId = viewModel.userInfoLiveData.value!!.anchorId,
                        isTrain = true
                    )
                } else {
                    LoginOpenQShopDesActivity.startActivity(this)
                }
            }

        }
        findViewById<TextView>(R.id.home_live_manager).click {
            jumpLiveManager()
        }

        findViewById<View>(R.id.home_live_manager_more)?.click {
            jumpLiveManager()
        }

        findViewById<LinearLayout>(R.id.home_history_content).click {
            // Uses the anchor id stored in LoginManager, so it works before user info has loaded.
            // The history-manager entry below instead waits for userInfoLiveData.
            LiveHistoryActivity.startActivity(this, LoginManager.loginData.anchorId.toLong())
        }

        findViewById<LinearLayout>(R.id.home_views_content).click {
            RelationQShareActivity.startActivity(this)
        }

        findViewById<LinearLayout>(R.id.home_like_content).click {
            LiveDataStatisticalActivity.startIntent(this)
        }

        findViewById<TextView>(R.id.home_prize_records_tv).click {
            ActPlansActivity.startActivity(this)
        }
        findViewById<TextView>(R.id.my_goods_list_tv).click {
            if (viewModel.userQStoreCheckResult.value == true) {
                GoodsListActivity.startActivity(this)
            } else {
                LoginOpenQShopDesActivity.startActivity(this)
            }

        }

        findViewById<TextView>(R.id.home_history_manager).click {
            // Nothing happens on this tap until user info has been loaded at least once.
            viewModel.userInfoLiveData.value?.let { anchorInfo ->
                LiveHistoryActivity.startActivity(this, anchorInfo.anchorId)
            }
        }
        findViewById<TextView>(R.id.home_tag_anchor).click {
            AuthenticationTrueNameActivity.startIntent(this)
        }
        findViewById<AsyncImageView>(R.id.home_head).throttleClick {
            EditUserInfoActivity.startIntent(this)
        }
        findViewById<TextView>(R.id.home_name).throttleClick {
            EditUserInfoActivity.startIntent(this)
        }

        findViewById<TextView>(R.id.relation_tv).click {
            // Unlike the create entries, this one needs only hasQshare and no store check.
            hasQShareCheck(FROM_RELATION) {
                RelationQShareActivity.startActivity(this)
            }
        }

        //pk排行榜
        findViewById<TextView>(R.id.home_pk_rank).click {
            PKRankTemplateRepositoryActivity.startActivity(this,"type_view")
        }
    }

    /**
     * Without a true store check, it sends the anchor to the open-shop description. With a true
     * check but no user info loaded yet, the tap is ignored.
     */
    private fun jumpLiveManager() {
        if (viewModel.userQStoreCheckResult.value == true) {
            viewModel.userInfoLiveData.value?.let { anchorInfo ->
                LiveManagerActivity.startActivity(this, anchorInfo.anchorId)
            }
        } else {
            LoginOpenQShopDesActivity.startActivity(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after every return to this screen, including returns from AccountTipActivity, so
        // the refreshed user info can replay a pending tag.
        viewModel.queryUserInfo()
    }

    /**
     * A missing user-info value counts the same as hasQshare=false. The tag is stored so
     * handleOptionClick can run the action later, and action itself is not called on that path.
     */
    private fun hasQShareCheck(fromAction: String, action: () -> Any?) {
        val value = viewModel.userInfoLiveData.value
        if (value?.hasQshare == true) {
            action()
        } else {
            AccountTipActivity.startIntent(this)
            toAccountTipActivityTag = fromAction
        }
    }

    /**
     * Only a true anchorVerified runs the action. A null or false value opens real-name
     * authentication instead, and the action is not queued.
     */
    private fun hasAuthCheck(action: () -> Any?) {
        val value = viewModel.userInfoLiveData.value
        if (value?.anchorVerified == true) {
            action()
        } else {
            AuthenticationTrueNameActivity.startIntent(this)
        }
    }

    /**
     * 跳转扫码
     */
    private fun jumpScan(context: Context) {
        // The two lists are parallel: permissions and the rationale text for each. The scanner
        // opens only when at least one permission was granted and none was rejected, so partial or
        // full denial leaves the user on home.
        context.handleRequestPermission(
            listOf(Manifest.permission.CAMERA),
            listOf(CodeUtil.getStringFromResource(R.string.permission_access_camera))
        ) { grantedList, rejectedList ->
            if (grantedList.isNotEmpty() && rejectedList.isEmpty()) {
                Router.default.startRoute(
                    this,
                    RouteUri.createComponentUri(ScanActivity::class.java)
                )
            }
        }
    }

    override fun onFooterRefreshing() {
    }

    //直播开播（直播方案）
    override fun onItemChildClick(v: View, position: Int, t: LiveInfo) {
        // Dispatches on the tapped child view inside a plan row. t is the plan bound at that
        // position.
        when (v.id) {
            R.id.home_live_plan_action_btn -> {
                handleAction(t)
            }
            //编辑
            R.id.live_edit_iv -> {
                // Edit passes the current login's saasId and anchorId along with the plan id and
                // whether the plan is a training session.
                CreateLiveActivity.startIntent(
                    this, LoginManager.loginData.saasId.toLong(),
                    LoginManager.loginData.anchorId.toLong(), t.planId, true, t.isTrains()
                )
            }
            //更多
            R.id.live_menu_iv -> {
                // The callbacks go in the order share, push anchor code, delete and edit. The edit
                // callback repeats the edit-icon branch above.
                HomeLiveMenuDialog(t.isTrains(), t.closeShare,
                    { shareLive(t) },
                    { pushAnchorCode(t) },
                    { showDelPlanDialog(position) },
                    {
                        CreateLiveActivity.startIntent(
                            this, LoginManager.loginData.saasId.toLong(),
                            LoginManager.loginData.anchorId.toLong(), t.planId, true, t.isTrains()
                        )
                    }).show(
                    supportFragmentManager,
                    HomeLiveMenuDialog::class.java.simpleName
                )
            }
            //分享
            R.id.live_share_iv -> {
                shareLive(t)
            }
        }
    }

    /**
     * isSubAnchor is true only when the field equals 1. A sub-anchor receives the plan's pull URL,
     * and the main anchor receives its push URL. Either one goes into the entity's pushUrl field,
     * and null becomes an empty string.
     */
    private fun handleAction(liveInfo: LiveInfo) {
        val isSubAnchor = liveInfo.isSubAnchor == 1
        val livePreviewEntity = LivePreviewEntity(
            startTime = liveInfo.startTime.toString(),
            pushUrl = if (isSubAnchor) liveInfo.pullUrl ?: "" else liveInfo.pushUrl ?: "",
            liveStatus = liveInfo.liveStatus,
            planId = liveInfo.planId,
            imChatId = liveInfo.imChatId,
            cmdImChatId = liveInfo.cmdImChatId
        )
        //副播
        if (isSubAnchor) {
            // The sub-anchor path skips both the authentication gate and the live-state checks.
            LivePusherAssistantActivity.startActivity(
                this,
                livePreviewEntity
            )
        } else { //主播
            hasAuthCheck {
                // checkLiving decides from the current plan list and this plan id whether a
                // broadcast may start. A false result only shows the pause tip.
                if (viewModel.checkLiving(
                        viewModel.homeLivePlanList,
                        liveInfo.planId
                    )
                ) {
                    // The preview screen opens only from checkLiveState's callback, so it waits
                    // for that check to complete.
                    viewModel.checkLiveState(liveInfo.planId.toString()) {
                        LivePreviewActivity.startIntent(
                            this,
                            livePreviewEntity
                        )
                    }
                } else {
                    TipsToast.showTips(R.string.live_start_pause_message)
                }
            }

        }
    }

    override fun onItemClick(v: View, position: Int, t: LiveInfo) {

    }

    /**
     * Plans with the assistant flag take title, anchor, avatar, nickname and cover from the
     * online-details request. A null avatar or nickname becomes an empty string. Other plans take
     * them from the row and from LoginManager. Both paths use the row's startTime, formatted with
     * the pattern "MM/dd HH:mm", and both share as a poster.
     */
    private fun shareLive(info: LiveInfo?) {
        if (info == null) return
        if (info.hasAssistantFlag()) {
            viewModel.searchLiveOnlineDetails(info.planId)
                .observe(this, {
                    it.live?.let {
                        LiveShareManager.liveShare(
                            LiveShareModel(
                                planId = it.planId,
                                anchorId = it.anchorId,
                                shareType = ShareLiveType.SHARE_MINE_LIVE_TRAILER,
                                liveTitle = it.title,
                                anchorHeader = it.qxImg ?: "",
                                liveCover = if (TextUtils.isEmpty(it.cover)) "" else it.cover,
                                anchorNickName = it.qxName ?: "",
                                startTime = DateUtil.getFormatDatetime(info.startTime, "MM/dd HH:mm"),
                                isSharePosters = true
                            ).apply {
                                liveDesc = ""
                            }, supportFragmentManager
                        ).observe(this, { show ->
                            if (show) {
                                viewModel.showLoading(false)
                            } else {
                                viewModel.showSuccess()
                            }
                        })
                    }
                })

        } else {
            LiveShareManager.liveShare(
                LiveShareModel(
                    planId = info.planId,
                    anchorId = LoginManager.loginData.anchorId.toLong(),
                    shareType = ShareLiveType.SHARE_MINE_LIVE_TRAILER,
                    liveTitle = info.title,
                    anchorHeader = LoginManager.userHeader,
                    liveCover = if (TextUtils.isEmpty(info.coverUrl)) "" else info.coverUrl,
                    anchorNickName = if (TextUtils.isEmpty(LoginManager.userNickName)) "" else LoginManager.userNickName,
                    startTime = DateUtil.getFormatDatetime(info.startTime, "MM/dd HH:mm"),
                    isSharePosters = true
                ).apply {
                    liveDesc = ""
                }, supportFragmentManager
            ).observe(this, { show ->
                if (show) {
                    viewModel.showLoading(false)
                } else {
                    viewModel.showSuccess()
                }
            })
        }
    }

    /**
     * Mirrors shareLive, but with the push-code share type and no poster. In the assistant branch
     * the cover still comes from the row's coverUrl, not from the fetched details.
     */
    private fun pushAnchorCode(info: LiveInfo?) {
        if (info == null) return
        if (info.hasAssistantFlag()) {
            viewModel.searchLiveOnlineDetails(info.planId)
                .observe(this, {
                    it.live?.let {
                        LiveShareManager.liveShare(
                            LiveShareModel(
                                planId = it.planId,
                                anchorId = it.anchorId,
                                shareType = ShareLiveType.SHARE_CODE_PUSH_TRAILER,
                                liveTitle = it.title,
                                anchorHeader = it.qxImg ?: "",
                                liveCover = if (TextUtils.isEmpty(info.coverUrl)) "" else info.coverUrl,
                                anchorNickName = it.qxName ?: "",
                                startTime = DateUtil.getFormatDatetime(info.startTime, "MM/dd HH:mm"),
                                isSharePosters = false
                            ).apply {
                                liveDesc = ""
                            }, supportFragmentManager
                        ).observe(this, { show ->
                            if (show) {
                                viewModel.showLoading(false)
                            } else {
                                viewModel.showSuccess()
                            }
                        })
                    }
                })
        } else {
            LiveShareManager.liveShare(
                LiveShareModel(
                    planId = info.planId,
                    anchorId = LoginManager.loginData.anchorId.toLong(),
                    shareType = ShareLiveType.SHARE_CODE_PUSH_TRAILER,
                    liveTitle = info.title,
                    anchorHeader = LoginManager.userHeader,
                    liveCover = if (TextUtils.isEmpty(info.coverUrl)) "" else info.coverUrl,
                    anchorNickName = if (TextUtils.isEmpty(LoginManager.userNickName)) "" else LoginManager.userNickName,
                    startTime = DateUtil.getFormatDatetime(info.startTime, "MM/dd HH:mm"),
                    isSharePosters = false
                ).apply {
                    liveDesc = ""
                }, supportFragmentManager
            ).observe(this, { show ->
                if (show) {
                    viewModel.showLoading(false)
                } else {
                    viewModel.showSuccess()
                }
            })
        }
    }


    /**
     * 取消弹框
     */
    private fun showDelPlanDialog(position: Int) {
        // Confirming cancels the plan at the adapter position captured when the menu opened.
        // Cancelling leaves the plan untouched.
        MessageDialog.Builder(this)
            .setTitle("")
            .setMessage(CodeUtil.getStringFromResource(R.string.live_tip_delete))
            .setCancel(R.string.live_tip_delete_cancel)
            .setConfirm(R.string.live_tip_delete_confirm)
            .setConfirmTxtColor(CodeUtil.getColorFromResource(R.color.color_fe4b33))
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: Dialog?) {

                }

                override fun onConfirm(dialog: Dialog) {
                    viewModel.cancelLivePlan(position)
                }
            }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings screen uses request code SETTING_LOGIN_OUT_REQUEST. RESULT_OK from it closes home and goes
        // back to choosing a login type.
        if (resultCode == RESULT_OK && requestCode == Constants.SETTING_LOGIN_OUT_REQUEST) {
            finish()
            // The login chooser is started with this activity's context after finish, so home
            // leaves the back stack.
            LoginChooseLoginTypeActivity.startActivity(this)
        }
    }

    override fun onHeaderRefreshing() {
        // The header indicator is stopped on both success and failure, so a failed query cannot
        // leave the spinner running.
        viewModel.queryUserInfo(onSuccess = {
            findViewById<HomeWhitePullToRefreshLayout>(R.id.home_pull_to_refresh_view).cancelHeaderRefreshing()
        }, onFail = {
            findViewById<HomeWhitePullToRefreshLayout>(R.id.home_pull_to_refresh_view).cancelHeaderRefreshing()
        })
    }

}
