package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * Suspend call for a coroutine; params go straight to apiInterface.searchLiveOnlineDetails.
 */
suspend fun searchLiveOnlineDetailsCall(params: aa) = apiInterface.searchLiveOnlineDetails(params)
