package com.tencent.qshareanchor

import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showNoNetWork

/**
 * Needs the view model so that a network failure can switch it to the no-network state.
 */
class CosTicketErrorCallback(private val viewModel: MainViewModel) : IApiErrorCallback {
    override fun onNetworkError() {
        // The string is resolved here, while AnchorQidErrorCallback passes the resource id.
        TipsToast.showTips(CodeUtil.getStringFromResource(R.string.network_error))
        viewModel.showNoNetWork()
    }

    /**
     * A server error only shows its message and leaves the view state unchanged.
     */
    override fun onError(code: String, msg: String) {
        TipsToast.showTips(msg)
    }
}
