/*
 * Initializes the X5 web engine at app start. Once its view layer reports a successful load, the
 * app's cookie writes and clears are routed into the X5 CookieManager.
 */
package com.tencent.qshareanchor.webview

import android.app.Application
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ThirdCookieManagerListener
import com.tencent.qshareanchor.base.network.CookiesKt
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.QbSdk

fun initX5Webview(application: Application) {
    val map = HashMap<String, Any>()
    map["use_speedy_classloader"] = true
    // The TBS settings are applied before initX5Environment starts loading the engine.
    QbSdk.initTbsSettings(map)//设置sdk的一些功能

    QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
        override fun onViewInitFinished(isX5Inited: Boolean) {
            //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
            LogUtil.d("x5 内核加载成功: $isX5Inited")
            // If X5 fails to load, no cookie manager is registered.
            if (isX5Inited) {
                CookiesKt.registerThirdCookieManager(
                    object : ThirdCookieManagerListener {

                        override fun setCookie(url: String, value: String) {

                            // A cookie string is split on ";" and each non-blank piece is set on
                            // its own, e.g. "a=1; b=2" sets "a=1" and " b=2". Blank pieces from a
                            // trailing ";" are skipped.
                            value.split(";").forEach { cookie ->
                                if (!cookie.isBlank()) {
                                    CookieManager.getInstance().setCookie(url, cookie)
                                }
                            }
                        }

                        override fun removeAllCookies() {
                            CookieManager.getInstance().removeAllCookie()
                        }
                    })
            }
        }

        override fun onCoreInitFinished() {

        }
    })
}
