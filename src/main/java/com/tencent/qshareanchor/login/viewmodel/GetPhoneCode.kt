/*
 * Requests a verification code for a phone number and emits the response's data into the LiveData
 * block.
 */
package com.tencent.qshareanchor.login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.tencent.qshareanchor.network.safeApiCall

internal suspend fun LiveDataScope<Any>.getPhoneCodeAction(phone: String) {
    val result = safeApiCall(GetPhoneCodeErrorCallback()) {
        GetPhoneCodeRequest(phone).run()
    }

    // When safeApiCall yields null, nothing is emitted.
    result?.let {
        emit(it.data!!)
    }
}
