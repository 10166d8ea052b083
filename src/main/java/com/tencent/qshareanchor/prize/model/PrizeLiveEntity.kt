package com.tencent.qshareanchor.prize.model

import androidx.annotation.Keep

/**
 * One live plan in the prize records' live selector; select marks the plan the records are
 * filtered by.
 */
@Keep
data class PrizeLiveEntity(
    val planId: Long,
    val title: String,
    val liveStartTime: String,
    var select: Boolean
)
