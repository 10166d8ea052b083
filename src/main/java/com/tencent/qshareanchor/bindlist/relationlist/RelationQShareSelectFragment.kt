/*
 * Shows a bottom-anchored dialog of list-type choices and passes the chosen one through a view
 * model shared with the hosting activity. onViewCreated wires four buttons: cancel only closes the
 * dialog, while each of the other three writes 0, 1 or 2 to qShareListType and then closes it.
 * onResume restyles the dialog window on every resume before the base resume runs.
 */
package com.tencent.qshareanchor.bindlist.relationlist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil

/**
 * QShare列表分类
 */
class RelationQShareSelectFragment: DialogFragment() {

    /**
     * Created on first use and scoped to the activity, so other screens of that activity share the
     * same instance; it falls back to this fragment's own scope when there is no activity.
     */
    val viewModel by lazy {
        ViewModelProvider(activity ?: this).get(RelationQShareViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.relation_q_share_select_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.relation_q_share_select_cancel_tv).click {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.relation_q_share_select_all_tv).click {
            viewModel.qShareListType.value = 0
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.relation_q_share_select_shield_tv).click {
            viewModel.qShareListType.value = 1
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.relation_q_share_select_unbind_tv).click {
            viewModel.qShareListType.value = 2
            dismiss()
        }
    }

    override fun onResume() {
        // Either !! throws if the fragment has no dialog or window; the catch logs the error and
        // the default window style is kept.
        try {
            // 设置窗口
            val window = dialog!!.window!!
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0.6f
                // Adds the dim flag to the existing flags so the ones already set stay set.
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                windowAnimations = R.style.popup_bottom_anim
            }
            window.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        super.onResume()
    }
}
