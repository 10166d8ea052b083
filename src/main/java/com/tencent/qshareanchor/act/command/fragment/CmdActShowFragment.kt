/*
 * Shows a command activity's prize as a full-screen dimmed dialog and lets the anchor cancel that
 * activity. The entity travels from newInstance through the arguments bundle, is read in
 * onViewCreated, and then drives the title and up to two condition rows. Cancelling goes through a
 * confirmation dialog and then cancelActivity. That method checks the lottery time before asking
 * ActViewModel to cancel. On success the dialog dismisses itself; on failure it shows the error as
 * a warning toast.
 */
package com.tencent.qshareanchor.act.command.fragment

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DrawableUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.VerticalAlignTextSpan
import com.tencent.qshareanchor.widget.LiveLeaveDialog

class CmdActShowFragment : DialogFragment() {

    private var cmdActEntity: CmdActEntity? = null
    /**
     * Row slots in fill order. The subscriber condition takes the first slot when present, and the
     * participation-way condition takes the next free one. This is lazy because the view only
     * exists after onCreateView.
     */
    private val conditionViews: ArrayList<TextView> by lazy {
        arrayListOf(
            requireView().findViewById(R.id.prize_show_condition1_tv),
            requireView().findViewById(R.id.prize_show_condition2_tv)
        )
    }

    /**
     * Scoped to the host activity when attached, so the activity shares this ViewModel instance.
     * It falls back to fragment scope otherwise.
     */
    val viewModel by lazy {
        activity?.run { ViewModelProvider(this).get(ActViewModel::class.java) }
            ?: ViewModelProvider(this).get(ActViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cmdact_show_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initView, because initView fills the UI from cmdActEntity.
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reapplied on every resume: full-window size with a 0.6 dim behind. If dialog or
            // window is null, the !! throws, and the catch below only logs it, so the dialog keeps
            // its default window.
            dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.6f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // A transparent window background lets only the inflated layout's own backgrounds show
            // over the dim.
            dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    private fun initData() {
        cmdActEntity = arguments?.getParcelable("cmdActEntity")
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.isFakeBoldText = true
        // The vertical gradient runs from y=0 to y=textSize, so one line of title text spans both
        // colors. For example, a 48px text size gives a 0–48px gradient; CLAMP keeps the end
        // colors outside that range.
        requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                requireView().findViewById<TextView>(R.id.prize_show_title_tv).paint.textSize,
                CodeUtil.getColorFromResource(R.color.color_fff1c0),
                CodeUtil.getColorFromResource(R.color.color_ffcf57),
                Shader.TileMode.CLAMP
            )
        requireView().findViewById<TextView>(R.id.prize_show_condition1_tv).background =
            DrawableUtil.getBackground(
                CodeUtil.getColorFromResource(R.color.color_d6706a),
                resources.getDimension(R.dimen.dp_2).toInt()
            )
        requireView().findViewById<TextView>(R.id.prize_show_condition2_tv).background =
            DrawableUtil.getBackground(
                CodeUtil.getColorFromResource(R.color.color_d6706a),
                resources.getDimension(R.dimen.dp_2).toInt()
            )
        requireView().findViewById<TextView>(R.id.prize_show_cancel_tv).background =
            DrawableUtil.getBackground(
                CodeUtil.getColorFromResource(R.color.color_f44735),
                resources.getDimension(R.dimen.dp_24).toInt()
            )

        requireView().findViewById<ImageView>(R.id.prize_show_close_iv).click {
            dismissAllowingStateLoss()
        }

        // Only the confirm button of the confirmation dialog triggers cancellation; the other
        // button just closes it.
        requireView().findViewById<TextView>(R.id.prize_show_cancel_tv).click {
            LiveLeaveDialog.Builder(requireActivity())
                .setMessage(R.string.prize_show_cancel_tips)
                .setButton1(
                    R.string.base_cancel,
                    LiveLeaveDialog.OnClickListener { dialog -> dialog.dismiss() })
                .setButton2(R.string.confirm,
                    LiveLeaveDialog.OnClickListener { dialog ->
                        dialog.dismiss()
                        cancelActivity()
                    }).create().show()
        }

        //填充数据
        cmdActEntity?.let {
            requireView().findViewById<TextView>(R.id.prize_show_title_tv).text =
                it.prize
            // Index into conditionViews. With user SUBSCRIBER and way SHARE_ROOM, row 1 shows the
            // subscriber text and next becomes 1, so row 2 shows invite-friend. A non-subscriber
            // with a command way shows only row 1, holding the command text.
            var next = 0
            if (it.user == "SUBSCRIBER") {
                conditionViews[next++].apply {
                    visible()
                    text = getFormatStr(getString(R.string.prize_show_subscriber))
                }
            }
            // Any way other than SHARE_ROOM is treated as a command activity, and the command
            // string is formatted into the text.
            if (it.way == "SHARE_ROOM") {
                conditionViews[next].apply {
                    visible()
                    text = getFormatStr(getString(R.string.prize_show_invite_friend))
                }
            } else {
                conditionViews[next].apply {
                    visible()
                    text = getFormatStr(String.format(getString(R.string.prize_show_command_x), it.command))
                }
                // The command tip is hidden only in the command branch; for SHARE_ROOM it keeps
                // its layout visibility.
                requireView().findViewById<TextView>(R.id.prize_show_command_tip_tv).gone()
            }
        }
    }

    /**
     * Wraps str in the prize_dot_x template. Both spans cover only index 0 of the result, so the
     * template's first character is drawn at half size with the vertically aligned colored span.
     */
    private fun getFormatStr(str: String): SpannableString {
        val format = String.format(getString(R.string.prize_dot_x), str)
        val spannableString = SpannableString(format)
        spannableString.setSpan(RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            VerticalAlignTextSpan(CodeUtil.getColorFromResource(R.color.color_fed984)),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Does nothing without an entity. It refuses locally, with a tip, once lotteryTime (compared
     * as epoch milliseconds) has passed, so no request is sent for an already drawn lottery.
     */
    fun cancelActivity() {
        cmdActEntity ?: return
        if (cmdActEntity!!.lotteryTime < System.currentTimeMillis()) {
            TipsToast.showTips(R.string.prize_show_cancel_prize_failure)
            return
        }
        // The success callback dismisses the dialog; the failure callback shows the message it
        // receives as a warning toast.
        viewModel.cancelCommandActivity(cmdActEntity!!.activityId,
            { dismissAllowingStateLoss() },
            { TipsToast.showWarningTips(it) })
    }

    companion object {
        fun newInstance(
            cmdActEntity: CmdActEntity
        ): CmdActShowFragment {
            val args = Bundle()
            // Stored under the same key that initData reads. Keeping it in arguments lets the
            // entity survive fragment recreation.
            args.putParcelable("cmdActEntity", cmdActEntity)
            val fragment = CmdActShowFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
