/*
 * Suspending wrapper that passes the request body straight to
 * apiInterface.getLiveRoomMutePersonList.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun fetchLiveRoomMutePersonList(params: RequestBody) = apiInterface.getLiveRoomMutePersonList(params)
