package com.tencent.qshareanchor.splash

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.network.getApiInterface
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServer
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicInteger

/**
 * The server stand-in for the start and home tests (one per test JVM), an anchor account made on
 * it, and the steps a user takes before the app's start: the permissions granted, the account
 * logged in.
 */
object StartServer {
    val server: AppServer by lazy { AppServer.start(0) }
    private val http = OkHttpClient()
    private val seq = AtomicInteger(0)

    fun start(): AppServer {
        System.setProperty("qshareanchor.baseUrl", server.baseUrl())
        getApiInterface()
        connectNetwork()
        return server
    }

    fun grantStartPermissions() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

    /** Registers a new anchor (phone + WeChat) and stores its login as the login screen does. */
    fun logIn(): LoginModel {
        val n = seq.incrementAndGet()
        val phone = String.format("137%04d%04d", ProcessHandle.current().pid() % 10000, n)
        val openId = "h13open$n${System.nanoTime()}"
        post("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", """{"phone":"$phone"}""")
        post("api/v1/saas/qshare/anchor/app/login", """{"wxAuthCode":"wxauth_${openId}_n1"}""")
        val data = post("api/v1/saas/qshare/anchor/app/register",
            """{"phone":"$phone","wxOpenId":"$openId","wxId":"wx$openId","phoneCaptcha":"${server.lastCaptcha(phone)}"}""")
            .getAsJsonObject("data")
        val login = Gson().fromJson(data, LoginModel::class.java)
        LoginManager.setLoginData(login)
        LoginManager.setIsReadPrivatePolicy(true)
        LoginManager.saveUserPhone(phone)
        return login
    }

    /**
     * A live plan (or a training plan with sharing closed) of the logged-in anchor starting in an
     * hour (at the day's last second when an hour on is tomorrow), made on the server; returns its id.
     */
    fun createPlan(login: LoginModel, title: String, extra: String = "", training: Boolean = false): Long {
        val start = minOf(System.currentTimeMillis() + 3600000L,
            LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1000L)
        return post(if (training) "api/v1/saas/qshare/live/training/create" else "api/v1/saas/qshare/live/anchor/createLive",
            """{"anchorId":${login.anchorId},"title":"$title","cover":"${server.baseUrl()}cos/c.png","startTime":"$start","closeShare":1$extra}""",
            login.token).getAsJsonObject("data").get("planId").asLong
    }

    /** The real-name verification (face) done on the server for the logged-in anchor. */
    fun verify(login: LoginModel) {
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val body = "11010519900307" + (100 + seq.incrementAndGet() % 800)
        val id = body + "10X98765432"[body.indices.sumOf { (body[it] - '0') * w[it] } % 11]
        val sign = post("api/v1/saas/qshare/anchor/app/faceIdSign", """{"nonce":"n1","userId":"${login.anchorId}"}""", login.token)
            .getAsJsonObject("data").get("sign").asString
        post("api/v1/saas/qshare/anchor/app/getFaceId",
            """{"sign":"$sign","userName":"Test","userIdentifyId":"$id","userId":"${login.anchorId}"}""", login.token)
        check(post("api/v1/saas/qshare/anchor/app/updateIdentifyId", """{"identifyId":"$id"}""", login.token).get("success").asBoolean)
    }

    fun post(path: String, json: String, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), json))
            .apply { if (token != null) header("auth-token", token) }
            .build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** The intent Android's launcher sends: the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun nextStarted(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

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
