/*
 * Reply model of createPKRankTemplate, carrying only the pkTemplateId field.
 */
package com.tencent.qshareanchor.pkrank.edit

import androidx.annotation.Keep

@Keep
data class CreatePKTemplateResultEntity(
    val pkTemplateId: Long
)
