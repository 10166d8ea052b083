package com.tencent.qshareanchor.base.router

/**
 * 路由回调结果
 */
interface RouteCallback {
    /** 回调*/
    fun callback(result: Result, data: Any? = null)
}
