/*
 * Mutable holder for account-binding values; every field may be null and defaults to an empty
 * string, or zero for gender.
 */
package com.tencent.qshareanchor.login.model

import androidx.annotation.Keep

@Keep
data class BindWXModle(
    var appId: String? = "",
    // 头像
    var avatarUrl: String? = "",
    // 性别
    var gender: Int? = 0,
    // 名称
    var nickName: String? = "",
    // 手机号
    var phone  : String? = "",
    // 手机验证码
    var phoneCaptcha: String? = "",
    var saasId: String? = "",
    var uid: String? = "",
    var wxId: String? = "",
    var wxOpenId: String? = "",
    var wxUnionId: String? = ""
)
