/*
 * A shared, stateless callback for sending a room text message; it only logs when the send
 * succeeds.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener

object SendRoomTextMsgLogCallback: IMLVBLiveRoomListener.SendRoomTextMsgCallback {
    override fun onSuccess() {
        LogUtil.e("sendRoomTextMsg==>onSuccess")
    }
}
