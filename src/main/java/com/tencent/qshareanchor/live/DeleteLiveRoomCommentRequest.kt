/*
 * Suspending pass-through that sends the given request body to the comment-deletion API.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.network.apiInterface

import okhttp3.RequestBody

internal suspend fun deleteLiveRoomCommentRequest(params: RequestBody) = apiInterface.deleteLiveRoomComment(params)
