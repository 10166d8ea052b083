/*
 * Suspending wrapper that passes the request body straight to apiInterface.liveGoodsOperation.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun liveGoodsOperation(params: RequestBody) = apiInterface.liveGoodsOperation(params)
