/*
 * Exposes a bridge object that page JavaScript calls by name; each bridged call is forwarded to a
 * JsApiHandler and then, in debug builds only, echoed into the page's console. Calls from native
 * code into the page are built as "javascript:" strings by createJsFunction and run through
 * evaluateJavascript, always posted to AppExecutors.mainThread before the WebView is touched. The
 * handler holds the real behavior, and this class adds forwarding, logging and two calls that act
 * on the WebView directly.
 */
package com.tencent.qshareanchor.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.tencent.qshareanchor.base.utils.AppExecutors
import com.tencent.qshareanchor.base.utils.DebugConfig
import com.tencent.smtt.sdk.WebView
import org.json.JSONException

@Keep
class JsApi(private val webView: WebView, private val handler: JsApiHandler) : JsApiHandler {

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun message(function: String, paramJsonStr: String, callback: String) {
        handler.message(function, paramJsonStr, callback)
        console("From native: message($function, $paramJsonStr, $callback)")
    }

    @JavascriptInterface
    override fun setTitle(title: String) {
        handler.setTitle(title)
        console("From native: setTitle($title)")
    }

    @JavascriptInterface
    override fun closeWindow() {
        handler.closeWindow()
        console("From native: closeWindow")
    }

    @JavascriptInterface
    override fun openWindow(url: String, isFullScreen: Int, title: String, needLoading: Int) {
        handler.openWindow(url, isFullScreen, title, needLoading)
        console("From native: openWindow($url, $isFullScreen, $title, $needLoading)")
    }

    @JavascriptInterface
    override fun setActionBar(shareJson: String, collectJson: String) {
        handler.setActionBar(shareJson, collectJson)
        console("From native: setActionBar($shareJson, $collectJson)")
    }

    @JavascriptInterface
    override fun login(callback: String) {
        handler.login(callback)
        console("From native: login")
    }

    @JavascriptInterface
    override fun showLoading(show: Boolean) {
        handler.showLoading(show)
        console("From native: showLoading($show)")
    }

    @JavascriptInterface
    override fun showNativeBar(show: Boolean) {
        // Unlike the other forwarded calls, this one writes nothing to the console.
        handler.showNativeBar(show)
    }

    @JavascriptInterface
    fun getAppData(key: String, callback: String) {
        // Calls the page's callback with the key itself as its only argument, e.g. key "uid" and
        // callback "onData" give "javascript:onData('uid')".
        val functionName = createJsFunction(callback, key)
        AppExecutors.mainThread.execute { webView.evaluateJavascript(functionName, null) }
        console("From native: getAppData($key,$callback)")
    }

    @JavascriptInterface
    fun clearCache(includeDiskFiles: Boolean) {
        AppExecutors.mainThread.execute { webView.clearCache(includeDiskFiles) }
        console("From native: clearCache($includeDiskFiles)")
    }

    companion object {

        fun createJsFunction(functionName: String, vararg params: String): String {
            // All params are joined first and then quoted once as a whole, so ("f", "a", "b")
            // gives "javascript:f('a,b')", one string argument, and no params gives
            // "javascript:f()".
            val paramStr = if (params.isEmpty()) "" else
                params.joinToString(separator = ",", prefix = "'", postfix = "'")
            return "javascript:$functionName($paramStr)"
        }

        // Only echoes to the page's console (or an alert) in debug builds
        fun console(webView: WebView, msg: String, justAlert: Boolean = false) {
            if (DebugConfig.DEBUG) {
                val functionName = if (justAlert) "alert" else "console.log"
                AppExecutors.mainThread.execute {
                    webView.evaluateJavascript(createJsFunction(functionName, msg), null)
                }
            }
        }
    }

    fun console(msg: String, justAlert: Boolean = false) {
        console(webView, msg, justAlert)
    }


}
