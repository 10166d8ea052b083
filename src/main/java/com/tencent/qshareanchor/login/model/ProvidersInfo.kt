/*
 * Pairs a provider name with its numeric id, defaulting to empty and zero.
 */
package com.tencent.qshareanchor.login.model

import androidx.annotation.Keep

@Keep
data class ProvidersInfo(
    var name       : String =   "",
    var providersId: Long   =   0,
)
