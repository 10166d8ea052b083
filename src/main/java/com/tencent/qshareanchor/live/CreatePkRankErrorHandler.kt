/*
 * Toasts a warning with the throwable's message, falling back to a fixed text when it is null.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.utils.TipsToast

internal object CreatePkRankErrorHandler : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        TipsToast.showWarningTips(it.message ?: "创建PK排行榜活动失败，请稍后再试")
    }
}
