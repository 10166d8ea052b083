/*
 * Suspends on apiInterface.searchLiveOnlineDetails, passing the request body through unchanged.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun searchLiveOnlineDetailsCall(params: RequestBody) = apiInterface.searchLiveOnlineDetails(params)
