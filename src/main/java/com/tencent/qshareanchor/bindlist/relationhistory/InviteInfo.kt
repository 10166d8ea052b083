package com.tencent.qshareanchor.bindlist.relationhistory

import androidx.annotation.Keep

/**
 * invite info
 */
@Keep
data class InviteInfo(
    val code: String, // 邀请码
    val createTime: String, // 生成时间
    val inviteUserVO: InviteUserVO, // 被邀请人信息
    val status: Int, // 邀请状态
    val updateTime: String, // 更新时间
    val useType: Int // 使用类型
)
