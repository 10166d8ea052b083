/*
 * Builds a body holding only planId and calls searchLiveOnlineDetails, with no error handling or
 * dispatcher switch.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.network.getApiInterface

internal suspend fun searchLiveOnlineDetailsRequest(planId: String) = getApiInterface().searchLiveOnlineDetails(
    HttpParams.Builder()
        .param("planId", planId)
        .buildBody()
)
