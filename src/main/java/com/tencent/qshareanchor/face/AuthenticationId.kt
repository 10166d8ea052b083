package com.tencent.qshareanchor.face

/**
 * 人脸识别 SDK 的 licence：这台设备上 App 的配置（系统属性 qshareanchor.faceLicence），
 * 未配置时为空，由 SDK 拒绝
 */
object AuthenticationId {
    const val LICENSE_PROPERTY = "qshareanchor.faceLicence"

    val license: String
        get() = System.getProperty(LICENSE_PROPERTY) ?: ""
}
