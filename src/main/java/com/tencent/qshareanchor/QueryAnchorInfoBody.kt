/*
 * Queries anchor info for the logged-in anchor, sending its anchorId as the only parameter of an
 * HttpParams-built request body.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface

suspend inline fun queryAnchorInfoBody() = apiInterface.queryAnchorInfo(
    HttpParams.Builder().param("anchorId", LoginManager.loginData.anchorId).buildBody()
)
