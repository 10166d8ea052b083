/*
 * Suspending wrapper that forwards the request body to apiInterface.getLiveRoomComment.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun fetchLiveRoomComment(params: RequestBody) = apiInterface.getLiveRoomComment(params)
