package com.tencent.qshareanchor.live.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One row of the live room's comment list or notice queue. commentType is the row's view type in
 * LiveCommentAdapter: 1 and 2 notice headers, 3 a viewer's comment, 4 a person-entered row, 5 the
 * owner's announcement. extStr keeps the raw chat message the row came from (sent back to the
 * server to delete or mute it). type is a mute-list row's state: 0 muted, 1 unmuted.
 */
@Keep
@Parcelize
data class LiveOnlineCommentEntity(
    val extStr: String?,
    val useName: String,
    val accountId: String?,
    val groupId: String?,
    val userAvatar: String?,
    val content: String,
    val commentType: Int,
    var type: Int,
    val qsharePrivateMsg: Boolean = false
) : Parcelable
