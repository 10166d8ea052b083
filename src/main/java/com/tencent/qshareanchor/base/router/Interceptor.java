/*
 * One routing check, which must call exactly one callback method, or the chain stops there.
 */
package com.tencent.qshareanchor.base.router;

public interface Interceptor {
    void intercept(RouteRequest request, HandlerCallback callback);
}
