/*
 * When fetching live stream data fails, toasts the generic network-error resource and logs the
 * error code and message.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

internal object FetchLiveOnlineDataErrorHandler : (PageState.Error) -> Boolean {
    override fun invoke(it: PageState.Error): Boolean {
        // Uses the same string resource as the widget-deletion handler, so users see one generic
        // text for both failures.
        TipsToast.showTips(R.string.live_online_network_request_error_message)
        LogUtil.e("获取直播流数据错误:" + it.code + " -- " + it.message)
        return true
    }
}
