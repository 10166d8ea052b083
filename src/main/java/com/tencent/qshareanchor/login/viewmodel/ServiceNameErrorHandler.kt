/*
 * Shows a failed provider lookup as a warning toast, using a fixed message when the throwable has
 * none.
 */
package com.tencent.qshareanchor.login.viewmodel

import com.tencent.qshareanchor.utils.TipsToast

class ServiceNameErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        TipsToast.showWarningTips(it.message ?: "获取服务商信息失败")
    }
}
