package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * 网络请求封装
 */

suspend fun fetchLiveRoomUserSign(params: aa) = apiInterface.getLiveRoomUserSign(params)
