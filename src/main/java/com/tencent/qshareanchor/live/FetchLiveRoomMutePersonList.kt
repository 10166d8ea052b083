package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * Must be called from a coroutine; params reach getLiveRoomMutePersonList unchanged.
 */
suspend fun fetchLiveRoomMutePersonList(params: aa) = apiInterface.getLiveRoomMutePersonList(params)
