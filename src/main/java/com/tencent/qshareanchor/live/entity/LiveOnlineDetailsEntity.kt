package com.tencent.qshareanchor.live.entity

import androidx.annotation.Keep
import com.tencent.qshareanchor.model.LiveEntity

/**
 * A live plan's details as searchLiveOnlineDetails returns them.
 */
@Keep
data class LiveOnlineDetailsEntity(val live: LiveEntity)
