package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.aa

/**
 * Suspends, and the result type is whatever apiInterface declares for this call.
 */
internal suspend fun deleteLiveRoomCommentRequest(params: aa) = apiInterface.deleteLiveRoomComment(params)
