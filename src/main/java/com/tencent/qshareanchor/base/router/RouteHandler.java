/*
 * A base for route handlers: each handler decides with shouldHandle whether a request is its own,
 * and passes a request it declines to callback.onNext so that another handler can try. An accepted
 * request runs through this handler's interceptors in the order they were added, and handleRequest
 * runs only after every interceptor has called onNext.
 */
package com.tencent.qshareanchor.base.router;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RouteHandler {
    /**
     * The list is shared by all requests, but each handle call walks it with a fresh iterator.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * The interceptors are appended, so their order of addition is the order they run in.
     */
    public final void addInterceptors(Interceptor... interceptor){
        CollectionsKt.addAll(interceptors, interceptor);
    }

    public final void handle(RouteRequest request, HandlerCallback callback){
        if (shouldHandle(request)){
            // An interceptor's onComplete goes straight to the caller, while finishing the whole
            // chain calls handleRequest.
            next(interceptors.iterator(), request, new HandlerCallback() {
                @Override
                public void onComplete(RouteRequest request, Result result) {
                    callback.onComplete(request, result);
                }

                @Override
                public void onNext(RouteRequest request) {
                    handleRequest(request);
                }
            });
        }else {
            callback.onNext(request);
        }
    }

    /**
     * Each onNext moves the same iterator on by one, so with [ParameterValidInterceptor,
     * PermissionInterceptor] a camera request is validated, then checked for permission, and then
     * handled. A denial calls onComplete(FORBIDDEN) and handleRequest never runs.
     */
    private final void next(Iterator<? extends Interceptor> iterator, RouteRequest request, HandlerCallback callback){
        if (iterator.hasNext()){
            Interceptor interceptor = iterator.next();
            interceptor.intercept(request, new HandlerCallback() {
                @Override
                public void onComplete(RouteRequest request, Result result) {
                    callback.onComplete(request, result);
                }

                @Override
                public void onNext(RouteRequest request) {
                    next(iterator, request, callback);
                }
            });
        }else {
            callback.onNext(request);
        }
    }

    protected abstract boolean shouldHandle(RouteRequest request);

    protected abstract void handleRequest(RouteRequest request);
}
