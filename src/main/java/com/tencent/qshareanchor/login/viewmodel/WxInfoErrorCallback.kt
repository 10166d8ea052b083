/*
 * Reports WeChat info failures as toasts: a fixed network-error string for network errors, or the
 * server's message for API errors, where the code is ignored.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.utils.TipsToast

class WxInfoErrorCallback : IApiErrorCallback {
    override fun onNetworkError() {
        TipsToast.showTips(R.string.network_error)
    }

    override fun onError(code: String, msg: String) {
        TipsToast.showTips(msg)
    }
}
