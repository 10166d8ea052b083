/*
 * Shows API failures as toasts: a network failure shows the fixed network-error string, and a
 * server error shows the message the server sent.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.utils.TipsToast

class AnchorQidErrorCallback : IApiErrorCallback {
    override fun onNetworkError() {
        TipsToast.showTips(R.string.network_error)
    }

    override fun onError(code: String, msg: String) {
        TipsToast.showTips(msg)
    }
}
