/*
 * Holds one code record: its anchor, code text, timestamps, numeric status, counts and type, plus
 * an InviteUserVO.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.annotation.Keep

@Keep
data class CodeInfo(
    val anchorId: Long,
    val code: String,
    val createTime: String,
    val enableNum: Int,
    val inviteUserVO: InviteUserVO,
    val status: Int,
    val totalNum: Int,
    val updateTime: String,
    val useType: Int,
)
