/*
 * Immutable record of one ranking entry, holding a user's identity, two scores, rank position and
 * prize redemption details.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its field names stay intact
 * at runtime.
 */
@Keep
data class Ranking(
    val headUrl: String,
    val minorRankScore: Double,
    val nickName: String,
    val prizeName: String,
    val qid: Long,
    val rankCategory: Int,
    val rankScore: Long,
    val ranking: Int,
    val redeemCode: String,
    val hide: Int
)
