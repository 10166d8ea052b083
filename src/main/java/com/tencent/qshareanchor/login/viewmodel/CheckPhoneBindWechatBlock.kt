/*
 * Asks the server whether a phone number is already bound to a WeChat account, and emits the
 * boolean answer into a LiveData scope. run builds a request body from the phone, the optional
 * WeChat openId and unionId, and fixed appId and saasId values. It sends the body through
 * safeApiCall with a callback that shows errors as toasts. It then marks the view model as
 * successful before emitting the result.
 */
package com.tencent.qshareanchor.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showSuccess

/**
 * 校验手机号是否绑定微信
 */
class CheckPhoneBindWechatBlock(private val viewModel: LoginPhoneLoginViewModel,
                                private val wxOpenId: String,
                                private val wxUnionId: String,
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
            val builder = HttpParams.Builder().apply {
                // Empty ids are left out of the body instead of being sent as blank values, so
                // either id may be missing from the request.
                if (!TextUtils.isEmpty(wxOpenId)) {
                    param("wxOpenId", wxOpenId)
                }
                if (!TextUtils.isEmpty(wxUnionId)) {
                    param("wxUnionId", wxUnionId)
                }
            }
            builder.param("appId", "YOUR_WX_APP_ID")
                    .param("saasId", "70000001")
                    .param("phone", phone)
                    .buildBody()
            getApiInterface().checkPhoneBindWechat(builder.buildBody())
        }

        // This runs whether or not a response came back, so the view model leaves its loading
        // state even after a failed call.
        viewModel.showSuccess()
        response?.let {
            scope.emit(it.data!!)
        }
    }
}
