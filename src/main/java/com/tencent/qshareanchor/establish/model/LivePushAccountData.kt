/*
 * Push account profile whose nullable fields default to empty or zero.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep

@Keep
data class LivePushAccountData(
    val avatarUrl:String? = "",
    val name:String? = "",
    val qid:Long? = 0L
)
