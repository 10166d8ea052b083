/*
 * Holds one category's ranking list and total; @Keep stops shrinking from renaming it.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

@Keep
data class FinalRankDataEntity(
    val rankCategory: Int,
    val rankingList: List<Ranking>,//排行列表
    val total: Long
)
