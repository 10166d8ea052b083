/*
 * Pairs a page of CodeInfo records with a QshareJumpInfo value.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.annotation.Keep

@Keep
data class InviteEntity(val pageList: PageList, val qshareJumpInfo: QshareJumpInfo)
