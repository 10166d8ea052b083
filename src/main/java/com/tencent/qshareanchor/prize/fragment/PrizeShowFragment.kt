/*
 * Shows a full-screen dimmed dialog describing one prize activity, passed in as a parcelable
 * argument, and lets the user cancel that activity. newInstance stores the entity under the "data"
 * key. onViewCreated reads it back in initData before initView fills the title and up to two
 * condition rows, so that order matters. The cancel button opens a confirmation dialog whose
 * confirm button calls cancelActivity. That method refuses once the lottery time has passed;
 * otherwise it asks the view model to cancel, dismissing on success and showing a warning on
 * failure.
 */
package com.tencent.qshareanchor.prize.fragment

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DrawableUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.VerticalAlignTextSpan
import com.tencent.qshareanchor.widget.LiveLeaveDialog

/**
 * 奖品查看弹窗
 * */
class PrizeShowFragment : DialogFragment() {

    /**
     * Stays null if the "data" argument is missing, in which case initView leaves the title and
     * conditions at their layout defaults and cancelActivity does nothing.
     */
    private var mPrizeEntity: CmdActEntity? = null

    /**
     * When attached, the store comes from the activity, so this instance is shared with it; the
     * fragment's own store is used only when activity is null. Being lazy, it is first created
     * when cancelActivity runs.
     */
    val viewModel by lazy {
        //先尝试拿Activity的viewModel
        ViewModelProvider(activity ?: this)[PrizeStartViewModel::class.java]
    }

    /**
     * Lazy and built on requireView, so it may only be read after onCreateView; list index 0 is
     * the first condition row and index 1 the second.
     */
    private val mConditionViews by lazy {
        val condition1 = requireView().findViewById<TextView>(R.id.prize_show_condition1_tv)
        val condition2 = requireView().findViewById<TextView>(R.id.prize_show_condition2_tv)
        arrayListOf(condition1, condition2)
    }

    companion object {
        /**
         * The "data" key must match the one read in initData.
         */
        fun newInstance(data: CmdActEntity) = PrizeShowFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.prize_show_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Both dialog and window are force-unwrapped; if either is null, the exception is
            // caught and logged and the dialog keeps its default size and background.
            val window = dialog!!.window!!
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.dimAmount = 0.6f //昏暗度
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = layoutParams
            //无此句背景显示不透明
            window.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    private fun initData() {
        mPrizeEntity = arguments?.getParcelable("data")
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.isFakeBoldText = true
        // The gradient runs vertically from y 0 to the text size in pixels, so the two colours
        // cover one line top to bottom, and CLAMP holds the end colour past that height.
        requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.shader = LinearGradient(
            0f, 0f, 0f, requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.textSize,
            resources.getColor(R.color.color_fff1c0), resources.getColor(R.color.color_ffcf57), Shader.TileMode.CLAMP
        )
        requireView().findViewById<TextView>(R.id.prize_show_condition1_tv).background = DrawableUtil.getBackground(
            resources.getColor(R.color.color_d6706a),
            resources.getDimension(R.dimen.dp_2).toInt()
        )
        requireView().findViewById<TextView>(R.id.prize_show_condition2_tv).background = DrawableUtil.getBackground(
            resources.getColor(R.color.color_d6706a),
            resources.getDimension(R.dimen.dp_2).toInt()
        )
        requireView().findViewById<TextView>(R.id.prize_show_cancel_tv).background = DrawableUtil.getBackground(
            resources.getColor(R.color.color_f44735),
            resources.getDimension(R.dimen.dp_24).toInt()
        )
        //关闭
        requireView().findViewById<ImageView>(R.id.prize_show_close_iv).click { dismissAllowingStateLoss() }
        //取消抽奖
        requireView().findViewById<TextView>(R.id.prize_show_cancel_tv).click {
            LiveLeaveDialog.Builder(requireActivity())
                .setMessage(R.string.prize_show_cancel_tips)
                .setButton1(R.string.base_cancel, LiveLeaveDialog.OnClickListener {
                    it.dismiss()
                })
                .setButton2(R.string.confirm, LiveLeaveDialog.OnClickListener {
                    it.dismiss()
                    cancelActivity()
                })
                .create().show()
        }

        mPrizeEntity?.apply {
            requireView().findViewById<TextView>(R.id.prize_show_title_tv).text = prize

            // Counts the filled condition rows so the way condition lands in the next free one: a
            // SUBSCRIBER with SHARE_ROOM puts subscriber in row 0 and invite in row 1, while a
            // non-subscriber gets its way condition in row 0 and row 1 keeps its layout state.
            var size = 0

            //条件1
            if (user == "SUBSCRIBER") {
                mConditionViews[size].visible()
                mConditionViews[size].text = getFormatStr(getString(R.string.prize_show_subscriber))
                size++
            }
            //条件2
            when (way) {
                "SHARE_ROOM" -> {
                    mConditionViews[size].visible()
                    mConditionViews[size].text = getFormatStr(getString(R.string.prize_show_invite_friend))
                }
                else -> {
                    mConditionViews[size].visible()
                    requireView().findViewById<TextView>(R.id.prize_show_command_tip_tv).gone()
                    mConditionViews[size].text = getFormatStr(String.format(getString(R.string.prize_show_command_x), command))
                }
            }

        }
    }

    /**
     * Wraps str in the prize_dot_x format and styles only the first character, at half size and
     * with the VerticalAlignTextSpan colour. The formatted string needs at least one character, or
     * the 0..1 spans throw.
     */
    private fun getFormatStr(str: String) =
        SpannableString(String.format(getString(R.string.prize_dot_x), str)).apply {
            setSpan(RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                VerticalAlignTextSpan(CodeUtil.getColorFromResource(R.color.color_fed984)),
                0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


    /**
     * 取消活动
     * */
    internal fun cancelActivity() {
        mPrizeEntity?.apply {
            //抽奖时间已到
            if (lotteryTime < System.currentTimeMillis()) {
                TipsToast.showTips(R.string.prize_show_cancel_prize_failure)
                return
            }
            // Success dismisses with dismissAllowingStateLoss, which avoids an
            // IllegalStateException if the callback arrives after the fragment state has been
            // saved; the failure callback's value goes straight to the warning toast.
            viewModel.cancelCommandActivity(planId, activityId,
                {
                    dismissAllowingStateLoss()
                },
                {
                    TipsToast.showWarningTips(it)
                })
        }
    }

}
