/*
 * Suspends on apiInterface.fetchLiveGoodsList, passing the request body through unchanged.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.RequestBody

suspend fun fetchLiveGoodsListCall(params: RequestBody) = apiInterface.fetchLiveGoodsList(params)
