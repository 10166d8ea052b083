/*
 * Wraps a list of UserLevelInfo entries in a single holder.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class UserLevelList(val levelList: List<UserLevelInfo>)
