package com.tencent.qshareanchor.login

import com.tencent.qshareanchor.connectNetwork
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.HttpManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.share.ShareManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.server.AppServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The server stand-in for the login, share and web page tests (one per test JVM).
 */
object LoginServer {
    val server: AppServer by lazy { AppServer.start(0) }
    private val http = OkHttpClient()
    private val seq = AtomicInteger(0)

    fun start(): AppServer {
        System.setProperty("qshareanchor.baseUrl", server.baseUrl())
        getApiInterface()
        connectNetwork()
        return server
    }

    /** A phone number no account has yet. */
    fun newPhone(): String = String.format("136%04d%04d", ProcessHandle.current().pid() % 10000, seq.incrementAndGet())

    /** Registers an anchor with a phone and a WeChat account straight on the server (anchorId, token). */
    fun registerAnchor(phone: String): JsonObject {
        val openId = "h12open" + seq.incrementAndGet() + System.nanoTime()
        post("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", """{"phone":"$phone"}""")
        post("api/v1/saas/qshare/anchor/app/login", """{"wxAuthCode":"wxauth_${openId}_n1"}""")
        return post("api/v1/saas/qshare/anchor/app/register",
            """{"phone":"$phone","wxOpenId":"$openId","wxId":"wx$openId","phoneCaptcha":"${server.lastCaptcha(phone)}"}""")
            .getAsJsonObject("data")
    }

    fun post(path: String, json: String, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json))
            .apply { if (token != null) header("auth-token", token) }
            .build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** The next activity the app started (the WeChat stand-in's answers are posted to the main looper). */
    fun nextStarted(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    fun lastTip(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.toString()

    /** Runs the main looper until [done] holds (the requests run on other threads), at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
