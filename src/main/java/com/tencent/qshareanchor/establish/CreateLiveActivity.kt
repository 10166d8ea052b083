/*
 * Drives the screen that creates or edits a live plan, optionally in training mode, using four
 * intent extras read in onCreate and initView. Form state is split in two: switch flags, cover
 * paths, goods and audience selections are fields on the activity, while name, description, start
 * time, assistant and PK data live in CreateLiveViewModel LiveData bound through data binding.
 * Most rows open a child screen, and onActivityResult sends the returned data to the fields or the
 * view model through handleActivityResult, handleMember, handleGoods and handleImageCover. On
 * submit, edit mode calls viewModel.editLive directly, while create mode runs commitCreateLive's
 * checks before viewModel.createLive.
 */
package com.tencent.qshareanchor.establish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.GroupActCreateActivity
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.storage.MmkvStorage
import com.tencent.qshareanchor.databinding.CreateLiveActivityBinding
import com.tencent.qshareanchor.establish.account.RelatedAccountActivity
import com.tencent.qshareanchor.establish.account.RelatedAccountComptActivity
import com.tencent.qshareanchor.establish.assistant.LiveAssistantActivity
import com.tencent.qshareanchor.establish.dialog.CreateLiveGuideDialog
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.establish.success.CreateLiveSuccessActivity
import com.tencent.qshareanchor.live.Goods
import com.tencent.qshareanchor.live.UnAvailableGoodsListDialog
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.PhoneInfoManager
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateActivity
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplate
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryActivity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DisplayUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.DateTimePickerWheelDialog
import com.tencent.qshareanchor.widget.SwitchButton
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.qshareanchor.widget.portrait.Constants
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import com.tencent.qshareanchor.widget.portrait.selectPortrait
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements RefreshPresenter so the layout binding can call loadData; the same loadData is also
 * called directly from onCreate with showLoading false.
 */
class CreateLiveActivity : BaseActivity(), RefreshPresenter {

    /**
     * Read from the intent in onCreate and passed as a string to createLive and
     * RelatedAccountComptActivity, and as a long to AddGoodsActivity.
     */
    private var anchorId = 0L
    /**
     * Only read when opening AddGoodsActivity; commitCreateLive takes its saasId from LoginManager
     * instead of this field.
     */
    var saasId: Long? = null
    var authorId: Long? = null
    /**
     * Local file path of the chosen 1:1 cover; set by handleImageCover, reset to "" by the delete
     * icon, and required to be non-empty by commitCreateLive.
     */
    var cover: String? = null
    /**
     * Local file path of the chosen 4:3 cover, handled the same way as cover but stored under the
     * "TYPE_3_4" task key.
     */
    var cover43: String? = null
    /**
     * The three close flags hold 0 or 1, set by their switches or by loadData, and are sent as
     * they are to createLive or editLive.
     */
    var closeComment = 0
    var closeReplay = 0
    var closeShare = 0
    /**
     * Kept in step with subAnchorIdLiveData by the observer in onCreate; the submit click rejects
     * it when it equals the logged-in user's phone.
     */
    var subAnchorPhone: String? = null
    /**
     * Together with the four lists below, this mirrors the audience selection returned to
     * handleMember, and is passed back to RelatedAccountComptActivity so that screen reopens with
     * the same choices.
     */
    var isAllSelector = false
    /**
     * Changed only in place through clear and addAll in handleGoods, so the list handed to
     * AddGoodsActivity and to createLive is always this same object.
     */
    var goodsIds = arrayListOf<LiveGoodsEntity>()
    var userInfos = arrayListOf<UserInfo>()
    var excludeUserInfos = arrayListOf<UserInfo>() //需要排除的用户
    var excludeQidGroups = arrayListOf<Int>() //需要排除的群组
    var qidGroups = arrayListOf<Int>()//选择群组
    /**
     * Set by the cover click handlers just before selectPortrait runs; handleImageCover compares
     * it by identity with the 1:1 view to tell which cover the result is for.
     */
    private lateinit var mCurrentCover: AsyncImageView
    /**
     * Holds the pending cover task under "TYPE_1_1" or "TYPE_3_4"; the stored job is cancelled
     * whenever that cover is replaced or deleted.
     */
    var coverInfoTasks = mutableMapOf<String, CreateLiveViewModel.CoverInfo?>()
    private var isTraining: Boolean = false

