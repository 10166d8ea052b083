/*
 * Exchanges a WeChat auth code for WXINfoModel through fetchWxInfo, emits the result, then tells
 * the view model to show success.
 */
package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.login.model.WXINfoModel
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.ext.showSuccess

internal suspend fun LiveDataScope<WXINfoModel>.getWxInfoAction(viewModel: LoginPhoneLoginViewModel, wxAuthCode: String) {
    val result = safeApiCall(WxInfoErrorCallback()) {
        fetchWxInfo(wxAuthCode)
    }

    result?.let {
        emit(it.data!!)
    }

    // Runs whether or not a result was emitted.
    viewModel.showSuccess()
}
