/*
 * Holds one page of templates with its page number, size and total.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.annotation.Keep

@Keep
data class FetchCouponResultEntity(
    val pageNum: Int,
    val pageSize: Int,
    val templateInfoList: List<TemplateInfo>,
    val total: Int
)
