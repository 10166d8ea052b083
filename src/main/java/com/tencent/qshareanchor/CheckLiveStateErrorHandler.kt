/*
 * Handles any throwable by ignoring its details and showing the live tip toast.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.utils.TipsToast

internal object CheckLiveStateErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        TipsToast.showTips(R.string.home_live_tips)
    }
}
