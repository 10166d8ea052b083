/*
 * Wires a fixed chain once per Router: init registers interceptors and handlers on a private
 * RouteDispatcher, and startRoute packs its arguments into a RouteRequest and hands it to that
 * dispatcher. Routers are made only through Builder, and each build replaces the shared default
 * instance.
 */
package com.tencent.qshareanchor.base.router

import android.content.Context
import android.os.Bundle

/**
 * 路由
 */
class Router private constructor(
    interceptors: Array<out Interceptor>,
    routeHandlers: Array<out RouteHandler>
) {

    private val dispatcher = RouteDispatcher()

    init {
        // ParameterValidInterceptor always comes first and PermissionInterceptor last, with the
        // caller's global interceptors between them in the order given.
        dispatcher.addInterceptors(
            //固定加载的拦截器 不允许修改
            ParameterValidInterceptor(),
            //外部传入的全局拦截器
            *interceptors,
            //固定加载的拦截器 不允许修改
            PermissionInterceptor()
        )
        // The dispatcher walks handlers in this list order, so handlers from the Builder get the
        // first chance at every request. FinalHandler, which accepts anything, is reached only
        // after the others pass the request on.
        dispatcher.addRouteHandlers(
            //可以插入新的处理器，最终原始的 url 安卓唤起 很容易出错因此放在最后处理
            *routeHandlers,
            TelRouteHandler(),
            ComponentRouteHandler(),
            CameraHandler(),
            GalleryHandler(),
            //兜底，其他处理器未处理的请求都交给它
            FinalHandler()
        )
    }

    class Builder {
        private var globalInterceptors: Array<out Interceptor> = arrayOf()
        private var routeHandlers: Array<out RouteHandler> = arrayOf()

        fun globalInterceptors(vararg globalInterceptors: Interceptor): Builder {
            // Each call replaces the earlier array rather than adding to it, and routeHandlers
            // behaves the same way.
            this.globalInterceptors = globalInterceptors
            return this
        }

        fun routeHandlers(vararg routeHandler: RouteHandler): Builder {
            this.routeHandlers = routeHandler
            return this
        }

        fun build(): Router {
            val router = Router(globalInterceptors, routeHandlers)
            // Every build overwrites Router.default, so the most recently built Router is the one
            // later callers of default get.
            default = router
            return router
        }
    }

    /**
     * Handle URI and settings
     */
    fun startRoute(

        /** ContextProvider  */
        context: Context,

        /** associate a URI with current RouteRequest  */
        uri: RouteUri,

        /** fills the Bundle passed with the request  */
        paramsBuilder: ((Bundle) -> Unit)? = null,

        /** request code for startActivityForResult  */
        requestCode: Int? = null,

        /** flags  */
        flags: Int? = null,

        /** enter and exit animation resources  */
        pendingTransition: Array<Int>? = null,

        /** parameters  */
        settings: Map<String, Any?> = emptyMap(),

        /** the callback result  */
        callback: RouteCallback = object : RouteCallback {
            override fun callback(result: Result, data: Any?) {}
        }
    ) {
        val realSettings = HashMap<String, Any?>()
        // The caller's map is copied into a fresh HashMap, since the request writes into settings
        // and the argument may be read-only.
        realSettings.putAll(settings)

        val bundle = if (paramsBuilder != null) {
            Bundle().also {
                paramsBuilder.invoke(it)
            }
        } else Bundle.EMPTY
        RouteRequest(context, uri, bundle, realSettings, callback).apply {
            // Only non-null arguments are written. For example, settings of
            // mapOf("params_key_flags" to 1) with flags left null give a request whose flags read
            // 1.
            requestCode?.let {
                this.requestCode = it
            }
            flags?.let {
                this.flags = it
            }
            pendingTransition?.let {
                this.pendingTransition = it
            }
        }.apply {
            this@Router.dispatcher.handle(this)
        }

    }

    companion object {

        var default: Router = Builder().build()
            internal set
    }
}
