/*
 * Handles a failed comment deletion by showing and logging the same code-plus-message text.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState

internal object DeleteLiveRoomCommentErrorHandler : (PageState.Error) -> Boolean {
    override fun invoke(it: PageState.Error): Boolean {
        TipsToast.showTips("删除弹幕失败:" + it.code + " -- " + it.message)
        LogUtil.e("删除弹幕失败:" + it.code + " -- " + it.message)
        // Returns true for every error; nothing here branches on the code or message.
        return true
    }
}
