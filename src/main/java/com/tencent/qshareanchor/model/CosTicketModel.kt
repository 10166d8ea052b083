/*
 * Holds a temporary storage ticket: bucket, region, upload directory, validity times and
 * short-lived credential fields, with names kept intact under shrinking.
 */
package com.tencent.qshareanchor.model

import androidx.annotation.Keep

@Keep
data class CosTicketModel (
    var bucket:String,
    var expiration:String,
    var expiredTime:Long,
    var region:String,
    var sessionToken:String,
    var startTime:Long,
    var tmpDir:String,
    var tmpSecretId:String,
    var tmpSecretKey:String
)
