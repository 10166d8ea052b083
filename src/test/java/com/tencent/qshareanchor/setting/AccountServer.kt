package com.tencent.qshareanchor.setting

import android.os.Looper
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.AppServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The server stand-in for the account screens' tests (one per test JVM) and a fresh anchor logged
 * in to it as the login screens leave the app: registered with a phone and WeChat, a session token.
 */
object AccountServer {
    val server: AppServer by lazy { AppServer.start(0) }
    private val http = OkHttpClient()
    private val seq = AtomicInteger(0)

    class Anchor(val id: Long, val token: String)

    fun login(): Anchor {
        System.setProperty(BaseUrlManager.BASE_URL_PROPERTY, server.baseUrl())
        connectNetwork()
        val n = seq.incrementAndGet()
        val phone = String.format("136%04d%04d", ProcessHandle.current().pid() % 10000, n)
        val openId = "h11open$n" + System.nanoTime()
        post("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", """{"phone":"$phone"}""")
        post("api/v1/saas/qshare/anchor/app/login", """{"wxAuthCode":"wxauth_${openId}_n$n"}""")
        val data = post("api/v1/saas/qshare/anchor/app/register",
            """{"phone":"$phone","wxOpenId":"$openId","wxId":"wx$n","nickName":"Anchor $n","phoneCaptcha":"${server.lastCaptcha(phone)}"}""")
            .getAsJsonObject("data")
        val anchor = Anchor(data.get("anchorId").asLong, data.get("token").asString)
        LoginManager.setLoginData(LoginModel().apply {
            token = anchor.token
            anchorId = anchor.id.toString()
            saasId = "70000001"
        })
        return anchor
    }

    /** Calls the server as [anchor] and returns the whole answer (success, code, msg, data). */
    fun post(path: String, json: String, anchor: Anchor? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json))
            .apply { if (anchor != null) header("auth-token", anchor.token) }
            .build()
        http.newCall(request).execute().use {
            return JsonParser.parseString(it.body()!!.string()).asJsonObject
        }
    }

    /** The anchor's profile as the server keeps it. */
    fun anchorInfo(anchor: Anchor): JsonObject =
        post("api/v1/saas/qshare/anchor/app/getAnchorInfo", """{"anchorId":${anchor.id}}""", anchor).getAsJsonObject("data")

    /**
     * Runs the main looper until [until] holds (the app's requests answer on other threads), at most
     * 10 s; without a condition, for a moment.
     */
    fun idle(until: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (until == null) 300 else 10000
        while (until?.invoke() != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the last tip TipsToast showed. */
    fun lastTip(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.toString()
}
