/*
 * Carries a single integer code from a live picture check.
 */
package com.tencent.qshareanchor.establish.model

import androidx.annotation.Keep

@Keep
data class LivePictrueCheck(
    val code:Int,
)
