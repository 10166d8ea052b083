/*
 * Suspends on apiInterface.queryLiveWidget, passing the request body through unchanged.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun queryLiveWidgetCall(params: RequestBody) = apiInterface.queryLiveWidget(params)
