/*
 * Real-time PK ranking lists by new followers, popularity and interaction; any list may be null.
 */
package com.tencent.qshareanchor.pkrank.show

import androidx.annotation.Keep

@Keep
data class PKRankRealTimeEntity(
    val newFollowerRanking: List<RankEntity>?,
    val popularityRanking: List<RankEntity>?,
    val interactionRanking: List<RankEntity>?
)
