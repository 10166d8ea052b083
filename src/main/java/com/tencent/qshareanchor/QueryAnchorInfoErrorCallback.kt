/*
 * Ignores API error codes and network failures; auth failures run the interface's default
 * handling.
 */
package com.tencent.qshareanchor

import com.tencent.qshareanchor.network.IApiErrorCallback

class QueryAnchorInfoErrorCallback : IApiErrorCallback {
    override fun onError(code: String, msg: String) {

    }
    override fun onNetworkError() {

    }
    override fun onAuthFail() {
        super.onAuthFail()
    }
}
