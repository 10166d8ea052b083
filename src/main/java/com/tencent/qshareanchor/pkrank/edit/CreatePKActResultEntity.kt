/*
 * Reply model of createPKRankRealTime and createPKRankAct, carrying only pkId.
 */
package com.tencent.qshareanchor.pkrank.edit

import androidx.annotation.Keep

@Keep
data class CreatePKActResultEntity(
    val pkId: Long
)
