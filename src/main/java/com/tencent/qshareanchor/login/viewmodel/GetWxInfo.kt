package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.liveData
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.ext.showSuccess

internal fun LoginPhoneLoginViewModel.getWxInfo(wxAuthCode: String) = liveData {
    val result = safeApiCall(WxInfoErrorCallback()) {
        fetchWxInfo(wxAuthCode)
    }

    result?.let {
        emit(it.data)
    }

    // Runs whether or not any data was emitted above.
    showSuccess()
}
