package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

/**
 * Suspends, and the explicit return type pins the result to LiveWidgetInfo.
 */
internal suspend fun createLiveWidgetRequest(params: RequestBody): LiveWidgetInfo {
    return apiInterface.createLiveWidget(params)
}
