/*
 * Reports a failed mute request by toasting and logging the error's code and message.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

/**
 * Always returns true after reporting.
 */
val mutePersonErrorHandler: ((PageState.Error) -> Boolean) = {
    TipsToast.showTips("禁言失败:${it.code} -- ${it.message}")
    LogUtil.e("禁言失败:${it.code} -- ${it.message}")
    true
}
