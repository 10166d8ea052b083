/*
 * A fixed camera-scheme route address, which handlers and interceptors detect by its type.
 */
package com.tencent.qshareanchor.base.router;

public final class CameraUri extends RouteUri {
    public CameraUri() {
        super("camera://take_photo");
    }
}
