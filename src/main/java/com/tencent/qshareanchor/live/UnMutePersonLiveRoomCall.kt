/*
 * Suspends on apiInterface.unmutePersonLiveRoom, passing the request body through unchanged.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun unMutePersonLiveRoomCall(params: RequestBody) = apiInterface.unmutePersonLiveRoom(params)
