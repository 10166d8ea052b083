/*
 * Pairs a numeric count with a list of LiveEntity items.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class LiveList(
    /**
     * 数量
     */
    val count: Long,
    /**
     * 直播列表
     */
    val videoList: List<LiveEntity>
)
