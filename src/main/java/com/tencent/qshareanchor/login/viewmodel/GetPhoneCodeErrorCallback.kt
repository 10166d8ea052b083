/*
 * Shows API errors as toasts: a fixed network-error string for network failures, or the server's
 * message for other errors, with the code ignored.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.utils.TipsToast

/**
 * 获取验证码错误回调
 */
class GetPhoneCodeErrorCallback : IApiErrorCallback {
    override fun onNetworkError() {
        TipsToast.showTips(R.string.network_error)
    }

    override fun onError(code: String, msg: String) {
        TipsToast.showTips(msg)
    }
}
