/*
 * Starts the activity class carried by a ComponentUri through an explicit intent, copying in the
 * request's extras, flags and optional enter/exit animation. Without a request code it reports
 * SUCCESS as soon as startActivity returns. With one, it starts for a result from an Activity
 * context and sends no callback here, or reports OTHER_ERROR for any other context.
 */
package com.tencent.qshareanchor.base.router

import android.app.Activity
import android.content.Intent

/**
 * Class 路由
 */
internal class ComponentRouteHandler : RouteHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean =
        request.routeUri is ComponentUri

    override fun handleRequest(request: RouteRequest) {
        val componentUri = request.routeUri as ComponentUri
        val intent = Intent(request.context, componentUri.kClazz)
        if (intent.resolveActivity(request.context.packageManager) == null) {
            request.callback.callback(Result.NOT_FOUND_TARGET)
            return
        }

        //构建参数
        request.params?.apply { intent.putExtras(this) }
        //设置intent flags
        request.flags?.run {
            // Replaces every flag on the intent rather than adding to it; from a non-Activity
            // context Android needs FLAG_ACTIVITY_NEW_TASK among these.
            intent.flags = this
        }

        //添加转场动画
        val pendingTransition = request.pendingTransition

        //是否是 startActivityForResult
        request.requestCode?.apply {
            if (request.context is Activity) {
                request.context.startActivityForResult(intent, this)
                // Applied only when there are exactly two entries, read as enter then exit
                // animation; any other size is ignored.
                if (pendingTransition != null && pendingTransition.size == 2) {
                    request.context.overridePendingTransition(
                        pendingTransition[0],
                        pendingTransition[1]
                    )
                }
            } else {
                request.callback.callback(Result.OTHER_ERROR)
            }
            return
        }

        request.context.startActivity(intent)
        if (pendingTransition != null && request.context is Activity && pendingTransition.size == 2) {
            request.context.overridePendingTransition(
                pendingTransition[0],
                pendingTransition[1]
            )
        }
        request.callback.callback(Result.SUCCESS)
    }

}
