/*
 * Routes taps in the live tools dialog by view id. The actions are sharing the live stream,
 * opening the no-speak manager dialog, opening the comment input, or opening the widget picker.
 * Unmatched ids are ignored.
 */
package com.tencent.qshareanchor.live

import android.view.View

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.widget.LiveNoSpeakManagerDialogFragment
import com.tencent.qshareanchor.live.widget.LiveOnlineToolsDialogFragment
import com.tencent.qshareanchor.live.widget.LiveWidgetDialogFragment

class ToolsPopupListener(val activity: LivePusherAssistantActivity) :
    LiveOnlineToolsDialogFragment.LiveOnlineToolsListener {

    override fun onClick(v: View) {
        when (v.id) {
            R.id.live_online_tools_share_cl -> {
                // Sharing needs the live entity; while it is null the tap does nothing.
                activity.liveEntity?.let {
                    activity.shareLive(it)
                }
            }
            R.id.live_online_tools_no_speak_cl -> {
                activity.noSpeakManagerDialogFragment = LiveNoSpeakManagerDialogFragment.newInstance(activity.roomId)
                // This branch leaves the tools dialog open, unlike the comment and widget
                // branches.
                activity.noSpeakManagerDialogFragment!!.show(activity.supportFragmentManager, "noSpeakManagerDialog")
            }
            R.id.live_online_tools_comments_cl -> {
                activity.showInputMsgDialog()
                activity.toolsDialogFragment?.dismiss()
            }
            R.id.live_online_tools_widget_cl -> {
                val widgetDialogFragment = LiveWidgetDialogFragment()
                // A fresh widget dialog is built on each tap. The listener gets this object, to
                // reach the activity, and the dialog, so it can dismiss it.
                widgetDialogFragment.setLiveWidgetListener(WidgetClickListener(this,widgetDialogFragment))
                widgetDialogFragment.show(activity.supportFragmentManager, "widgetDialogFragment")
                activity.toolsDialogFragment?.dismiss()
            }
            else -> {
            }
        }
    }
}
