/*
 * One level entry with its count; the mutable isSelected starts false.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class UserLevelInfo(val levelInfo: String, val levelNum: Int, val totalCount: Long, var isSelected: Boolean = false)
