/*
 * Holds one reward send record; isDivider is the only mutable field and defaults to false when
 * omitted.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.annotation.Keep

@Keep
data class RewardDetailDTO(
    val acquireNum: Int,
    val phone: String,
    val planId: Long,
    val prizeName: String,
    val recordId: String,
    val rewardTarget: Int,
    val rewardUid: Long,
    val sendNum: Int,
    val sendTime: Long,
    val status: Int,
    var isDivider: Boolean = false
)
