/*
 * A fixed gallery-scheme route address, matched by its type in GalleryHandler.
 */
package com.tencent.qshareanchor.base.router;

public final class GalleryUri extends RouteUri {
    public GalleryUri() {
        super("gallery://get_picture");
    }
}
