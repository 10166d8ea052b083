/*
 * Shows a throwable's message as a warning toast, or a fixed fallback text when the message is
 * null.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.utils.TipsToast

internal object AddGoodsErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        TipsToast.showWarningTips(it.message ?: "添加商品失败，请稍后再试")
    }
}
