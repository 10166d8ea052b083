/*
 * Builds a group activity setup for one plan: the user picks a preheat activity (type 1) and a
 * group-opening activity (type 2), each through GroupActActivity, then submits. currentType
 * records which slot a pick is for, and onActivityResult stores the returned entity in the
 * matching LiveData of GroupActCreateViewModel. Observers registered in initData render the
 * entity's name and a styled rule summary, or clear both on null. Submitting needs only the type-2
 * pick; on success that entity is returned as this screen's result.
 */
package com.tencent.qshareanchor.act.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.viewmodel.GroupActCreateViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.StringUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.clickWithTrigger

class GroupActCreateActivity : BaseActivity() {
    companion object {
        /**
         * Has the same value, 1201, as GroupActActivity.REQUEST_CODE_SELECT_ACT; callers receive
         * the submitted entity with this code.
         */
        const val REQUEST_CODE_GROUPACT_CREATE = 1201

        @JvmStatic
        fun startActivity(activity: Activity, planId: Long, planTitle: String) {
            val intent = Intent(activity, GroupActCreateActivity::class.java)
            intent.putExtra("planId", planId)
            intent.putExtra("planTitle", planTitle)
            activity.startActivityForResult(intent, REQUEST_CODE_GROUPACT_CREATE)
        }
    }

    /**
     * Filled from the extras in initData; planId defaults to 0, and planTitle may be null, which
     * commit replaces with an empty string.
     */
    private var planId = 0L
    private var planTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.groupact_create_activity)
        initData()
        initView()
    }

    private val viewModel: GroupActCreateViewModel by lazy {
        ViewModelProvider(this).get(GroupActCreateViewModel::class.java)
    }

    private fun initData() {
        planId = this.intent.getLongExtra("planId", 0L)
        planTitle = this.intent.getStringExtra("planTitle")
        // Runs whenever the preheat selection changes; a null value clears the name and empties
        // and hides the rule text.
        viewModel.preheatLiveData.observe(this, Observer {
            if (it != null) {
                findViewById<TextView>(R.id.groupact_create_preheat_tv).text = it.activityName
                findViewById<TextView>(R.id.groupact_create_preheat_rule_tv).visible()
                findViewById<TextView>(R.id.groupact_create_preheat_rule_tv).text = getFormatStr(it)
            } else {
                findViewById<TextView>(R.id.groupact_create_preheat_tv).text = ""
                findViewById<TextView>(R.id.groupact_create_preheat_rule_tv).gone()
                findViewById<TextView>(R.id.groupact_create_preheat_rule_tv).text = ""
            }
        })
        // Same rendering as the preheat row, for the type-2 selection.
        viewModel.liveLiveData.observe(this, Observer {
            if (it != null) {
                findViewById<TextView>(R.id.groupact_create_live_tv).text = it.activityName
                findViewById<TextView>(R.id.groupact_create_live_rule_tv).visible()
                findViewById<TextView>(R.id.groupact_create_live_rule_tv).text = getFormatStr(it)
            } else {
                findViewById<TextView>(R.id.groupact_create_live_tv).text = ""
                findViewById<TextView>(R.id.groupact_create_live_rule_tv).gone()
                findViewById<TextView>(R.id.groupact_create_live_rule_tv).text = ""
            }
        })
    }

    private fun initView() {
        // Both the title and the value view of each row open the picker; currentType must be set
        // before select() because it is both the type sent to GroupActActivity and the slot
        // onActivityResult fills.
        findViewById<TextView>(R.id.groupact_create_preheat_title_tv).click {
            currentType = 1
            this.select()
        }
        findViewById<TextView>(R.id.groupact_create_preheat_tv).click {
            currentType = 1
            this.select()
        }
        findViewById<TextView>(R.id.groupact_create_live_title_tv).click {
            currentType = 2
            this.select()
        }
        findViewById<TextView>(R.id.groupact_create_live_tv).click {
            currentType = 2
            this.select()
        }
        findViewById<TextView>(R.id.groupact_create_submit_tv).clickWithTrigger {
            this.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // select() starts GroupActActivity, so its request code is checked here rather than this
        // class's own; a currentType of 0 matches neither branch and the result is dropped.
        if (requestCode == GroupActActivity.REQUEST_CODE_SELECT_ACT && resultCode == Activity.RESULT_OK) {
            if (currentType == 1) {
                // Setting the value fires the preheat observer from initData, which redraws the
                // row.
                viewModel.preheatLiveData.value = data?.getParcelableExtra<GroupActEntity>("data") as GroupActEntity
            } else if (currentType == 2) {
                viewModel.liveLiveData.value = data?.getParcelableExtra<GroupActEntity>("data") as GroupActEntity
            }
        }
    }

    /**
     * Shared by the click handlers, select() and onActivityResult; it stays 0 until a row is
     * tapped.
     */
    private var currentType = 0 //1预热活动 2开团活动

    private fun select() {
        GroupActActivity.startActivity(this, planId, currentType)
    }

    /**
     * Builds four rule lines from string resources and the entity's fields, joined with "\n" and
     * with no trailing newline; the last two lines each format a limit together with coupon info.
     */
    private fun getRule(entity: GroupActEntity): String {
        val strBuilder = StringBuffer()
        var str = String.format(
            CodeUtil.getStringFromResource(R.string.groupact_create_rule_condition),
            entity.groupCondition
        )
        strBuilder.append(str + "\n")
        str = String.format(
            CodeUtil.getStringFromResource(R.string.groupact_create_rule_group_limit),
            entity.groupLimit
        )
        strBuilder.append(str + "\n")
        str = String.format(
            CodeUtil.getStringFromResource(R.string.groupact_create_rule_create_group_amount),
            entity.createLimit, entity.leaderCouponInfo
        )
        strBuilder.append(str + "\n")
        str = String.format(
            CodeUtil.getStringFromResource(R.string.groupact_create_rule_join_group_amount),
            entity.joinLimit, entity.memberCouponInfo
        )
        strBuilder.append(str)
        return strBuilder.toString()
    }

    /**
     * The range passed is 0 until title.length, so the styling covers only the title, not the
     * newline or the rule lines; for example, a 4-character title gives the range 0 to 4.
     */
    private fun getFormatStr(entity: GroupActEntity): SpannableStringBuilder {
        val title = this.getString(R.string.groupact_create_act_rule)
        val ruleStr = getRule(entity)
        val finalStr = title + "\n" + ruleStr

        return StringUtil.setSpannableSizeColor(
            this, finalStr, 14,
            0, title.length, R.color.color_333333
        )
    }

    private fun commit() {
        // Only the type-2 selection is required; the preheat pick may be left empty.
        if (viewModel.liveLiveData.value == null) {
            TipsToast.showTips(R.string.groupact_create_tips_not_act)
            return
        }
        // The first lambda runs on success and returns the type-2 entity under "data"; the second
        // shows its argument as a warning tip and leaves the screen open.
        viewModel.distributeGroupActivity(planId, planTitle ?: "", {
            val intent = Intent()
            intent.putExtra("data", viewModel.liveLiveData.value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {
            TipsToast.showWarningTips(it)
        })
    }
}
