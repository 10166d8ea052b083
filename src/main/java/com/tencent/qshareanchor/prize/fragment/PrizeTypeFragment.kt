/*
 * Shows a bottom-anchored dialog listing prize types and reports the choice through mCall. Each
 * option sends a fixed code together with the tapped label text, then dismisses: 0 for all, 102
 * for the rank option and 101 for activity. mCall is force-unwrapped, so the caller must set it
 * before an option is tapped. onResume styles the window as a dimmed bottom sheet with a slide
 * animation.
 */
package com.tencent.qshareanchor.prize.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil

/**
 * 选择奖品类型弹窗
 * */
class PrizeTypeFragment : DialogFragment() {

    /**
     * A plain field that is not kept in arguments or saved state, so a fragment recreated by the
     * system has it null and an option tap would throw.
     */
    var mCall: ((Int, String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.prize_type_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //取消
        requireView().findViewById<TextView>(R.id.prize_select_cancel_tv).click { dismiss() }
        //全部
        requireView().findViewById<TextView>(R.id.prize_type_all_tv).click {
            mCall!!(0, it.text.toString())
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.prize_type_rank_tv).click {
            mCall!!(102, it.text.toString())
            dismiss()
        }
        //活动
        requireView().findViewById<TextView>(R.id.prize_type_activity_tv).click {
            mCall!!(101, it.text.toString())
            dismiss()
        }
    }

    override fun onResume() {
        // Window setup runs before super.onResume here; any failure, such as a null dialog or
        // window, is only logged.
        try {
            val window = dialog!!.window!!
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimAmount = 0.6f //昏暗度
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Applies the popup_bottom_anim style to the window's show and hide animations.
            layoutParams.windowAnimations = R.style.popup_bottom_anim
            window.attributes = layoutParams
            //无此句背景显示不透明
            window.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        super.onResume()
    }
}
