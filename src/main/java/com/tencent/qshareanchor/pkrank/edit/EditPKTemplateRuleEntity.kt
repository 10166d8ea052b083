/*
 * Holds two integer bounds, start and end, with a content string.
 */
package com.tencent.qshareanchor.pkrank.edit

import androidx.annotation.Keep

@Keep
data class EditPKTemplateRuleEntity(
    val start: Int,
    val end: Int,
    val content: String
)
