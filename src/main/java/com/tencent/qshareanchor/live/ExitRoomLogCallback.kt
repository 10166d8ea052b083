/*
 * Reports the result of leaving a live room only by logging it: the error code and message on
 * failure, a fixed line on success.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener

class ExitRoomLogCallback: IMLVBLiveRoomListener.ExitRoomCallback{
    override fun onError(errCode: Int, errInfo: String) {
        LogUtil.i("exitRoom->onError->errCode=$errCode===errInfo=$errInfo")
    }

    override fun onSuccess() {
        LogUtil.i("exitRoom->onSuccess")
    }
}
