package com.tencent.qshareanchor.live.entity

import androidx.annotation.Keep

/**
 * The answer to a live's push operation (fetchLiveOnlineData): the room's chat groups and push
 * address, which the push screen takes over when they are set.
 */
@Keep
data class LiveOnlineEntity(
    val imChatId: String? = null,
    val cmdImChatId: String? = null,
    val pushUrl: String? = null
)
