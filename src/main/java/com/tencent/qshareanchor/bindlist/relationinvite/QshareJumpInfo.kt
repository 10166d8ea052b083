/*
 * Holds mini-program jump and share settings; the invite view model builds the shared path, title
 * and thumbnail from them.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.annotation.Keep

@Keep
data class QshareJumpInfo(val jumpAppId: String, val jumpPage: String,
                          val jumpParams: String, val jumpUsername: String,
                          val qid: Long, val sharePic: String, val shareTitle: String,
                          val wxMiniProgramType: Int)
