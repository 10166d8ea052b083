/*
 * Sends web links to the in-app browser: shouldHandle accepts only http or https URIs, and
 * handleRequest opens WebViewActivity with the whole URI as "init_url", then reports SUCCESS to
 * the request's callback.
 */
package com.tencent.qshareanchor.utils

import com.tencent.qshareanchor.base.router.Result
import com.tencent.qshareanchor.base.router.RouteHandler
import com.tencent.qshareanchor.base.router.RouteRequest
import com.tencent.qshareanchor.base.router.RouteUri
import com.tencent.qshareanchor.base.router.Router
import com.tencent.qshareanchor.webview.WebViewActivity

/**
 * 处理 http ，用浏览器(WebViewActivity)打开
 */
class HttpHandler: RouteHandler() {
    override fun shouldHandle(request: RouteRequest): Boolean {
        return request.routeUri.uri.matches("^(http|https)://.*".toRegex())
    }

    override fun handleRequest(request: RouteRequest) {
        Router.default.startRoute(request.context, RouteUri.createComponentUri(WebViewActivity::class.java), {
            it.putString("init_url", request.routeUri.uri)
        })
        request.callback.callback(Result.SUCCESS)
    }
}
