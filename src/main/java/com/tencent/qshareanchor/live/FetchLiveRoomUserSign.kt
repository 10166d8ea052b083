package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

/**
 * 网络请求封装
 */

suspend fun fetchLiveRoomUserSign(params: RequestBody) = apiInterface.getLiveRoomUserSign(params)
