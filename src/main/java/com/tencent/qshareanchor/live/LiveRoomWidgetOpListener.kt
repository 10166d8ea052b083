/*
 * Dispatches widget operations pushed by the live room to the assistant activity by op code. Codes
 * 1 and 2 show the widget, 3 hides it, and 4 warns the anchor with a dialog. A null entity or any
 * other code does nothing.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.entity.LiveWidgetOpEntity
import com.tencent.qshareanchor.live.listenner.MLVBLiveRoomListener
import com.tencent.qshareanchor.widget.LiveLeaveDialog

class LiveRoomWidgetOpListener(internal val activity: LivePusherAssistantActivity):
    MLVBLiveRoomListener.LiveWidgetOpListener {
    override fun onWidgetOp(entity: LiveWidgetOpEntity?) {
        entity?.let {
            when {
                // Op 1 shows the widget only while widgetId is 0 and widgetEntity is null. Op 2
                // below shows it without that check.
                it.op == 1L && activity.widgetId == 0L && activity.widgetEntity == null -> {
                    activity.showWidgetInfo(it.widget)
                }
                it.op == 2L -> {
                    activity.showWidgetInfo(it.widget)
                }
                it.op == 3L -> {
                    activity.hintWidgetInfo()
                }
                it.op == 4L -> {
                    // widget content was rejected: tell the anchor
                    val dialog =
                        LiveLeaveDialog.Builder(activity)
                            .setMessage(R.string.live_widget_content_violations_message)
                            .setButton2(
                                R.string.live_i_know,
                                LivePusherAssistantHintDismissListener(this)
                            )
                            .create()
                    dialog!!.show()
                }
            }
        }
    }
}
