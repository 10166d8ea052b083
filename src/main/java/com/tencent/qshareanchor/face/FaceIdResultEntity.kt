/*
 * Holds a face ID string, and @Keep stops code shrinking from renaming or removing it.
 */
package com.tencent.qshareanchor.face

import androidx.annotation.Keep

@Keep
data class FaceIdResultEntity(
    val faceId: String
)
