/*
 * Holds one linked QShare account record with its profile, contact, status and timestamp fields,
 * one item of a paged list.
 */
package com.tencent.qshareanchor.bindlist.relationlist

import androidx.annotation.Keep

@Keep
data class RelationQShareEntity(
    val anchorId: Long,
    val createTime: String,
    val extend: String,
    val isDefault: Boolean,
    val phone: String,
    val qid: Long,
    val qshareHeadUrl: String,
    val qshareNickname: String,
    val qshareSign: String,
    val status: Int,
    val updateTime: String
)
