/*
 * Builds a body from the phone and the fixed saasId, then posts it to the phone-captcha endpoint.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface

/**
 * 获取手机验证码
 */
class GetPhoneCodeRequest(private val phone: String) {

    /**
     * There is no try block or error callback here, so any exception thrown by the call reaches
     * the caller.
     */
    suspend fun run(): DataResponse<Any> {
        val body = HttpParams.Builder()
                .param("phone", phone)
                .param("saasId", "70000001")
                .buildBody()
        return getApiInterface().getPhoneCaptcha(body)
    }
}
