/*
 * Invited user's avatar URL, nickname and qid, nested in each InviteInfo.
 */
package com.tencent.qshareanchor.bindlist.relationhistory

import androidx.annotation.Keep

@Keep
data class InviteUserVO(
    val headUrl: String,
    val nickname: String,
    val qid: Long
)
