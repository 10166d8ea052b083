/*
 * Each test opens WebViewActivity the way the app does: open() lets WebViewActivity.startIntent
 * fire from a plain activity, captures that intent and builds the web activity from it, so the
 * extras arrive exactly as startIntent writes them. page() unwraps the SDK WebView to its first
 * child, the platform WebView, whose Robolectric shadow records the loaded URL, evaluated scripts
 * and registered JavaScript interfaces. The tests then call the "jsApi" bridge and the page's
 * WebViewClient directly, and check the title bar, the page or the next started intent.
 */
package com.tencent.qshareanchor.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.LoginServer.nextStarted
import com.tencent.qshareanchor.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** The in-app web page: opened through the router, with its title bar, and the page's jsApi bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private fun open(url: String, isFullScreen: Int = 0, title: String = ""): WebViewActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.startIntent(from, url, isFullScreen, title)
        // nextStartedActivity pops the intent that startIntent started from `from`.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /**
     * The cast assumes the SDK WebView's first child is an android.webkit.WebView, and throws
     * ClassCastException otherwise.
     */
    private fun WebViewActivity.page(): ShadowWebView =
        shadowOf(findViewById<com.tencent.smtt.sdk.WebView>(R.id.webview).getChildAt(0) as android.webkit.WebView)

    private fun WebViewActivity.title() = findViewById<TitleBar>(R.id.titleBar)

    @Test
    fun aPageLoadsUnderItsTitleAndItsScriptsReachTheApp() {
        val activity = open("https://privacy.example/", title = "Notice")
        assertEquals("https://privacy.example/", activity.page().lastLoadedUrl)
        assertEquals("Notice", activity.title().getCenterTxt()!!.text.toString())

        // The bridge is looked up by the name it was registered under, "jsApi".
        val jsApi = activity.page().getJavascriptInterface("jsApi") as JsApi
        // a WebView calls its bridge on its own thread; the title is set on the main thread, when its looper runs
        Thread { jsApi.setTitle("Hello") }.apply { start(); join() }
        // The worker thread has joined, but the title is still "Notice": setTitle only queued the
        // change, and idling the main looper below applies it.
        assertEquals("Notice", activity.title().getCenterTxt()!!.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Hello", activity.title().getCenterTxt()!!.text.toString())
        jsApi.getAppData("token", "onData")
        nextStarted()
        // getAppData("token", "onData") is expected to evaluate javascript:onData('token'): a call
        // of the callback named by its second argument, with a quoted string argument.
        assertEquals("javascript:onData('token')", activity.page().lastEvaluatedJavascript)
        jsApi.openWindow("https://privacy.example/2", 1, "Two", 1)
        // openWindow does not load the URL in this page: it starts a new WebViewActivity that
        // carries the URL in PARAM_INIT_URL.
        val opened = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://privacy.example/2", opened.getStringExtra(WebViewActivity.PARAM_INIT_URL))
        jsApi.closeWindow()
        // closeWindow finishes the activity that hosts the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFullScreenPageHasNoTitleBarAndItsPhoneLinksOpenTheDialer() {
        val activity = open("https://privacy.example/", isFullScreen = 1)
        // With isFullScreen = 1 the title bar is GONE.
        assertEquals(View.GONE, activity.title().visibility)

        // The device has a dialer.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086"))
        // Registers an activity for this ACTION_DIAL intent, so the package manager can resolve
        // it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(dial,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val page = activity.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webview).getChildAt(0) as android.webkit.WebView
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(page, "tel://10086"))
        val dialer = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dialer.action)
        assertEquals("tel:10086", dialer.dataString)
    }
}
