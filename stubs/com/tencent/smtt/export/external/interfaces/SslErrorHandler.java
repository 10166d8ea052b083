/*
 * Stand-in for the Tencent X5 WebView SDK (not served by any registry): the answer to a
 * certificate error, handed on to android.webkit.SslErrorHandler.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
