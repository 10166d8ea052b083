/*
 * Builds a request body carrying the invite code as extCode and posts it to
 * apiInterface.getProvidersName.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface

internal suspend fun fetchProvidersName(inviteCode: String) = HttpParams.Builder()
    .param("extCode", inviteCode)
    .buildBody()
    .let { params -> apiInterface.getProvidersName(params) }
