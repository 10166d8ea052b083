package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

/**
 * Suspends, and the explicit return type pins the result to LiveOnlineDataInfo.
 */
internal suspend fun fetchLiveOnlineDataRequest(params: RequestBody): LiveOnlineDataInfo {
    return apiInterface.fetchLiveOnlineData(params)
}
