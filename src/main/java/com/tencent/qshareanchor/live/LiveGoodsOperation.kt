package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * Must be called from a coroutine; params reach apiInterface.liveGoodsOperation unchanged.
 */
suspend fun liveGoodsOperation(params: aa) = apiInterface.liveGoodsOperation(params)
