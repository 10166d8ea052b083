/*
 * Pairs a list of PKRankTemplate items with a separate Long total.
 */
package com.tencent.qshareanchor.pkrank.repository

import androidx.annotation.Keep

@Keep
data class PKRankTemplateListResult(
    val list: List<PKRankTemplate>,
    val total: Long
)
