package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.aa

/**
 * Suspends, and the explicit return type pins the result to LiveWidgetInfo.
 */
internal suspend fun createLiveWidgetRequest(params: aa): LiveWidgetInfo {
    return apiInterface.createLiveWidget(params)
}
