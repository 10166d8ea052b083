/*
 * Row model for the history list, holding either a year header or an invite entry.
 */
package com.tencent.qshareanchor.bindlist.relationhistory

import androidx.annotation.Keep

@Keep
data class RelationItemInfo(var codeInfo: InviteInfo? = null, var isYear: Boolean = false,var year:String = "2020")