    /**
     * Lazily fetched from ViewModelProvider, so it is tied to this activity and first created on
     * the first access in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CreateLiveViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The edit flag and plan id go into the view model before binding, because the layout and
        // the click handlers read editLiveData while the screen is being built.
        saasId = intent.getLongExtra(PARAMS_SAAS_ID, 0)
        anchorId = intent.getLongExtra(PARAMS_ANCHOR_ID, 0)
        viewModel.editLiveData.value = intent.getBooleanExtra(PARAMS_EDIT, false)
        viewModel.planId = intent.getLongExtra(PARAMS_PLAN_ID, 0)
        // The view model is bound before initView runs, so the bound views already reflect the
        // view model state when the listeners are attached.
        DataBindingUtil.setContentView<CreateLiveActivityBinding>(this, R.layout.create_live_activity)
            .let {
                it.lifecycleOwner = this
                it.vm = viewModel
                it.refreshPresenter = this
            }
        initView()
        // Only fetches anything in edit mode, because loadData returns early unless planId is
        // above 0.
        loadData(false)
        // A goods list emitted by the view model replaces the local selection the same way a list
        // returned by AddGoodsActivity does.
        viewModel.goodsLiveData.observe(this) {
            handleGoods(it)
        }
        viewModel.subAnchorIdLiveData.observe(this) {
            subAnchorPhone = it
        }
        // In edit mode the label shows the PK activity name itself; in create mode it shows the
        // "set" text when no name is present and the "reset" text once a name exists.
        viewModel.pkNameLiveData.observe(this) {
            val editLive = viewModel.editLiveData.value
            if (editLive == true) {
                findViewById<TextView>(R.id.set_act_tv).text = it
            } else {
                if (it.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.set_act_tv).setText(R.string.pk_rank_set_act)
                } else {
                    findViewById<TextView>(R.id.set_act_tv).setText(R.string.pk_rank_act_reset)
                }
            }
        }
    }

    /**
     * Chooses titles and visible sections from the train and edit extras, then wires every row
     * click, switch listener and cover size on the screen.
     */
    private fun initView() {
        isTraining = intent.getBooleanExtra(PARAMS_TRAIN, false)
        val isEdit = intent.getBooleanExtra(PARAMS_EDIT, false)
        // Title table: training plus edit gives edit_train_title, training alone gives
        // create_train_title, edit alone gives edit_live_title, and neither gives
        // create_live_title.
        val title = if (isTraining) {
            if (isEdit) R.string.edit_train_title else R.string.create_train_title
        } else {
            if (isEdit) R.string.edit_live_title else R.string.create_live_title
        }
        // Exactly one of the two related-account rows is shown; both call handleRelatedAccount, so
        // the row differs only in layout.
        if (isTraining) {
            findViewById<FrameLayout>(R.id.create_live_train_push_qshare).visible()
            findViewById<FrameLayout>(R.id.create_live_push_qshare).gone()
        } else {
            findViewById<FrameLayout>(R.id.create_live_train_push_qshare).gone()
            findViewById<FrameLayout>(R.id.create_live_push_qshare).visible()
        }
        // The button reads commit whenever editing; otherwise it reads create_train_title in
        // training mode or create_live_plan in normal mode.
        val buttonText = if ( isTraining){
            if (isEdit ) R.string.commit else R.string.create_train_title
        }else{
            if (isEdit) R.string.commit else R.string.create_live_plan
        }

        findViewById<TextView>(R.id.tv_create_live).setText(buttonText)
        //编辑的时候不能修改开播分享
        findViewById<SwitchButton>(R.id.create_live_advance_share).isEnabled = !isEdit
        // 练进编辑时不能修改自动回看
        findViewById<SwitchButton>(R.id.create_live_advance_replay).isEnabled = !isEdit || !isTraining
        // Training mode shows the description and share sections and hides the advanced container;
        // normal mode does the opposite.
        findViewById<LinearLayout>(R.id.create_train_desc_content).visibility =
            if (isTraining) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.create_train_share_content).visibility = if (isTraining) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.create_live_advance_container).visibility = if (isTraining) View.GONE else View.VISIBLE
        findViewById<TitleBar>(R.id.create_live_title_bar).setCenterTxt(title)
        // 练进讲明
        findViewById<TitleBar>(R.id.create_live_title_bar).showRightTxt(CodeUtil.getStringFromResource(R.string.create_live_title_sub)) {
            CreateLiveGuideDialog().show(supportFragmentManager, CreateLiveGuideDialog::class.java.simpleName)
        }
            .apply {
                if (viewModel.isFirstGuide()){
                    viewModel.firstGuide()
                    CreateLiveGuideDialog().show(supportFragmentManager, CreateLiveGuideDialog::class.java.simpleName)
                }
            }
            .setTextColor(CodeUtil.getColorFromResource(R.color.color_f7452b))

        // The submit button checks the assistant phone and the goods count first in both modes;
        // only create mode goes on to commitCreateLive's field checks.
        findViewById<TextView>(R.id.tv_create_live).click {
            val phone = LoginManager.getUserPhone()
            if (subAnchorPhone == phone) {
                TipsToast.showWarningTips(getString(R.string.live_assistant_cannot_tips))
                return@click
            }
            // Up to 100 goods are allowed; 101 or more shows a warning and nothing is sent.
            if (goodsIds.size > 100) {
                TipsToast.showWarningTips(getString(R.string.create_live_goods_number_tip))
                return@click
            }
            if (viewModel.editLiveData.value == true) {
                // Sends only the switch flags, assistant, goods and train flag; name, covers, time
                // and audience cannot change in edit mode, so they are not sent.
                viewModel.editLive(
                    planId = viewModel.planId,
                    closeComment = closeComment,
                    closeReplay = closeReplay,
                    closeShare = closeShare,
                    assistantId = subAnchorPhone,
                    liveGoodsList = goodsIds,
                    live_train = intent.getBooleanExtra(PARAMS_TRAIN, false)
                ) {
                    // A null unavailable list counts as empty; when it has items, the activity
                    // finishes only after the user confirms the dialog.
                    val unAvailableGoodsList = it.unAvailableGoodsList ?: listOf()
                    if (unAvailableGoodsList.isNotEmpty()) {
                        val unAvailableGoods = ObservableAdapterList<Goods>().apply {
                            setNewData(unAvailableGoodsList)
                        }
                        val dialog = UnAvailableGoodsListDialog.newInstance(unAvailableGoods)
                        dialog.setOnConfirmClick {
                            finish()
                        }
                        dialog.show(supportFragmentManager,UnAvailableGoodsListDialog::class.java.simpleName)
                    } else {
                        finish()
                    }
                }
            } else {
                commitCreateLive()
            }
        }

        // Name, description, covers, start time and PK activity all show the same cannot-edit
        // warning in edit mode instead of opening their editor.
        findViewById<FrameLayout>(R.id.create_live_name_content).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                //修改
                CreateLiveTitleActivity.startIntent(this, viewModel.nameLiveData.value ?: "")
            }
        }
        findViewById<FrameLayout>(R.id.create_live_content_fl).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                //修改
                CreteLiveIntroduceActivity.startIntent(this, viewModel.descLiveData.value ?: "")
            }
        }

        // The last flag is true when goods are already chosen, and the current list is passed so
        // the goods screen can start from it.
        findViewById<FrameLayout>(R.id.create_live_goods_add).click {
            AddGoodsActivity.startIntent(
                this,
                saasId!!,
                anchorId,
                goodsIds,
                arrayListOf(),
                goodsIds.isNotEmpty()
            )
        }

        // 相关账号
        findViewById<FrameLayout>(R.id.create_live_train_push_qshare).click {
            handleRelatedAccount(isEdit)
        }

        findViewById<FrameLayout>(R.id.create_live_push_qshare).click {
            handleRelatedAccount(isEdit)
        }

        // Picks a square image; the result comes back through onActivityResult with
        // Constants.SELECTOR_PORTRAIT_REQUEST.
        findViewById<AsyncImageView>(R.id.create_live_cover_one).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                mCurrentCover = findViewById<AsyncImageView>(R.id.create_live_cover_one)
                selectPortrait(this, true, 640, 640, 1, 1, 2)
            }
        }

        // Picks the 4:3 image through the same flow; only mCurrentCover and the arguments differ
        // from the 1:1 cover.
        findViewById<AsyncImageView>(R.id.ivFourToThree).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                mCurrentCover = findViewById(R.id.ivFourToThree)
                selectPortrait(this, true, 640, 480, 4, 3, 2)
            }
        }

        // Deleting a cover cancels its pending task, clears the path so commitCreateLive will ask
        // for it again, and hides the delete icon.
        findViewById<AppCompatImageView>(R.id.ivOneToOne_del).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                coverInfoTasks["TYPE_1_1"]?.job?.cancel()
                cover = ""
                findViewById<AsyncImageView>(R.id.create_live_cover_one).setUrl("")
                findViewById<AppCompatImageView>(R.id.ivOneToOne_del).visibility = View.GONE
            }
        }

        findViewById<AppCompatImageView>(R.id.ivFourToThree_del).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                coverInfoTasks["TYPE_3_4"]?.job?.cancel()
                cover43 = ""
                findViewById<AppCompatImageView>(R.id.ivFourToThree_del).visibility = View.GONE
                findViewById<AsyncImageView>(R.id.ivFourToThree).setUrl("")
            }
        }

        // Toggles the advanced options panel and records the choice in selectAdvance.
        findViewById<SwitchButton>(R.id.create_live_advance_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            val advanceContentLayout: LinearLayout =
                findViewById(R.id.create_live_advance_content)
            if (isChecked) {
                advanceContentLayout.visible()
            } else {
                advanceContentLayout.gone()
            }
            viewModel.selectAdvance.value = isChecked
        }

        findViewById<SwitchButton>(R.id.create_live_advance_replay).setOnCheckedChangeListener { _, isChecked ->
            //关闭自动回看 replay_status = -1 开启自动回看replay_status = 1
            closeReplay = if (isChecked) 1 else 0
        }
        //是否允许分享
        findViewById<SwitchButton>(R.id.create_live_advance_share).setOnCheckedChangeListener { _, isChecked ->
            closeShare = if (isChecked) 1 else 0
        }

        // Opens the template list in "type_select" mode; a picked template returns with
        // PKRankTemplateRepositoryActivity.SELECT_OK.
        findViewById<FrameLayout>(R.id.create_pk_rank_act_fl).click {
            if (viewModel.editLiveData.value == true) {
                TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                return@click
            } else {
                PKRankTemplateRepositoryActivity.startActivity(this, "type_select")
            }
        }

        // Does nothing until a PK activity exists; it then copies the entity into a PKRankTemplate
        // with 0L in the sixth slot and opens the editor in "set_activity" mode.
        findViewById<TextView>(R.id.create_live_pk_rank_edit_tv).click {
            if (viewModel.pkActInfoLiveData.value != null) {
                if (viewModel.editLiveData.value == true) {
                    TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                    return@click
                } else {
                    val pkRankActEntity = viewModel.pkActInfoLiveData.value
                    val pkRankTemplate = PKRankTemplate(
                        pkRankActEntity!!.activityDesc,
                        pkRankActEntity.activityName,
                        pkRankActEntity.anchorId,
                        pkRankActEntity.interactionPrize,
                        pkRankActEntity.newFollowerPrize,
                        0L,
                        pkRankActEntity.popularityPrize,
                        pkRankActEntity.rankCategory
                    )
                    EditPKTemplateActivity.startActivity(this, "set_activity", pkRankTemplate)
                }
            }
        }

        // Passes the plan id and the current name; the result comes back with
        // REQUEST_CODE_GROUPACT_CREATE and RESULT_OK.
        findViewById<FrameLayout>(R.id.create_live_groupact_fl).click {
            GroupActCreateActivity.startActivity(
                this,
                viewModel.planId,
                viewModel.nameLiveData.value ?: ""
            )
        }

        //禁止评论
        findViewById<SwitchButton>(R.id.create_live_advance_comment).setOnCheckedChangeListener { _, isChecked ->
            closeComment = if (isChecked) 1 else 0
        }

        // 副主播
        findViewById<FrameLayout>(R.id.create_live_assistant_content).click {
            // The phone currently shown is handed to the assistant screen as its starting value.
            val createLiveAssistant = findViewById<TextView>(R.id.create_live_assistant_phone).text.toString()

            LiveAssistantActivity.startIntent(this@CreateLiveActivity, createLiveAssistant)
        }
        findViewById<FrameLayout>(R.id.flSetOpenLiveTime)
            .click {
                if (viewModel.editLiveData.value == true) {
                    TipsToast.showWarningTips(getString(R.string.create_live_cannot_edit))
                    return@click
                } else {
                    DateTimePickerWheelDialog().let {
                        it.setDateSelectorListener(object :
                            DateTimePickerWheelDialog.DateSelectorListener {
                            override fun onDateSelector(
                                date: Date,
                                year: Int,
                                month: Int,
                                day: Int
                            ) {
                                // 10 * 24 * 60 * 60 * 1000L is 864,000,000 ms, so a time more than
                                // ten days ahead is rejected; past times are allowed here and only
                                // rejected at submit.
                                if (date.time - System.currentTimeMillis() > 10 * 24 * 60 * 60 * 1000L) {
                                    TipsToast.showTips(R.string.establish_tip_start_time_error)
                                } else {
                                    // Stores both a minute-precision display string and the Date
                                    // itself; commitCreateLive later reads the Date as the pair's
                                    // second element.
                                    viewModel.updateStartTime(forMartTime(date.time), date)
                                }
                            }
                        })
                        it.show(supportFragmentManager, DateTimePickerWheelDialog::class.java.simpleName)
                    }
                }
            }
        // The row width is the screen width minus three 16dp gaps; with a 1080px screen and 48px
        // per gap that is 936, and 936 / 7 * 3 gives a 399px square.
        findViewById<FrameLayout>(R.id.create_live_cover_one_content).apply {
            val width: Int =
                PhoneInfoManager.screenWidthPx - DisplayUtil.dpToPx(16) * 3
            var layoutParams = this.layoutParams
            layoutParams.width = width / 7 * 3
            layoutParams.height = width / 7 * 3
            this.layoutParams = layoutParams
        }
        // With the same 936px, 936 / 7 * 4 gives 532 wide by 399 high, close to 4:3; integer
        // division happens before the multiplication.
        findViewById<FrameLayout>(R.id.create_live_cover_two_content).apply {
            val width: Int =
                PhoneInfoManager.screenWidthPx - DisplayUtil.dpToPx(16) * 3
            var layoutParams = this.layoutParams
            layoutParams.width = width / 7 * 4
            layoutParams.height = width / 7 * 3
            this.layoutParams = layoutParams
        }
    }

    /**
     * In edit mode only the plan's existing push accounts are shown by plan id; in create mode the
     * selection screen opens with the current selections.
     */
    private fun handleRelatedAccount(isEdit: Boolean) {
        if (isEdit) {
            ShowLivePushAccountActivity.startIntent(this, viewModel.planId)
        } else {
            RelatedAccountComptActivity.startIntent(
                this,
                anchorId.toString(),
                userInfos,
                isAllSelector,
                excludeUserInfos,
                qidGroups,
                excludeQidGroups
            )
        }

    }

    /**
     * Formats the time in the device's default time zone as "yyyy-MM-dd HH:mm", without seconds,
     * for display.
     */
    fun forMartTime(time: Long): String {
        val date = Date(time)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(date)
    }

    /**
     * 创建直播计划
     */
    fun commitCreateLive() {
        // The checks run in form order and stop at the first failure with one tip: name,
        // description, 1:1 cover, 4:3 cover, start time, audience, then a future start time.
        if (TextUtils.isEmpty(viewModel.nameLiveData.value)) {
            TipsToast.showWarningTips(R.string.establish_tip_title)
            return
        }
        if (TextUtils.isEmpty(viewModel.descLiveData.value)) {
            TipsToast.showWarningTips(R.string.establish_tip_content)
            return
        }
        if (TextUtils.isEmpty(cover)) {
            TipsToast.showWarningTips(R.string.establish_tip_image_1_1)
            return
        }
        if (TextUtils.isEmpty(cover43)) {
            TipsToast.showWarningTips(R.string.establish_tip_image_4_3)
            return
        }
        if (viewModel.startTimeLiveData.value == null) {
            TipsToast.showWarningTips(R.string.establish_tip_start_time)
            return
        }
        // Both member labels are filled together by handleMember and loadData, so an empty label
        // means no audience has been chosen yet.
        if (findViewById<TextView>(R.id.create_live_member_count).text.isEmpty() || findViewById<TextView>(
                R.id.create_live_train_member_count
            ).text.isEmpty()
        ) {
            TipsToast.showWarningTips(R.string.establish_tip_q_share)
            return
        }

        val startTime = viewModel.startTimeLiveData.value!!
        // Repeated at submit because a time that was in the future when picked may have passed
        // while the form was being filled in.
        if (startTime.second.time < System.currentTimeMillis()) {
            TipsToast.showWarningTips(R.string.establish_tip_start_time_error_2)
            return
        }
        val anchorId = anchorId.toString()
        val saaSId = LoginManager.getLoginData().saasId
        val description = viewModel.descLiveData.value!!


        // The server time uses seconds, unlike the display string made by forMartTime.
        val plan_begin_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startTime.second)
        val album_title = viewModel.nameLiveData.value!!
        // The audience is sent as qid lists taken from the chosen users, plus the group ids, the
        // exclusions and the select-all flag.
        viewModel.createLive(
            anchorId = anchorId,
            saasId = saaSId,
            closeComment = closeComment,
            closeReplay = closeReplay,
            cover = cover!!,
            cover_v_rate_t = cover43!!,
            description = description,
            goodsIds = goodsIds,
            inviteListQid = userInfos.map { it.qid },
            qidGroups = qidGroups,
            exceptUserQids = excludeUserInfos.map { it.qid },
            excludeQidGroups = excludeQidGroups,
            isAllQid = isAllSelector,
            plan_begin_time = plan_begin_time,
            album_title = album_title,
            assistantId = subAnchorPhone,
            live_train = intent.getBooleanExtra(PARAMS_TRAIN, false),
            closeShare = closeShare,
            onSuccess = {
                val unAvailableGoodsList = it.unAvailableGoodsList ?: listOf()
                if (unAvailableGoodsList.isNotEmpty()) {
                    // When some goods were rejected, the success screen opens only after the user
                    // confirms the list; otherwise it opens straight away.
                    val unAvailableGoods = ObservableAdapterList<Goods>().apply {
                        setNewData(unAvailableGoodsList)
                    }
                    val dialog = UnAvailableGoodsListDialog.newInstance(unAvailableGoods).apply {
                        setOnConfirmClick {
                            CreateLiveSuccessActivity.startIntent(
                                this@CreateLiveActivity,
                                it.planId,
                                viewModel.startTimeLiveData.value!!.first,
                                intent.getBooleanExtra(PARAMS_TRAIN, false),
                                closeShare == 1
                            )
                            finish()
                        }
                    }
                    dialog.show(
                        supportFragmentManager,
                        UnAvailableGoodsListDialog::class.java.simpleName
                    )
                } else {
                    // The success screen gets the new plan id, the display form of the start time
                    // and whether sharing was switched on.
                    CreateLiveSuccessActivity.startIntent(
                        this,
                        it.planId,
                        viewModel.startTimeLiveData.value!!.first,
                        intent.getBooleanExtra(PARAMS_TRAIN, false),
                        closeShare == 1
                    )
                    finish()
                }
            },
            onFailure = {
                TipsToast.showWarningTips(it)
            })
    }

    /**
     * Any exception while handling a result, including a failed non-null assertion on the data, is
     * logged and dropped, so a bad result leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            handleActivityResult(resultCode, requestCode, data)
        } catch (error: Throwable) {
            LogUtil.e(error.toString())
            LogUtil.e(error)
        }

    }

    private fun handleActivityResult(
        resultCode: Int,
        requestCode: Int,
        data: Intent?
    ) {
        // Only cut images are used; a result without "picture_result" or with isCut false is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.SELECTOR_PORTRAIT_REQUEST) {
            if (data!!.hasExtra("picture_result")) {
                val portraitBean =
                    data.getParcelableExtra<Parcelable>("picture_result") as PortraitBean
                if (portraitBean.isCut) {
                    handleImageCover(portraitBean)
                }
            }
        }
        // Apart from the group activity's request, the branches below are chosen by resultCode
        // alone, so each child screen must return a distinct result code.
        if (requestCode == GroupActCreateActivity.REQUEST_CODE_GROUPACT_CREATE) {
            //群组名称
            if (resultCode == Activity.RESULT_OK) {
                // A missing name becomes an empty string rather than skipping the update.
                val name = data?.getStringExtra("create_live_name") ?: ""
                viewModel.updateGroupAct(name)
            }
        } else if (resultCode == CreateLiveTitleActivity.CREATE_LIVE_NAME_REQUEST_CODE) {
            // 直播名称
            val name = data?.getStringExtra("create_live_name") ?: ""
            viewModel.updateName(name)
        } else if (resultCode == CreteLiveIntroduceActivity.CREATE_LIVE_CONTENT_REQUEST_CODE) {
            // 直播简介
            val desc = data?.getStringExtra("create_live_content") ?: ""
            viewModel.updateDesc(desc)
        } else if (resultCode == RelatedAccountActivity.CREATE_LIVE_REQUEST_Q_MEMBER) {

            handleMember(data)
        } else if (resultCode == AddGoodsActivity.SELECTED_GOODS_LIST_RESULT_CODE) {
            val goodsIdList: List<LiveGoodsEntity> =
                data?.getParcelableArrayListExtra("selectedGoodsList") ?: listOf()
            handleGoods(goodsIdList)
        } else if (resultCode == LiveAssistantActivity.CREATE_LIVE_ASSISTANT_REQUEST_CODE) {
            val subHostId = data?.getStringExtra("create_live_assistant")
            // The assistant phone is saved under "live_assistant_phone" in MMKV as well as set in
            // the view model and the field.
            MmkvStorage.mmkv.encode("live_assistant_phone", subHostId)
            viewModel.subAnchorIdLiveData.value = subHostId
            subAnchorPhone = subHostId
        } else if (resultCode == PKRankTemplateRepositoryActivity.SELECT_OK || resultCode == EditPKTemplateActivity.SAVE_ACT_SUCCESS) {
            // Both result codes carry a PK entity under "actEntity". If the entity is
            // missing, the result is ignored.
            val pkRankActEntity = data?.getParcelableExtra<PKRankActEntity?>("actEntity")
            pkRankActEntity?.let {
                viewModel.updatePKActInfo(it)
                viewModel.updatePkName(it.activityName)
            }
        }
    }


    /**
     * 处理组员
     */
    private fun handleMember(data: Intent?) {
        val selectedMember = data?.getParcelableArrayListExtra<UserInfo>("selectedMember") ?: listOf()
        val excludeMember = data?.getParcelableArrayListExtra<UserInfo>("excludeMember") ?: listOf()
        // Extras that are missing default to 0, false or empty lists, so an empty result clears
        // the selection.
        val totalMember = data?.getLongExtra("totalMember", 0) ?: 0L
        isAllSelector = data?.getBooleanExtra("isAllSelect", false) ?: false
        qidGroups = data?.getIntegerArrayListExtra("qidGroups") ?: arrayListOf()
        excludeQidGroups = data?.getIntegerArrayListExtra("excludeQidGroups") ?: arrayListOf()
        userInfos.clear()
        userInfos.addAll(selectedMember)
        excludeUserInfos.clear()
        excludeUserInfos.addAll(excludeMember)
        var content: String =
            String.format(getString(R.string.establish_live_member_tip), totalMember)
        // The "all" text is used only when everything is selected and no members or groups are
        // excluded; otherwise the count of totalMember is shown.
        if (isAllSelector) {
            if (excludeMember.isEmpty() && excludeQidGroups.isEmpty()) {
                content =
                    CodeUtil.getStringFromResource(R.string.statistical_all_q_code)
            } else {
                content =
                    String.format(getString(R.string.establish_live_member_tip), totalMember)
            }
        }
        findViewById<TextView>(R.id.create_live_member_count).text = content
        findViewById<TextView>(R.id.create_live_train_member_count).text = content
    }

    /**
     * An empty list clears the goods label; otherwise the label shows the count, for example 3
     * goods fills the template with 3.
     */
    private fun handleGoods(goodsIdList: List<LiveGoodsEntity>) {
        goodsIds.clear()
        goodsIds.addAll(goodsIdList)
        findViewById<TextView>(R.id.tvAddGoodsNum).text =
            if (goodsIds.size > 0) String.format(
                CodeUtil.getStringFromResource(R.string.establish_live_goods_tip),
                goodsIds.size
            ) else ""
    }

    /**
     * Turns the picked image into a local file path, shows it in the current cover view, then
     * replaces that cover's path and task.
     */
    private fun handleImageCover(portraitBean: PortraitBean) {
        try {
            val path = portraitBean.uri!!.path!!
            LogUtil.d("path:  $path")
            val filePath = viewModel.getFilePath(portraitBean.uri!!)!!
            mCurrentCover.setImagePath(filePath)
            // Any view other than the 1:1 cover is treated as the 4:3 cover.
            if (findViewById<AsyncImageView>(R.id.create_live_cover_one) == mCurrentCover) {
                // The old task is cancelled before the new one is stored, so at most one task per
                // cover key is kept.
                coverInfoTasks["TYPE_1_1"]?.job?.cancel()
                cover = filePath
                coverInfoTasks["TYPE_1_1"] = viewModel.getCoverForOne(filePath)
                findViewById<AppCompatImageView>(R.id.ivOneToOne_del).visibility = View.VISIBLE
            } else {
                coverInfoTasks["TYPE_3_4"]?.job?.cancel()
                cover43 = filePath
                coverInfoTasks["TYPE_3_4"] = viewModel.getCoverForOther(filePath)
                findViewById<AppCompatImageView>(R.id.ivFourToThree_del).visibility = View.VISIBLE
            }
        } catch (error: Throwable) {
            LogUtil.e(error.toString())
            LogUtil.e(error)
        }

    }

    /**
     * Does nothing when planId is 0, which is the startIntent default for a new plan.
     */
    override fun loadData(showLoading: Boolean) {
        if (viewModel.planId > 0) {
            viewModel.loadData(
                planId = viewModel.planId.toString(),
                onSuccess = {
                    // 开启禁止评论
                    closeComment = it.closeComment
                    // 开启允许开播分享
                    closeShare = it.closeShare
                    // 关闭replaystatus = -1:自动回看 开启replaystatus = 1
                    closeReplay = if (it.replayStatus == -1) 1 else 0
                    findViewById<SwitchButton>(R.id.create_live_advance_comment).isChecked = it.closeComment == 1
                    findViewById<SwitchButton>(R.id.create_live_advance_share).isChecked = it.closeShare == 1
                    findViewById<SwitchButton>(R.id.create_live_advance_replay).isChecked = (it.replayStatus == -1)
                    val content = String.format(getString(R.string.establish_live_member_tip), it.qshareNum)
                    findViewById<TextView>(R.id.create_live_member_count).text = content
                    findViewById<TextView>(R.id.create_live_train_member_count).text = content
                })
        }
    }

    /**
     * Intent keys used by startIntent and read back in onCreate and initView; PARAMS_TRAIN is read
     * again at each submit rather than taken from isTraining.
     */
    companion object {
        private const val PARAMS_SAAS_ID = "params_saas_id"
        private const val PARAMS_PLAN_ID = "params_plan_id"
        private const val PARAMS_ANCHOR_ID = "params_anchor_id"
        private const val PARAMS_EDIT = "params_edit"
        const val PARAMS_TRAIN = "params_train"

        /**
         * planId defaults to 0 and isEdit to false, so callers creating a new plan give only
         * saasId and anchorId, and loadData then fetches nothing.
         */
        fun startIntent(
            context: Context,
            saasId: Long,
            anchorId: Long,
            planId: Long = 0,
            isEdit: Boolean = false,
            isTrain: Boolean = false
        ) {
            val intent = Intent(context, CreateLiveActivity::class.java)
            intent.putExtra(PARAMS_SAAS_ID, saasId)
            intent.putExtra(PARAMS_PLAN_ID, planId)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            intent.putExtra(PARAMS_EDIT, isEdit)
            intent.putExtra(PARAMS_TRAIN, isTrain)
            context.startActivity(intent)
        }
    }
}
