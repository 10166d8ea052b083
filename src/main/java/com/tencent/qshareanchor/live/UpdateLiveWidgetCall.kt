/*
 * Suspends on apiInterface.updateLiveWidget, passing the request body through unchanged.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun updateLiveWidgetCall(params: RequestBody) = apiInterface.updateLiveWidget(params)
