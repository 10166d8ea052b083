/*
 * Stand-in for the Tencent X5 WebView SDK (not served by any registry): told about the load
 * progress and the title of a WebView's page (called from the android.webkit.WebChromeClient of
 * the system web view inside it).
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
