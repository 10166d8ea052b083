/*
 * Asks the server whether a phone number is already registered, and emits the boolean result into
 * a LiveData scope. It follows the same steps as the WeChat binding check: build a fixed body,
 * call through safeApiCall with a toasting error callback, mark the view model successful, then
 * emit.
 */
package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showSuccess

/**
 * 校验手机号是否注册
 */
class CheckPhoneBlock(private val viewModel: LoginPhoneLoginViewModel,
                      private val phone: String) {

    suspend fun run(scope: LiveDataScope<Boolean>) {
        val errorCallBack = object : IApiErrorCallback {
            override fun onNetworkError() {
                TipsToast.showTips(R.string.network_error)
            }

            override fun onError(code: String, msg: String) {
                TipsToast.showTips(msg)
            }
        }
        val response = safeApiCall(errorCallBack) {
            val body = HttpParams.Builder()
                    .param("appId", "YOUR_WX_APP_ID")
                    .param("saasId", "70000001")
                    .param("phone", phone)
                    .buildBody()
            getApiInterface().checkPhoneRegister(body)
        }

        viewModel.showSuccess()
        // Only a non-null response is emitted. When safeApiCall returns null, observers receive no
        // value at all.
        response?.let {
            scope.emit(it.data!!)
        }
    }
}
