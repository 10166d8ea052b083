/*
 * Runs the screen that edits a planned live session. It reads the extras set by startIntent and
 * fills the view model, either from a passed LiveEntity or by loading the plan, then sizes the two
 * cover images from the screen width. Selected goods come back from AddGoodsActivity and the
 * assistant from LiveAssistantActivity through onActivityResult, which updates the view model's
 * live data and subAnchorId. The commit button sends the plan id, closeComment, subAnchorId and
 * the current goods to viewModel.editLive, and the activity finishes in its callback.
 */
package com.tencent.qshareanchor.establish.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.EditLiveActivityBinding
import com.tencent.qshareanchor.establish.AddGoodsActivity
import com.tencent.qshareanchor.establish.assistant.LiveAssistantActivity
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.manager.PhoneInfoManager
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.utils.DisplayUtil
import com.tencent.qshareanchor.utils.TransformUtil
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.widget.SwitchButton

// The views of edit_live_activity by their ids, as the synthetic import gave them
private val EditLiveActivity.create_live_cover_one_content: AsyncImageView get() = findViewById(R.id.create_live_cover_one_content)
private val EditLiveActivity.create_live_cover_two_content: AsyncImageView get() = findViewById(R.id.create_live_cover_two_content)
private val EditLiveActivity.edit_live_advance_comment: SwitchButton get() = findViewById(R.id.edit_live_advance_comment)
private val EditLiveActivity.edit_live_advance_content: LinearLayout get() = findViewById(R.id.edit_live_advance_content)
private val EditLiveActivity.edit_live_assistant_phone: TextView get() = findViewById(R.id.edit_live_assistant_phone)
private val EditLiveActivity.edit_live_commit: TextView get() = findViewById(R.id.edit_live_commit)
private val EditLiveActivity.edit_live_goods: TextView get() = findViewById(R.id.edit_live_goods)
private val EditLiveActivity.edit_live_goods_count: TextView get() = findViewById(R.id.edit_live_goods_count)
private val EditLiveActivity.edit_live_sb: SwitchButton get() = findViewById(R.id.edit_live_sb)
private val EditLiveActivity.edit_live_time: TextView get() = findViewById(R.id.edit_live_time)
private val EditLiveActivity.tv_push_count: TextView get() = findViewById(R.id.tv_push_count)

/**
 * The activity is handed to the binding as its refreshPresenter, and its loadData override fetches
 * the plan.
 */
class EditLiveActivity : BaseActivity(), RefreshPresenter {

    // Set to 1 while a comment switch is checked and 0 otherwise, then passed unchanged as the
    // closeComment argument of editLive.
    private var closeComment: Int = 0
    // Filled from the loaded plan and from the assistant screen's result, and stays null until one
    // of them supplies a value; sent to editLive on commit.
    var subAnchorId: Long? = null

    // Created lazily through ViewModelProvider, so it is scoped to this activity and kept across
    // configuration changes.
    private val viewModel:EditLiveViewModel by lazy {
        ViewModelProvider(this).get(EditLiveViewModel::class.java)
    }

