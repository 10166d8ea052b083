package com.tencent.qshareanchor.bindlist.relationhistory

import androidx.annotation.Keep

/**
 * 一起直播的记录返回值实体
 */
@Keep
data class InviteHistoryEntity(
    val list: List<InviteInfo>,
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
)
