/*
 * Supplies the activity's Handler; on the no-net message it removes queued copies of that message
 * and shows the no-network dialog, returning false.
 */
package com.tencent.qshareanchor.live

import android.os.Handler

/**
 * 描述 : 监听网络信息提示
 *
 */
internal class LivePusherAssistantHandlerInitializer(private val activity: LivePusherAssistantActivity) : () -> Handler {
    override fun invoke() = Handler(Handler.Callback {
        if (it.what == activity.MSG_SEND_NO_NET) {
            activity.handler.removeMessages(activity.MSG_SEND_NO_NET)
            activity.showNoNetDialog()
        }
        return@Callback false
    })
}
