/*
 * Holds one page of CodeInfo records with its page number, page size and total count.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.annotation.Keep

@Keep
data class PageList(
    val list: List<CodeInfo>,
    val pageNum: Int,
    val pageSize: Int,
    val totalCount: Int,
)
