package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

/**
 * Suspends, and the explicit return type pins the result to the widget id response.
 */
internal suspend fun createLiveWidgetRequest(params: RequestBody): DataResponse<String> {
    return apiInterface.createLiveWidget(params)
}
