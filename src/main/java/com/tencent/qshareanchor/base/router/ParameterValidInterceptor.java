package com.tencent.qshareanchor.base.router;

import c.j.f;

public final class ParameterValidInterceptor implements Interceptor {
    private final f uriRegex = new f("^"
            + "(\\w+):"                        // scheme
            + "[/]{0,2}"                       // //
            + "([^/:]+)"                       // host
            + "(:\\d*)?"                       // port
            + "([^#]*)");


    @Override
    public void intercept(RouteRequest request, HandlerCallback callback) {
        if (uriRegex.a(request.getRouteUri().getUri())){
            callback.onNext(request);
        }else {
            // A failed match ends routing here with URI_ERROR.
            callback.onComplete(request, Result.URI_ERROR);
        }
    }
}
