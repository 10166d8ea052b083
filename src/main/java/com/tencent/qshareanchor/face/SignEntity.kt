/*
 * Holds a signature and an app ID, and @Keep stops code shrinking from renaming or removing it.
 */
package com.tencent.qshareanchor.face

import androidx.annotation.Keep

@Keep
data class SignEntity(
    val sign: String,
    val appId: String
)
