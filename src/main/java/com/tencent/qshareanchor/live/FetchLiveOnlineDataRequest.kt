package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.aa

/**
 * Suspends, and the explicit return type pins the result to LiveOnlineDataInfo.
 */
internal suspend fun fetchLiveOnlineDataRequest(params: aa): LiveOnlineDataInfo {
    return apiInterface.fetchLiveOnlineData(params)
}
