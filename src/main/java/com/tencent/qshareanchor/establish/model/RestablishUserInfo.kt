/*
 * Pairs a user with per-row selection and enabled flags; enabled defaults to true.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep
import com.tencent.qshareanchor.model.UserInfo

@Keep
data class RestablishUserInfo(
    var isSelect: Boolean,
    val userInfo: UserInfo,
    var isEnable: Boolean = true
)
