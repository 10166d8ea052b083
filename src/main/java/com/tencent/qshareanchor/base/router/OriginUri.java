/*
 * A route address taken from a raw string, unchanged and unchecked until it is validated.
 */
package com.tencent.qshareanchor.base.router;

public final class OriginUri extends RouteUri{
    public OriginUri(String originUri) {
        super(originUri);
    }
}
