/*
 * Carries the session token and temporary secret pair of short-lived credentials.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class Credentials(
    var sessionToken: String,
    var tmpSecretId: String,
    var tmpSecretKey: String
)
