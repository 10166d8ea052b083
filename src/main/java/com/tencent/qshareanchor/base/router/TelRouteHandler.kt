/*
 * Handles TelUri routes by opening a dialer on the parsed URI. It reports SUCCESS once the dial
 * screen is started, NOT_FOUND_TARGET when no app resolves, or OTHER_ERROR after logging an
 * exception.
 */
package com.tencent.qshareanchor.base.router

import android.content.Intent
import android.net.Uri
import com.tencent.qshareanchor.base.log.LogUtil

/**
 * 电话路由
 */
internal class TelRouteHandler : RouteHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean = request.routeUri is TelUri

    override fun handleRequest(request: RouteRequest) {
        try {
            // ACTION_DIAL only shows the number in a dialer and needs no call permission; the
            // NEW_TASK flag on the next line lets a non-Activity context start it.
            val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(request.routeUri.uri))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (intent.resolveActivity(request.context.packageManager) != null) {
                request.context.startActivity(intent)
                request.callback.callback(Result.SUCCESS)
            } else request.callback.callback(Result.NOT_FOUND_TARGET)
        } catch (e: Exception) {
            LogUtil.e("TelRouteHandler", e)
            request.callback.callback(Result.OTHER_ERROR)
        }
    }
}
