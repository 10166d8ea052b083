/*
 * Stand-in for the Tencent X5 WebView SDK (not served by any registry): a certificate error,
 * read from android.net.http.SslError.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
