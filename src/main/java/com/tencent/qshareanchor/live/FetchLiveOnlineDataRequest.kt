package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.live.entity.LiveOnlineEntity
import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

/**
 * Suspends, and the explicit return type pins the result to the stream operation response.
 */
internal suspend fun fetchLiveOnlineDataRequest(params: RequestBody): DataResponse<LiveOnlineEntity> {
    return apiInterface.fetchLiveOnlineData(params)
}
