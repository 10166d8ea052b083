/*
 * Shows a bottom-anchored dialog for choosing an activity type and reports the choice through the
 * call callback, then dismisses itself. onViewCreated wires one cancel button and four type
 * buttons. onResume restyles the dialog window before the base class resumes. The caller must set
 * call before any type button is tapped, because each handler dereferences it with !!.
 */
package com.tencent.qshareanchor.act.record.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.model.ActivityType
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil

class ActTypeFragment : DialogFragment() {

    /**
     * Receives the numeric type code and the tapped label's text, so the caller can both filter by
     * type and show the same wording the user picked.
     */
    var call: ((actType: Int, typeTitle: String) -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.act_type_fragment, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.prize_select_cancel_tv).click {
            dismiss()
        }
        // "All" is reported as type 0
        requireView().findViewById<TextView>(R.id.prize_type_all_tv).click {
            call!!.invoke(0, it.text.toString())
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.prize_type_rank_tv).click {
            // The other three options pass their ActivityType value instead of a literal.
            call!!.invoke(ActivityType.ActivityTypeRank.value, it.text.toString())
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.prize_type_activity_tv).click {
            call!!.invoke(ActivityType.ActivityTypeAct.value, it.text.toString())
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.prize_type_directional_tv).click {
            call!!.invoke(ActivityType.ActivityTypeDirectional.value, it.text.toString())
            dismiss()
        }

    }

    override fun onResume() {
        // If the dialog or its window is null, !! throws here and the catch only logs it, so the
        // dialog keeps its default styling instead of crashing.
        try {
            val dialog = dialog
            val window = dialog!!.window
            val wl = window!!.attributes
            wl.gravity = Gravity.BOTTOM
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            wl.dimAmount = 0.6f
            // OR-ing keeps any flags already set on the window while adding the dim effect that
            // dimAmount needs.
            wl.flags = wl.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            wl.windowAnimations = R.style.popup_bottom_anim
            window.attributes = wl
            window.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        super.onResume()
    }


}
