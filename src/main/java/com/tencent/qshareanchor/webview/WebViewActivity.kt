/*
 * Hosts a single web page in an X5 WebView and serves as the JsApiHandler behind the page's
 * "jsApi" bridge. Callers start it through startIntent, which packs URL, title and display flags
 * into route extras. onCreate sets the layout, configures the WebView and its clients, then reads
 * those extras to load the URL and set up the title bar and loading view. Bridge calls arrive
 * through JsApi and post view changes to the main thread, while back navigation walks the page
 * history before closing.
 */
package com.tencent.qshareanchor.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.network.NetworkStatus
import com.tencent.qshareanchor.base.router.RouteUri
import com.tencent.qshareanchor.base.router.Router
import com.tencent.qshareanchor.base.utils.AppExecutors
import com.tencent.qshareanchor.widget.LoadingView
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONException
import org.json.JSONObject

class WebViewActivity : BaseActivity(), JsApiHandler {

    companion object {
        const val PARAM_INIT_URL = "init_url"
        const val PARAM_TITLE = "title"
        const val PARAM_IS_FULL_SCREEN = "is_full_screen"
        const val PARAM_SHOW_TITLE_BAR = "show_title_bar"
        const val PARAM_DEED_LOADING = "need_loading"

        /**
         * The defaults give a visible loading view (needLoading 1) and both flags 0. initIntent
         * compares each Int flag with 1, so any other value counts as off.
         */
        fun startIntent(
            context: Context,
            url: String,
            isFullScreen: Int = 0,
            title: String = "",
            needLoading: Int = 1,
            showWeatherTitleBar: Int = 0,
        ) {
            Router.default.startRoute(
                context,
                RouteUri.createComponentUri(WebViewActivity::class.java),
                {
                    it.putString(PARAM_INIT_URL, url)
                    it.putString(PARAM_TITLE, title)
                    it.putInt(PARAM_IS_FULL_SCREEN, isFullScreen)
                    it.putInt(PARAM_DEED_LOADING, needLoading)
                    it.putInt(PARAM_SHOW_TITLE_BAR, showWeatherTitleBar)
                }
            )
        }
    }

    // The views of activity_webview, looked up by id.
    private val webview: WebView get() = findViewById(R.id.webview)
    private val titleBar: TitleBar get() = findViewById(R.id.titleBar)
    private val loadingView: LoadingView get() = findViewById(R.id.loadingView)

    /**
     * A non-empty title from the extras wins over any title the page reports in onReceivedTitle.
     */
    private var titleStr = ""
    private var isFullScreen = false
    private var showWeatherTitleBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // This must run before the init calls, because the view getters look up ids in this layout
        // on every access. initWebView comes before initIntent so the bridge and clients are in
        // place before loadUrl.
        setContentView(R.layout.activity_webview)

