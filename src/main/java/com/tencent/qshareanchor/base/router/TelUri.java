/*
 * A phone route address made by putting "tel:" before the number, so "123" gives "tel:123", which
 * meets the validity pattern without any slashes.
 */
package com.tencent.qshareanchor.base.router;

public final class TelUri extends RouteUri {
    public TelUri(String phone) {
        super("tel:" + phone);
    }
}
