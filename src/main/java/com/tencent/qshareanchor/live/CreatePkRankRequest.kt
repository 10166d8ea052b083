package com.tencent.qshareanchor.live

import com.google.gson.JsonObject
import com.tencent.qshareanchor.network.apiInterface

/**
 * Suspends. Unlike the other requests here, this one takes JsonObject rather than RequestBody.
 */
internal suspend fun createPkRankRequest(params: JsonObject) = apiInterface.createPKRankRealTime(params)
