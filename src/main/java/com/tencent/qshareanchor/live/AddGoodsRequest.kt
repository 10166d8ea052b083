/*
 * Suspending pass-through that forwards a prepared request body to the add-goods API call.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

internal suspend fun addGoodsRequest(params: RequestBody) = apiInterface.addLiveGoods(params)