        initWebView()
        initIntent()
        initListener()
    }

    private fun initWebView() {
        webview.settings.apply {
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            setSupportZoom(false)
            useWideViewPort = true //将图片调整到适合webView的大小
            loadWithOverviewMode = true // 缩放至屏幕的大小

            mixedContentMode = 0 //允许混合模式（http和https）
            setDomStorageEnabled(true)
        }
        webview.addJavascriptInterface(JsApi(webview, this), "jsApi")
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At full progress the loading view is dismissed only when online. When offline it
                // stays up for onReceivedError to switch to the no-network view.
                if (newProgress == 100 && NetworkStatus.isConnected(this@WebViewActivity)) {
                    loadingView.dismiss()
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                if (TextUtils.isEmpty(titleStr)) {
                    titleBar.setCenterTxt(title)
                }
            }
        }

        // 如果页面中链接,若希望点击链接继续在当前 WebView 中响应, 不跳转到系统 WebView，需要覆盖webView的WebViewClient对象
        webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {
                if (str.startsWith("tel://", true)) {
                    val number = str.replace("tel://", "")
                    Router.default.startRoute(this@WebViewActivity, RouteUri.createTelUri(number))
                    return true
                }
                webView.loadUrl(str)
                return true
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                // Offline failures show the no-network view, whose refresh handler in initListener
                // reloads the page. Online failures only remove the loading overlay.
                if (!NetworkStatus.isConnected(this@WebViewActivity)) {
                    loadingView.showNoNetWork()
                } else {
                    loadingView.dismiss()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError
            ) {
                // Certificate errors always abort the load
                handler!!.cancel()
            }
        }
    }

    private fun initIntent() {
        // Without an intent the activity finishes at once, with nothing loaded.
        intent?.let {
            titleStr = it.getStringExtra(PARAM_TITLE) ?: ""
            titleBar.setCenterTxt(titleStr)

            val initUrl: String = it.getStringExtra(PARAM_INIT_URL) ?: ""
            webview.loadUrl(initUrl)

            // A show_title_bar of 1 hides the title bar outright. Otherwise is_full_screen
            // decides, with 1 hiding the bar and any other value showing it.
            showWeatherTitleBar =
                it.getIntExtra(
                    PARAM_SHOW_TITLE_BAR,
                    0
                ) == 1
            if (showWeatherTitleBar) {
                titleBar.visibility = View.GONE
            } else {
                isFullScreen =
                    it.getIntExtra(
                        PARAM_IS_FULL_SCREEN,
                        0
                    ) == 1
                titleBar.visibility = if (isFullScreen) View.GONE else View.VISIBLE
            }

            // A missing need_loading extra counts as 1, so the loading view shows until progress
            // reaches 100 or an error arrives.
            val needLoading = it.getIntExtra(PARAM_DEED_LOADING, 1)
            if (needLoading == 1) {
                loadingView.showLoading()
            } else {
                loadingView.dismiss()
            }


        } ?: run {
            finish()
        }
    }

    private fun initListener() {
        titleBar.setBackClickListener {
            onBack()
        }
        // The spinner is shown again before reloading, so onProgressChanged can dismiss it.
        loadingView.registerNoNetworkRefresh {
            loadingView.showLoading()
            webview.reload()
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        // Goes back one page while history exists, except on one fixed URL, where back closes the
        // activity instead. With no history, back also closes it.
        if (webview.canGoBack()) {
            val url = "https://app.example/yszc-m.htm"
            if (!TextUtils.equals(url, webview.url)) {
                webview.goBack()
                return
            }
        }
        finish()
    }


    override fun setTitle(title: String) {
        // This is called from the page through JsApi, so the change is posted to the main thread
        // before the title bar is touched.
        AppExecutors.mainThread.execute { titleBar.setCenterTxt(title) }
    }

    override fun closeWindow() {
        finish()
    }

    override fun openWindow(url: String, isFullScreen: Int, title: String, needLoading: Int) {
        // Opens the URL in a new instance of this activity. For example, isFullScreen 1 arrives
        // with show_title_bar 0, so initIntent falls through to the full-screen branch and hides
        // the bar.
        val showWeatherTitleBar = if (isFullScreen == 1) 0 else 1
        startIntent(this, url, isFullScreen, title, needLoading, showWeatherTitleBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 returning RESULT_OK reloads the page. Any other result is handled
        // only by super.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK
        ) {
            webview.reload()
        }
    }

    override fun showLoading(show: Boolean) {
        // Toggles the loading view's visibility directly instead of calling showLoading or dismiss
        // on it.
        AppExecutors.mainThread.execute { loadingView.visibility = if (show) View.VISIBLE else View.GONE }
    }

    @Throws(JSONException::class)
    override fun message(function: String, paramJsonStr: String, callback: String) {
        // Only "route" is recognized: it parses paramJsonStr and reads its "url" string. Malformed
        // JSON or a missing key throws the declared JSONException to the caller, and other
        // function names are ignored.
        when (function) {
            "route" -> JSONObject(paramJsonStr).getString("url")
        }
    }

    override fun setActionBar(shareJson: String, collectJson: String) {
    }

    override fun login(callback: String) {
    }

    override fun showNativeBar(show: Boolean) {
        AppExecutors.mainThread.execute {
            // Here true shows the title bar and false hides it, and the value is also stored in
            // isFullScreen.
            isFullScreen = show
            titleBar.visibility = if (isFullScreen) View.VISIBLE else View.GONE
        }
    }

}
