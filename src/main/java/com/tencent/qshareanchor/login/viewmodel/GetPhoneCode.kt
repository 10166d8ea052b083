package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.liveData
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast

/**
 * Emits the response data once; when safeApiCall yields null, nothing is emitted.
 */
internal fun LoginPhoneLoginViewModel.getPhoneCode(phone: String) = liveData {
    val errorCallBack = object : IApiErrorCallback {
        override fun onNetworkError() {
            TipsToast.showTips(R.string.network_error)
        }

        // The server's message is shown as it is and the code is ignored.
        override fun onError(code: String, msg: String) {
            TipsToast.showTips(msg)
        }
    }
    val result = safeApiCall(errorCallBack) {
        val params = HttpParams.Builder()
            .param("phone", phone)
            .buildBody()
        apiInterface.getPhoneCode(params)
    }

    result?.let {
        emit(it.data)
    }
}
