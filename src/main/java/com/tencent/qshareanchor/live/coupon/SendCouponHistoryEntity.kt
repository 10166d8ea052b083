/*
 * Wraps a list of reward send records together with an integer total.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.annotation.Keep

@Keep
data class SendCouponHistoryEntity(
    val rewardDetailDTOList: List<RewardDetailDTO>,
    val total: Int
)
