package com.tencent.qshareanchor.login.data

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface

class LoginRepository {

    companion object {
        /**
         * Fixed saasId sent with every request built in this class.
         */
        const val saasId = "70000001"
    }

    /**
     * Sends the phone number with the fixed saasId as the request body. The return value passes
     * straight through from the API call.
     */
    suspend fun getPhoneCaptcha(phone: String) = getApiInterface().getPhoneCaptcha(
        HttpParams.Builder()
            .param("saasId", saasId)
            .param("phone", phone)
            .build()
            .body()
    )
}
