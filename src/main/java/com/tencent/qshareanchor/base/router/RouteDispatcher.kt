/*
 * Runs a request through an ordered list of handlers. next gives the request to each handler in
 * turn with a callback whose onNext moves to the following handler and whose onComplete sends the
 * result to the request's callback. Running past the last handler reports NOT_FOUND_TARGET, and
 * handlers are tried in the order they were added.
 */
package com.tencent.qshareanchor.base.router

/**
 * 路由消息分发
 */
class RouteDispatcher : RouteHandler() {

    private val routeHandlers = mutableListOf<RouteHandler>()

    fun addRouteHandlers(vararg routeHandler: RouteHandler) {
        // Appends, so handlers added in a later call come after those already present.
        routeHandlers.addAll(routeHandler)
    }

    /***
     * 对外提供的统一跳转口
     */
    fun handle(request: RouteRequest) {
        // Feeds the request into the inherited two-argument handle; passing it on or completing it
        // there both end in the request's own callback.
        handle(request, object : HandlerCallback {
            override fun onNext(request: RouteRequest) {
                request.callback.callback(Result.NOT_FOUND_TARGET)
            }

            override fun onComplete(request: RouteRequest, result: Result) {
                request.callback.callback(result)
            }
        })
    }

    override fun handleRequest(request: RouteRequest) {
        next(routeHandlers.iterator(), request, object : HandlerCallback {
            override fun onNext(request: RouteRequest) {
                request.callback.callback(Result.NOT_FOUND_TARGET)
            }

            override fun onComplete(request: RouteRequest, result: Result) {
                request.callback.callback(result)
            }
        })
    }

    /***
     * 完成链式调用
     */
    private fun next(
        iterator: Iterator<RouteHandler>,
        request: RouteRequest,
        callback: HandlerCallback
    ) {
        if (iterator.hasNext()) {
            // Taking this handler from the shared iterator means the recursive call in onNext
            // starts with the one after it, so no handler sees the request twice.
            val next = iterator.next()
            next.handle(request, object : HandlerCallback {
                override fun onNext(request: RouteRequest) {
                    next(iterator, request, callback)
                }

                override fun onComplete(request: RouteRequest, result: Result) {
                    callback.onComplete(request, result)
                }
            })
        } else callback.onNext(request)
    }


    override fun shouldHandle(request: RouteRequest): Boolean = true
}
