/*
 * Loads the provider info for an invite code into serviceInfo. It shows loading first and clears
 * serviceInfo before the call, so a failed lookup leaves it empty rather than showing the previous
 * provider.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.login.model.ProvidersInfo
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginPhoneLoginViewModel.fetchServiceName(inviteCode: String) {
    showLoading()
    //重置
    serviceInfo.value = ProvidersInfo("", 0L)
    // The request runs on the IO dispatcher, and the assignments after it run back in the caller's
    // context.
    val response = withContext(Dispatchers.IO) {
        fetchProvidersName(inviteCode)
    }

    // On failure the ApiException propagates to the caller, so showSuccess is skipped and
    // serviceInfo stays reset.
    if (!response.success) {
        throw ApiException(response.code, response.msg)
    }

    showSuccess()
    serviceInfo.value = response.data
}
