/*
 * Registration data; all five fields must be passed, and none has a default or may be null.
 */
package com.tencent.qshareanchor.login.model

import androidx.annotation.Keep

@Keep
data class RegisterModel(
    var qshareJumpInfo: QshareJumpInfo,
    var bindQshare    : Boolean,
    var saasId        : String,
    var token         : String,
    var anchorId      : String
)
