package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * Suspend call; must run in a coroutine, with params forwarded to apiInterface untouched.
 */
suspend fun fetchLiveGoodsListCall(params: aa) = apiInterface.fetchLiveGoodsList(params)
