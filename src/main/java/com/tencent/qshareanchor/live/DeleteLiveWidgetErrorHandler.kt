/*
 * On a failed widget deletion, toasts a generic network-error string resource and logs the
 * specific error code and message.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

internal object DeleteLiveWidgetErrorHandler : (PageState.Error) -> Boolean {
    override fun invoke(it: PageState.Error): Boolean {
        // The server message stays out of the toast; only the log line carries it.
        TipsToast.showTips(R.string.live_online_network_request_error_message)
        LogUtil.e("删除直播挂件失败:" + it.code + " -- " + it.message)
        return true
    }
}
