/*
 * Shows the result screen after a live plan is created and lets the anchor share it. startIntent
 * packs the plan id, start time and two flags into extras. onCreate reads them to choose the tip
 * text and which share controls appear, then asks the view model to load the plan. Share taps take
 * the LiveEntity from viewModel.info, turn it into a LiveShareModel and hand it to
 * LiveShareManager, whose Boolean result drives the loading or success state.
 */
package com.tencent.qshareanchor.establish.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.manager.share.LiveShareManager
import com.tencent.qshareanchor.manager.share.LiveShareModel
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess

class CreateLiveSuccessActivity : BaseActivity() {

    /**
     * The view model is created on first access, which is the loadData call in onCreate, and
     * ViewModelProvider scopes it to this activity.
     */
    private val viewModel: CreateLiveSuccessViewModel by lazy {
        ViewModelProvider(this).get(
            CreateLiveSuccessViewModel::class.java)
    }

    companion object {
        private const val PARAMS_START_TIME = "params_start_time"
        private const val PARAMS_IS_TRAIN = "params_is_train"
        private const val PARAMS_PLAN_ID = "params_plan_id"
        private const val PARAMS_IS_CLOSE_SHARE_TRAIN = "params_is_close_share_train"

        fun startIntent(
            context: Context,
            planId: String,
            startTime: String,
            isTrain: Boolean = false,
            isCloseShareTrain: Boolean = false
        ) {
            val intent = Intent(context, CreateLiveSuccessActivity::class.java)
            intent.putExtra(PARAMS_START_TIME, startTime)
            intent.putExtra(PARAMS_PLAN_ID, planId)
            intent.putExtra(PARAMS_IS_TRAIN, isTrain)
            intent.putExtra(PARAMS_IS_CLOSE_SHARE_TRAIN, isCloseShareTrain)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.create_live_success_activity)

        val isTrain = intent.getBooleanExtra(PARAMS_IS_TRAIN, false)
        val isCloseShareTrain = intent.getBooleanExtra(PARAMS_IS_CLOSE_SHARE_TRAIN, false)
        findViewById<TextView>(R.id.create_live_success_tip).setText(
            if (isTrain) R.string.create_live_train_success_tip else R.string.create_live_success_tip)
        // The flags set visibility as follows: train with sharing closed hides both the train
        // share button and the plan container. Train with sharing open shows only the train share
        // button. Non-train shows only the container, whatever isCloseShareTrain is.
        if (isTrain) {
            if (isCloseShareTrain) {
                findViewById<TextView>(R.id.create_live_train_success_share).gone()
            } else {
                findViewById<TextView>(R.id.create_live_train_success_share).visible()
            }
            findViewById<LinearLayout>(R.id.create_live_success_container).gone()
        } else {
            findViewById<TextView>(R.id.create_live_train_success_share).gone()
            findViewById<LinearLayout>(R.id.create_live_success_container).visible()
        }
        // The start time goes into the second tip string exactly as it was passed to startIntent,
        // with no reformatting.
        findViewById<TextView>(R.id.create_success_tip).text = String.format(
            CodeUtil.getStringFromResource(R.string.create_live_success_tip_2),
            intent.getStringExtra(PARAMS_START_TIME))

        val planId = intent.getStringExtra(PARAMS_PLAN_ID)
        findViewById<TextView>(R.id.create_success_click).click { finish() }
        viewModel.loadData(planId)

        // Taps do nothing while viewModel.info is null, and the train share and plan share buttons
        // both go through shareLive.
        findViewById<TextView>(R.id.create_live_train_success_share).click {
            if (null != viewModel.info) {
                shareLive(viewModel.info)
            }
        }
        findViewById<TextView>(R.id.create_live_success_share_plan).click {
            if (null != viewModel.info) {
                shareLive(viewModel.info)
            }
        }
        // The master share button instead pushes an anchor code through pushAnchorCode.
        findViewById<TextView>(R.id.create_live_success_share_master).click {
            if (null != viewModel.info) {
                pushAnchorCode(viewModel.info)
            }
        }
    }

    /**
     * Builds a code-push trailer share in which a null image or name and an empty cover become
     * empty strings. The start time is passed unformatted, and the final flag is false.
     */
    private fun pushAnchorCode(info: LiveEntity?) {
        info?.let { it ->
            val liveShareInfo = LiveShareModel(it.planId, it.anchorId,
                ShareLiveType.SHARE_CODE_PUSH_TRAILER,
                it.title, it.qxImg ?: "",
                if (TextUtils.isEmpty(it.cover)) "" else it.cover,
                it.qxName ?: "",
                it.startTime, false)
            liveShareInfo.liveDesc = ""
            LiveShareManager.liveShare(liveShareInfo, supportFragmentManager).observe(this,
                Observer<Boolean> {
                    if (it) viewModel.showLoading(false) else viewModel.showSuccess()
                })
        }
    }

    /**
     * Builds a trailer share of the anchor's own live, like pushAnchorCode, but with the final
     * flag true and the start time reformatted.
     */
    private fun shareLive(info: LiveEntity?) {
        // The start time is formatted as MM/dd HH:mm only when it is non-empty and all digits,
        // after being parsed as a Long. A value such as "10:00" fails isDigitsOnly and is sent as
        // an empty string.
        info?.let { it ->
            val liveShareInfo = LiveShareModel(it.planId, it.anchorId,
                ShareLiveType.SHARE_MINE_LIVE_TRAILER,
                it.title, it.qxImg ?: "",
                if (TextUtils.isEmpty(it.cover)) "" else it.cover,
                it.qxName ?: "",
                if (!TextUtils.isEmpty(it.startTime) && TextUtils.isDigitsOnly(it.startTime)) DateUtil.getFormatDatetime(
                    it.startTime.toLong(), "MM/dd HH:mm") else "", true)
            liveShareInfo.liveDesc = ""
            LiveShareManager.liveShare(liveShareInfo, supportFragmentManager).observe(this,
                Observer<Boolean> {
                    if (it) viewModel.showLoading(false) else viewModel.showSuccess()
                })
        }
    }
}
