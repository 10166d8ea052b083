/*
 * Reports a failed live-widget creation by toasting the error message and logging it with its
 * code.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

internal object CreateLiveWidgetErrorHandler : (PageState.Error) -> Boolean {
    override fun invoke(it: PageState.Error): Boolean {
        // The toast shows only the message; the log line below also carries the code.
        TipsToast.showTips("创建直播挂件失败:" + it.message)
        LogUtil.e("创建直播挂件失败:" + it.code + " -- " + it.message)
        return true
    }
}
