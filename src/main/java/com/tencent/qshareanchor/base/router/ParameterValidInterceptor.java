/*
 * Passes a request on only when its whole address matches a scheme-and-host pattern, and otherwise
 * ends it with URI_ERROR.
 */
package com.tencent.qshareanchor.base.router;

import kotlin.text.Regex;

public final class ParameterValidInterceptor implements Interceptor {
    /**
     * Regex.matches needs the whole string to match, so "tel:123" passes with no slashes, while
     * "take_photo" (no scheme) and any address containing '#' fail.
     */
    private final Regex uriRegex = new Regex("^"
            + "(\\w+):"                        // scheme
            + "[/]{0,2}"                       // //
            + "([^/:]+)"                       // host
            + "(:\\d*)?"                       // port
            + "([^#]*)");


    @Override
    public void intercept(RouteRequest request, HandlerCallback callback) {
        if (uriRegex.matches(request.getRouteUri().getUri())){
            callback.onNext(request);
        }else {
            callback.onComplete(request, Result.URI_ERROR);
        }
    }
}
