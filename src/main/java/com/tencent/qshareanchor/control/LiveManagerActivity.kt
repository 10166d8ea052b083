/*
 * Shows one anchor's live plans as a paged list and lets the user start, share, edit or delete
 * each plan. The anchor id arrives as an intent extra and is stored on the view model before the
 * first load. The layout and the adapter are both bound to the view model's obserList, so list
 * changes made by the view model show up without the activity touching the adapter. Refresh and
 * load-more requests go to the view model, and the load callback toggles an empty-state view. Taps
 * on item children are routed by view id to operate, menu, edit and share actions.
 */
package com.tencent.qshareanchor.control

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel
import com.tencent.qshareanchor.databinding.LiveManageListActivityBinding
import com.tencent.qshareanchor.dialog.MessageDialog
import com.tencent.qshareanchor.establish.CreateLiveActivity
import com.tencent.qshareanchor.face.AuthenticationTrueNameActivity
import com.tencent.qshareanchor.home.HomeLiveMenuDialog
import com.tencent.qshareanchor.live.LivePreviewActivity
import com.tencent.qshareanchor.live.LivePusherAssistantActivity
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.share.LiveShareManager
import com.tencent.qshareanchor.manager.share.LiveShareModel
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.TransformUtil
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

class LiveManagerActivity : BaseActivity(), View.OnClickListener, ItemChildClickPresenter<LiveEntity>,
        LoadMorePresenter, RefreshPresenter {

    /**
     * Lazy, so the ViewModelProvider is built on first access in onCreate, and the instance is
     * scoped to this activity.
     */
    private val viewmodel by lazy {ViewModelProvider(this).get(LiveManagerViewModel::class.java) }

    // Set when leaving to create a live, so the list reloads on return
    private var hasLoad = false

    companion object {
        private const val PARAMS_ANCHOR_ID = "params_anchor_id"

        /**
         * Puts the anchor id where onCreate reads it; without the extra, onCreate falls back to 0.
         */
        fun startActivity(context: Context, anchorId: Long) {
            val intent = Intent(context, LiveManagerActivity::class.java)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadData below, because the view model's loads and the empty-state
        // create button use this id.
        viewmodel.anchorId = intent.getLongExtra(PARAMS_ANCHOR_ID, 0)
        val binding = DataBindingUtil.setContentView<LiveManageListActivityBinding>(
                this,
                R.layout.live_manage_list_activity
        )
        binding.lifecycleOwner = this
        binding.vm = viewmodel
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        // The bind callback reads the row from obserList by position, converts its startTime
        // string to Long and fills it into the plan-time string template.
        val adapter = BindViewAdapter<LiveEntity>(this, R.layout.live_manage_list_item, viewmodel.obserList) {
            setOnBindViewHolder { viewHolder, position ->
                val startTime = viewHolder.itemView.findViewById<TextView>(R.id.tv_live_time)
                startTime.text = String.format(
                        getString(R.string.live_manager_plan_time),
                        TransformUtil.millsToDateTimeText(viewmodel.obserList[position].startTime.toLong())
                )
            }
        }
        // Child clicks inside each row are delivered to onItemChildClick with the row's position
        // and entity.
        adapter.setOnItemChildClickPresenter(this)
        binding.adapter = adapter
        initView()
        loadData(false)
    }

    private fun initView() {
    }

    override fun onClick(v: View) {

    }

    override fun onLoadMore() {
        viewmodel.nextPage()
    }

    /**
     * Reloads only when hasLoad was set by the create button; clearing it first means one reload
     * per return from the create screen.
     */
    override fun onResume() {
        super.onResume()
        if (hasLoad) {
            hasLoad = false
            loadData(false)
        }
    }

    /**
     * Passes refresh through to the view model; the callback decides between the empty state and
     * the list from the result's isEmpty.
     */
    override fun loadData(refresh: Boolean) {
        viewmodel.loadData(refresh) {
            if (it.isEmpty()) {
                val goCreate = findViewById<TextView>(R.id.live_manager_go_create)
                // The click handler is attached again on every empty result. hasLoad is set before
                // launching so onResume reloads the list on return. It uses the screen's anchorId,
                // not the logged-in one.
                goCreate.click {
                    hasLoad = true
                    CreateLiveActivity.startIntent(
                            this,
                            LoginManager.loginData.saasId.toLong(),
                            viewmodel.anchorId)
                }
                val emptyContainer = findViewById<LinearLayout>(R.id.live_manager_empty_container)
                emptyContainer.visible()
            } else {
                val emptyContainer = findViewById<LinearLayout>(R.id.live_manager_empty_container)
                emptyContainer.gone()
            }
        }
    }

    /**
     * Confirmation before a plan is deleted: only confirm calls cancelLivePlan, and cancel just
     * closes the dialog.
     */
    private fun showDelPlanDialog(live: LiveEntity) {
        MessageDialog.Builder(this)
                .setTitle("")
                .setMessage(CodeUtil.getStringFromResource(R.string.live_tip_delete))
                .setCancel(R.string.live_tip_delete_cancel)
                .setConfirm(R.string.live_tip_delete_confirm)
                .setConfirmTxtColor(CodeUtil.getColorFromResource(R.color.color_fe4b33))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: Dialog?) {
                        viewmodel.cancelLivePlan(live)
                    }

                    override fun onCancel(dialog: Dialog?) {
                    }
                })
                .show()
    }

    override fun onItemChildClick(view: View, position: Int, item: LiveEntity) {
        when (view.id) {
            R.id.btn_live_operate -> {
                if (viewmodel.obserList.size >= position) {
                    handleOperate(item)
                }
            }
            // The menu gets the plan's train-live and share-off flags plus four callbacks: share,
            // push anchor code, delete and edit.
            R.id.live_menu_iv -> {
                val isTrainLive = item.isTrainLive
                val isCloseShare = item.closeShare
                val dialog = HomeLiveMenuDialog(
                    isTrainLive,
                    isCloseShare,
                    {
                        shareLive(item)
                    },
                    {
                        pushAnchorCode(item)
                    },
                    {
                        showDelPlanDialog(item)
                    },
                    {
                        // Edit passes the logged-in anchor id, the plan id, true and the plan's
                        // train-live flag, the same call as the edit icon below.
                        CreateLiveActivity.startIntent(
                            this,
                            LoginManager.loginData.saasId.toLong(),
                            LoginManager.loginData.anchorId.toLong(),
                            item.planId,
                            true,
                            item.isTrainLive
                        )
                    })
                // The dialog is added to the fragment manager under its class simple name as tag.
                dialog.show(supportFragmentManager, HomeLiveMenuDialog::class.java.simpleName)
            }
            R.id.iv_live_edit -> {
                CreateLiveActivity.startIntent(
                        this,
                        LoginManager.loginData.saasId.toLong(),
                        LoginManager.loginData.anchorId.toLong(),
                        item.planId,
                        true,
                        item.isTrainLive)
            }
            R.id.live_share_iv -> {
                shareLive(item)
            }
        }
    }

    /**
     * Chooses between joining as assistant and starting one's own push. For example, logged-in
     * anchorId 5 and entity.anchorId 7 gives shareAnchor true: verification is skipped, the pull
     * URL is used, and the assistant screen opens.
     */
    private fun handleOperate(entity: LiveEntity) {
        // The live belongs to another anchor: join as assistant instead of pushing
        val shareAnchor: Boolean = entity.anchorId != LoginManager.loginData.anchorId.toLong()
        // Real-name check applies only to the user's own plans; an unverified owner goes to
        // authentication and nothing else happens.
        if (!viewmodel.hasVerified() && !shareAnchor) {
            AuthenticationTrueNameActivity.startIntent(this)
            return
        }
        // The pushUrl field holds the pull URL for an assistant and the push URL for the owner; a
        // null URL becomes an empty string.
        val previewItem = LivePreviewEntity(
                startTime = entity.startTime.toString(),
                liveStatus = entity.liveStatus,
                planId = entity.planId,
                imChatId = entity.imChatId,
                cmdImChatId = entity.cmdImChatId,
                pushUrl = if (shareAnchor) entity.pullUrl ?: "" else entity.pushUrl ?: ""
        )
        if (shareAnchor) {
            LivePusherAssistantActivity.startActivity(
                this,
                previewItem
            )
        } else {
            // The owner's preview opens only after checkLiving passes and checkLiveState calls
            // back; otherwise a pause message toast is shown.
            if (viewmodel.checkLiving(entity.planId)) {
                viewmodel.checkLiveState(entity.planId.toString()) {
                    LivePreviewActivity.startIntent(this, previewItem)
                }
            } else {
                TipsToast.showTips(R.string.live_start_pause_message)
            }
        }
    }

    /**
     * Builds a share model with positional arguments, type SHARE_CODE_PUSH_TRAILER, an
     * empty-string fallback for a null image, name or empty cover, and no poster.
     */
    private fun pushAnchorCode(entity: LiveEntity?) {
        if (entity == null) return
        val qxImage = entity.qxImg ?: ""
        val qxName = entity.qxName ?: ""
        val shareModel = LiveShareModel(
                entity.planId,
                entity.anchorId,
                ShareLiveType.SHARE_CODE_PUSH_TRAILER,
                entity.title, qxImage,
                if (TextUtils.isEmpty(entity.cover)) "" else entity.cover,
                qxName, "", false
        )
        shareModel.liveDesc = ""
        // liveShare returns an observable Boolean tied to this activity's lifecycle: true calls
        // showLoading(false) on the view model, false calls showSuccess. shareLive uses the same
        // pattern.
        LiveShareManager.liveShare(shareModel, supportFragmentManager).observe(this, Observer {
            if (it) {
                viewmodel.showLoading(false)
            } else {
                viewmodel.showSuccess()
            }
        })
    }

    /**
     * Shares the plan as SHARE_MINE_LIVE_TRAILER with posters enabled; unlike pushAnchorCode, it
     * also passes a formatted start time.
     */
    private fun shareLive(entity: LiveEntity?) {
        if (entity == null) return
        val shareModel = LiveShareModel(
                planId = entity.planId,
                anchorId = entity.anchorId,
                shareType = ShareLiveType.SHARE_MINE_LIVE_TRAILER,
                liveTitle = entity.title,
                anchorHeader = entity.qxImg ?: "",
                liveCover = if (TextUtils.isEmpty(entity.cover)) "" else entity.cover,
                anchorNickName = entity.qxName ?: "",
                startTime = if (!entity.startTime.isNullOrEmpty() && TextUtils.isDigitsOnly(entity.startTime)) {
                    // Formatted with the MM/dd HH:mm pattern only when startTime is non-empty and
                    // all digits; any other value, such as an empty string or one with letters,
                    // gives an empty start time rather than a failed conversion.
                    DateUtil.getFormatDatetime(entity.startTime.toLong(), "MM/dd HH:mm")
                } else {
                    ""
                },
                isSharePosters = true
        )
        shareModel.liveDesc = ""
        LiveShareManager.liveShare(shareModel, supportFragmentManager).observe(this, Observer {
            if (it) {
                viewmodel.showLoading(false)
            } else {
                viewmodel.showSuccess()
            }
        })
    }
}
