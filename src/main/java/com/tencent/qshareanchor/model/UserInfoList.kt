/*
 * Pairs a list of UserInfo entries with a totalCount that defaults to 0.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class UserInfoList(val list: List<UserInfo>, val totalCount: Long = 0)
