package com.tencent.qshareanchor.live

import com.google.b.o
import com.tencent.qshareanchor.network.apiInterface

/**
 * Suspends. Unlike the other requests here, this one takes o rather than aa.
 */
internal suspend fun createPkRankRequest(params: o) = apiInterface.createPKRankRealTime(params)
