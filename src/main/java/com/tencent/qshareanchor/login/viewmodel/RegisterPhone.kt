/*
 * Registers an account through the register API as a LiveData builder extension. The request
 * fields go into a body built with HttpParams, and safeApiCall sends it, routing failures to the
 * two callbacks or to a toast. For a non-null result, the jump info, saasId, token and anchorId
 * are copied into a LoginModel and stored with LoginManager before the response data is emitted.
 * The view model's showSuccess is the last call.
 */
package com.tencent.qshareanchor.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.login.model.RegisterModel
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showSuccess

suspend fun LiveDataScope<RegisterModel>.registerAction(
    viewModel: LoginPhoneLoginViewModel,
    whiteListError: () -> Unit,
    registerInError: () -> Unit,
    avatarUrl: String?,
    nickName: String?,
    phone: String?,
    phoneCaptcha: String?,
    wxId: String?,
    wxOpenId: String?,
    gender: Int,
    inviteCode: String?,
    wxUnionId: String?
) {
    val result = safeApiCall(object : IApiErrorCallback {
        override fun onNetworkError() {
            TipsToast.showTips(R.string.network_error)
        }

        // Error codes are matched as exact strings: "white list limit" goes to whiteListError,
        // "100" goes to registerInError, and any other code shows the server's message as a tip.
        override fun onError(code: String, msg: String) {
            if (TextUtils.equals("white list limit", code)) {
                whiteListError.invoke()
            } else if (TextUtils.equals("100", code)) {
                registerInError.invoke()
            } else {
                TipsToast.showTips(msg)
            }
        }
    }) {
        val map = HttpParams.Builder()
            .param("avatarUrl", avatarUrl)
            .param("nickName", nickName)
            .param("phone", phone)
            .param("phoneCaptcha", phoneCaptcha)
            .param("wxId", wxId)
            .param("wxOpenId", wxOpenId)
            .param("gender", gender)
            .param("appId", "YOUR_WX_APP_ID")
            .param("device", "Android")
            .param("saasId", "70000001")
            .param("inviteCode", inviteCode)
            .param("wxUnionId", wxUnionId)
            .buildBody()
        apiInterface.register(map)
    }
    // LoginManager is updated before emit, so the new token and anchorId are already stored by the
    // time the registration data is emitted.
    if (result != null) {
        val loginData = LoginModel()
        loginData.qshareJumpInfo = (result.data as RegisterModel).qshareJumpInfo
        loginData.saasId = (result.data as RegisterModel).saasId
        loginData.token = (result.data as RegisterModel).token
        loginData.anchorId = (result.data as RegisterModel).anchorId
        LoginManager.setLoginData(loginData)
        emit(result.data!!)
    }
    viewModel.showSuccess()
}
