/*
 * Dialog click listener that dismisses the clicked dialog, then calls hintWidgetInfo on the
 * activity held by the given listener.
 */
package com.tencent.qshareanchor.live

import android.app.Dialog
import com.tencent.qshareanchor.widget.LiveLeaveDialog

internal class LivePusherAssistantHintDismissListener(
    private val listener: LiveRoomWidgetOpListener
) : LiveLeaveDialog.OnClickListener {
    override fun onClick(dialog: Dialog) {
        dialog.dismiss()
        listener.activity.hintWidgetInfo()
    }
}
