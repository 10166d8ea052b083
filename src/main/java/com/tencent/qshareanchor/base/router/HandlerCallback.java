/*
 * The continuation for one routing step: onNext passes the request on, and onComplete ends it with
 * a Result.
 */
package com.tencent.qshareanchor.base.router;

public interface HandlerCallback {
    void onNext(RouteRequest request);
    void onComplete(RouteRequest request, Result result);
}
