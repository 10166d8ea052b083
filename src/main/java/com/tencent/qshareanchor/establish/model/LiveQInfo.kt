/*
 * Nullable account list and total, defaulting to empty and zero.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class LiveQInfo(
    val list: ArrayList<LivePushAccountData>? = arrayListOf(),
    val total: Int? = 0
)
