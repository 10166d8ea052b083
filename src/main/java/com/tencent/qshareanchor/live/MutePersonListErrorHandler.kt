package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

/**
 * 获取禁言列表失败时提示并记录日志
 */
val mutePersonListErrorHandler: ((PageState.Error) -> Boolean) = {
    TipsToast.showTips(R.string.live_online_network_request_error_message)
    LogUtil.e("获取禁言列表失败:${it.code} -- ${it.message}")
    true
}
