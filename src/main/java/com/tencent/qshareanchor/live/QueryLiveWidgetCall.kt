package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface
import okhttp3.aa

/**
 * Suspend call, so run it inside a coroutine; params pass through unchanged.
 */
suspend fun queryLiveWidgetCall(params: aa) = apiInterface.queryLiveWidget(params)
