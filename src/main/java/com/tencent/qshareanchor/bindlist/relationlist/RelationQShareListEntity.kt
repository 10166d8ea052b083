/*
 * Wraps one page of QShare records with its page number, size and total count.
 */
package com.tencent.qshareanchor.bindlist.relationlist

import androidx.annotation.Keep

@Keep
data class RelationQShareListEntity(
    val list: List<RelationQShareEntity>,
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int
)
