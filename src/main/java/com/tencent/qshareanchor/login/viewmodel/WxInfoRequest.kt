/*
 * Builds the WeChat info request body from a fixed appId and saasId plus the caller's auth code,
 * and posts it to apiInterface.getWXInfo.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.apiInterface

internal suspend fun fetchWxInfo(wxAuthCode: String) = HttpParams.Builder()
    .param("appId", "YOUR_WX_APP_ID")
    .param("saasId", "70000001")
    .param("wxAuthCode", wxAuthCode)
    .buildBody()
    .let { params -> apiInterface.getWXInfo(params) }
