/*
 * Sends a prepared login body to apiInterface.loginPhone and returns its result unchanged.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

internal suspend fun requestLoginPhone(params: RequestBody) = apiInterface.loginPhone(params)
