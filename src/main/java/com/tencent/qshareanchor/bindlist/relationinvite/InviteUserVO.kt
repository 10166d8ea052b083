/*
 * Holds a user's head image URL, nickname and numeric qid.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.annotation.Keep

@Keep
data class InviteUserVO(
    val headUrl: String,
    val nickname: String,
    val qid: Long,
)
