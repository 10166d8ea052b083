/*
 * Handles a failed live widget query by showing the shared network-error toast, logging the
 * error's code and message, and returning true for every error.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

val queryLiveWidgetErrorHandler: (PageState.Error) -> Boolean = {
    TipsToast.showTips(R.string.live_online_network_request_error_message)
    LogUtil.e("查询直播挂件失败:${it.code} -- ${it.message}")
    true
}
