/*
 * Holds an anchor id and its protection status. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.tencent.qshareanchor.setting

import androidx.annotation.Keep

@Keep
data class ProtectStateEntity(
    val anchorId: Long,
    val status: Int
)
