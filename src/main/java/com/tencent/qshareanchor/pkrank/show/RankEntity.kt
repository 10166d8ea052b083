/*
 * One ranking entry: participant id, nickname and avatar, position, category, scores and redeem
 * code.
 */
package com.tencent.qshareanchor.pkrank.show

import androidx.annotation.Keep

@Keep
data class RankEntity(
    val headUrl: String,
    val minorRankScore: Double,
    val nickName: String,
    val qid: Long,
    val rankCategory: Int,
    val rankScore: Long,
    val ranking: Int,
    val redeemCode: String
)
