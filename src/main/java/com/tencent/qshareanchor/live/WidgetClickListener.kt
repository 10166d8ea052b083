/*
 * Handles choices in the widget picker; only the text-only option is acted on. While the activity
 * is playing, it either reveals the left widget editor views or shows a one-widget toast. The
 * editor views are the panel, confirm text, delete icon and move-to-right icon. In both cases the
 * picker is then closed.
 */
package com.tencent.qshareanchor.live

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.widget.LiveWidgetDialogFragment
import com.tencent.qshareanchor.utils.TipsToast

class WidgetClickListener(private val outer:ToolsPopupListener,private val widgetDialogFragment: LiveWidgetDialogFragment):LiveWidgetDialogFragment.LiveWidgetListener{
    override fun onClick(v: View) {
        when (v.id) {
            R.id.live_online_only_word_cl -> {
                // When not playing, nothing happens and the picker stays open.
                if(outer.activity.mIsPlaying){
                    // Editing starts only while widgetId is 0; any other id gets the toast
                    // instead.
                    if(outer.activity.widgetId == 0L) {
                        val leftCl =
                            outer.activity.findViewById<ConstraintLayout>(R.id.live_online_widget_left_cl)
                        leftCl.visibility = View.VISIBLE
                        val confirmTv =
                            outer.activity.findViewById<TextView>(R.id.live_online_widget_confirm_tv)
                        confirmTv.visibility = View.VISIBLE
                        val delete =
                            outer.activity.findViewById<ImageView>(R.id.live_online_widget_left_delete_iv)
                        delete.visibility = View.VISIBLE
                        val moveToRight =
                            outer.activity.findViewById<ImageView>(R.id.live_online_widget_move_to_right_iv)
                        moveToRight.visibility = View.VISIBLE
                    }else{
                        TipsToast.showTips(R.string.only_one_widget_message)
                    }
                    widgetDialogFragment.dismiss()
                }
            }
            else -> {
            }
        }
    }
}
