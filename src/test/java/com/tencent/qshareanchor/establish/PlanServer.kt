package com.tencent.qshareanchor.establish

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.imsdk.v2.ChatService
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.manager.PhoneInfoManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.AppServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * The server stand-in for the plan tests (one per test JVM) and a fresh anchor logged in to it,
 * the way the login screens leave the app: a phone, a bound WeChat and a session token.
 */
object PlanServer {
    val server: AppServer by lazy { AppServer.start(0) }
    private val http = OkHttpClient()
    private val seq = AtomicInteger(0)

    class Anchor(val id: Long, val phone: String, val token: String)

    /** Registers a new anchor (with the seeded shop and related accounts) and logs the app in as it. */
    fun login(): Anchor {
        val anchor = register()
        LoginManager.setLoginData(LoginModel().apply {
            token = anchor.token
            anchorId = anchor.id.toString()
            saasId = "70000001"
        })
        LoginManager.saveUserPhone(anchor.phone)
        return anchor
    }

    /** A new anchor on the server, not logged in to the app. */
    fun register(): Anchor {
        System.setProperty("qshareanchor.baseUrl", server.baseUrl())
        getApiInterface()
        connectNetwork()
        val n = seq.incrementAndGet()
        val phone = String.format("137%04d%04d", ProcessHandle.current().pid() % 10000, n)
        val openId = "h7open$n" + System.nanoTime()
        post("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", """{"phone":"$phone"}""")
        post("api/v1/saas/qshare/anchor/app/login", """{"wxAuthCode":"wxauth_${openId}_n$n"}""")
        val data = post("api/v1/saas/qshare/anchor/app/register",
            """{"phone":"$phone","wxOpenId":"$openId","wxId":"wx$n","phoneCaptcha":"${server.lastCaptcha(phone)}"}""")
            .getAsJsonObject("data")
        return Anchor(data.get("anchorId").asLong, phone, data.get("token").asString)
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

    /** A plan of [anchor] created on the server directly, starting in an hour; returns its id. */
    fun createPlan(anchor: Anchor, title: String, extra: String = ""): Long {
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() + 3600000))
        val answer = post("api/v1/saas/qshare/live/anchor/createLive",
            """{"anchorId":${anchor.id},"title":"$title","desc":"d","cover":"c1","cover34":"c2","startTime":"$start","allQids":1$extra}""", anchor)
        return answer.getAsJsonObject("data").get("planId").asLong
    }

    /** The plan as the server describes it (the app's LiveEntity). */
    fun plan(anchor: Anchor, planId: Long): JsonObject =
        post("api/v1/saas/qshare/live/anchor/describeLive", """{"planId":$planId}""", anchor)
            .getAsJsonObject("data").getAsJsonObject("live")

    /** A small picture file, as the picture selector hands back a cropped cover. */
    fun picture(dir: File, name: String, width: Int, height: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0xF7452B); fillRect(0, 0, width / 2, height); dispose() }
        return File(dir, name).also { ImageIO.write(image, "png", it) }
    }

    /** A viewer's comment (kept on the server by audienceComment) pushed to the live [room] as the chat service passes it on. */
    fun pushComment(room: String, accountId: String, nickName: String, text: String) {
        val comment = JSONObject().put("qshareGroupId", room).put("qsharePrivateMsg", false)
            .put("personProfile", JSONObject().put("accountId", accountId).put("nickName", nickName))
            .put("msgElementList", JSONArray().put(JSONObject().put("MsgType", "TIMTextElem").put("MsgContent", JSONObject().put("Text", text))))
        ChatService.sendGroupSystemMessage(room, JSONObject().put("tipsType", "PERSON_MESSAGE").put("tipsMessage", comment.toString()).toString())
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