    companion object{
        private const val PARAMS_SAAS_ID = "params_saas_id"
        private const val PARAMS_ANCHOR_ID = "params_anchor_id"
        private const val PARAMS_PLAN_ID = "params_plan_id"
        private const val PARAMS_LIVE = "params_live"

        /**
         * saasId and anchorId are always stored, while the plan id and entity are stored only when
         * non-null; onCreate picks what to show from which extras exist.
         */
        fun startIntent(context: Context, saasId: Long, anchorId: Long, planId: String? = null, entity: LiveEntity? = null) {
            val intent = Intent(context, EditLiveActivity::class.java)
            if (entity != null) {
                intent.putExtra(PARAMS_LIVE, entity)
            }
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            intent.putExtra(PARAMS_SAAS_ID, saasId)
            if (planId != null) {
                intent.putExtra(PARAMS_PLAN_ID, planId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<EditLiveActivityBinding>(this, R.layout.edit_live_activity)

        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this

        // A passed LiveEntity takes precedence, so with both extras present the entity is shown
        // and no load starts. With neither extra, the view model is left empty.
        if (intent.hasExtra(PARAMS_LIVE)) {
            val liveEntity = intent.getParcelableExtra<LiveEntity>(PARAMS_LIVE)!!
            viewModel.dataLiveData.value = liveEntity
        } else if (intent.hasExtra(PARAMS_PLAN_ID)) {
            loadData(false)
        }

        // Updates the count text whenever the goods list changes; an empty list clears the text
        // instead of showing zero.
        viewModel.goodsLiveData.observe(this, Observer {
            edit_live_goods_count.text = if (it.size > 0) {
                "添加了" + it.size + "+商品"
            } else {
                ""
            }
        })

        edit_live_sb.setOnCheckedChangeListener { button, isChecked ->
            closeComment = if (isChecked) { 1 } else { 0 }
        }

        // Shows the advanced settings block only while this switch is checked.
        edit_live_sb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                edit_live_advance_content.visibility = View.VISIBLE
            } else {
                edit_live_advance_content.visibility = View.GONE
            }
        }

        // The saas and anchor ids fall back to 0 when missing. The current goods are copied into a
        // new ArrayList so the picker starts from the existing selection.
        edit_live_goods.click {
            AddGoodsActivity.startIntent(this, intent.getLongExtra(PARAMS_SAAS_ID, 0L), intent.getLongExtra(PARAMS_ANCHOR_ID, 0L), ArrayList(viewModel.goodsLiveData.value?: emptyList()))
        }

        // Splits the width left after three 16dp gaps into seven integer units: cover one is 4 by
        // 4 units and cover two is 3 wide by 4 high. For example, with a 1080px screen and 48px
        // per 16dp, (1080 - 144) / 7 = 133, which gives 532x532 and 399x532.
        val indexWidth = (PhoneInfoManager.screenWidthPx - DisplayUtil.dpToPx(16) * 3) / 7
        val coverOne = create_live_cover_one_content.layoutParams
        coverOne.width = indexWidth * 4
        coverOne.height = indexWidth * 4
        create_live_cover_one_content.layoutParams = coverOne

        val coverTwo = create_live_cover_two_content.layoutParams
        coverTwo.width = indexWidth * 3
        coverTwo.height = indexWidth * 4
        create_live_cover_two_content.layoutParams = coverTwo

        // 高级设置-评论开关
        edit_live_advance_comment.setOnCheckedChangeListener { buttonView, isChecked ->
            closeComment = if (isChecked) { 1 } else { 0 }
        }

        edit_live_commit.click {
            // The plan id extra is required here because it is parsed with toLong, so a missing or
            // non-numeric id throws. Goods default to an empty list.
            viewModel.editLive(intent.getStringExtra(PARAMS_PLAN_ID)!!.toLong(),
                closeComment,
                subAnchorId,
                viewModel.goodsLiveData.value?: emptyList()) {
                finish()
            }
        }

        // 直播助理手机号
        edit_live_assistant_phone.click {
            // Passes the number currently shown, so the assistant screen opens with it.
            LiveAssistantActivity.startIntent(this, edit_live_assistant_phone.text.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, compared with constants from AddGoodsActivity and
        // LiveAssistantActivity. Missing goods data stores an empty list.
        if (resultCode == AddGoodsActivity.SELECTED_GOODS_LIST_RESULT_CODE) {
            val goodsList = data?.getParcelableArrayListExtra<LiveGoodsEntity>("selectedGoodsList") ?: emptyList()
            viewModel.goodsLiveData.value = goodsList
        } else if (resultCode == LiveAssistantActivity.CREATE_LIVE_ASSISTANT_REQUEST_CODE) {
            val phone = data?.getStringExtra("create_live_assistant")
            viewModel.subAnchorIdLiveData.value = phone
            // A null data or a missing extra keeps the current subAnchorId; an empty phone clears it.
            if (data?.hasExtra("create_live_assistant_anchor_id") == true) {
                subAnchorId = data.getLongExtra("create_live_assistant_anchor_id", 0L)
            } else if (phone?.isEmpty() == true) {
                subAnchorId = 0L
            }
        }
    }

    // Acts only when a plan id was passed. The callback fills the time, the comment switch, the
    // push count and subAnchorId from the loaded plan.
    override fun loadData(refresh: Boolean) {
        if (intent.hasExtra(PARAMS_PLAN_ID)) {
            val planId = intent.getStringExtra(PARAMS_PLAN_ID)
            viewModel.loadData(planId) {
                // startTime is converted to Long and formatted as date-time text, then inserted
                // into the home_live_plan_time template.
                edit_live_time.text = String.format(getString(R.string.home_live_plan_time), TransformUtil.millsToDateTimeText(it.startTime.toLong()))
                edit_live_advance_comment.isChecked = it.closeComment == 1
                // A null qshareNum is shown as 0.
                tv_push_count.text = "${ it.qshareNum ?: 0 } 个"
                subAnchorId = it.subAnchorId
            }
        }
    }
}
