/*
 * On a network error it shows the network_error tip. Other errors show the server's message. Auth
 * failures keep the interface's default behaviour.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.utils.TipsToast

internal class SearchLiveOnlineDetailsErrorCallback : IApiErrorCallback {

    override fun onAuthFail() {
        super.onAuthFail()
    }

    override fun onNetworkError() {
        TipsToast.showTips(R.string.network_error)
    }

    override fun onError(code: String, msg: String) {
        TipsToast.showTips(msg)
    }
}
