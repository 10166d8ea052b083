/*
 * Stand-in for the Tencent X5 WebView SDK (not served by any registry): told about navigation
 * and load errors of a WebView (called from the android.webkit.WebViewClient of the system web
 * view inside it). By default links load in the view and certificate errors cancel the load.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    /** Returns true when the app handled the URL itself, so the view does not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
