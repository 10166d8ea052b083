/*
 * Catch-all that accepts every request and tries to open the raw URI string as intent data with no
 * action. It reports SUCCESS, or NOT_FOUND_TARGET when nothing resolves, or OTHER_ERROR after
 * logging any exception thrown while parsing or starting.
 */
package com.tencent.qshareanchor.base.router

import android.content.Intent
import android.net.Uri
import com.tencent.qshareanchor.base.log.LogUtil

internal class FinalHandler : RouteHandler() {
    override fun handleRequest(request: RouteRequest) {
        try {
            //最终的原始uri处理
            val intent = Intent(null, Uri.parse(request.routeUri.uri))
            if (intent.resolveActivity(request.context.packageManager) != null) {
                request.context.startActivity(intent)
                request.callback.callback(Result.SUCCESS)
            } else request.callback.callback(Result.NOT_FOUND_TARGET)
        } catch (e: Exception) {
            LogUtil.e("FinalHandler", e)
            request.callback.callback(Result.OTHER_ERROR)
        }
    }

    override fun shouldHandle(request: RouteRequest): Boolean = true

}
