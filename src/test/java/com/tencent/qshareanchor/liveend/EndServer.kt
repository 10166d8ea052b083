package com.tencent.qshareanchor.liveend

import android.os.Looper
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.connectNetwork
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.network.getApiInterface
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.AppServer

/**
 * The server stand-in with a logged-in anchor, for the tests of the jobs after a live (end summary,
 * replay, history, statistics, prize records). What the tests arrange (an anchor, plans that ran,
 * their audience) is sent straight over HTTP, as the anchor's other device and the viewers would.
 */
class EndServer {
    val server: AppServer = AppServer.start(0)
    private val http = OkHttpClient()
    var token = ""
    var anchorId = 0L

    init {
        System.setProperty(BaseUrlManager.BASE_URL_PROPERTY, server.baseUrl())
        getApiInterface()
        connectNetwork()
    }

    fun stop() {
        System.clearProperty(BaseUrlManager.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Posts to the server; returns the whole answer (success, code, msg, data). */
    fun post(path: String, vararg params: Pair<String, Any?>): JsonObject {
        val body = JsonObject()
        for ((k, v) in params) body.add(k, Gson().toJsonTree(v))
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("auth-token", token)
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
            .build()
        http.newCall(request).execute().use {
            return Gson().fromJson(it.body()!!.string(), JsonObject::class.java)
        }
    }

    fun ok(path: String, vararg params: Pair<String, Any?>): JsonObject {
        val answer = post(path, *params)
        check(answer["success"].asBoolean) { "$path: $answer" }
        return answer
    }

    private val sessions = HashMap<String, Pair<String, Long>>()

    /**
     * The anchor of [phone] logged in; the app holds the login. The first time the anchor is
     * registered by phone, binds WeChat and logs in.
     */
    fun login(phone: String = "13800000001"): EndServer {
        val session = sessions.getOrPut(phone) {
            val id = server.createAnchor(phone, "Anchor $phone")
            ok("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", "phone" to phone)
            val code = server.lastCaptcha(phone)
            // The first login asks to bind WeChat; binding it activates the session of that answer.
            val pending = post("api/v1/saas/qshare/anchor/app/login", "phone" to phone, "phoneCaptcha" to code)["data"].asJsonObject
            ok("api/v1/saas/qshare/anchor/app/bindWechat", "phone" to phone, "phoneCaptcha" to code,
                "registerToken" to pending["registerToken"].asString, "wxAuthCode" to "wxauth_open$phone" + "_1")
            Pair(pending["token"].asString, id)
        }
        token = session.first
        anchorId = session.second
        LoginManager.setLoginData(LoginModel().apply {
            token = session.first
            anchorId = session.second.toString()
        })
        return this
    }

    /** A plan pushed to all the anchor's related accounts; returns its id. */
    fun plan(title: String, vararg more: Pair<String, Any?>): Long =
        ok("api/v1/saas/qshare/live/anchor/createLive", "title" to title, "cover" to server.baseUrl() + "cos/cover.png",
            "startTime" to System.currentTimeMillis(), "allQids" to 1, *more)["data"].asJsonObject["planId"].asLong

    fun stream(planId: Long, op: Int) = ok("api/v1/saas/qshare/live/anchor/streamOperator", "planId" to planId, "op" to op)

    /** A plan with [goods] of the shop's goods that went live, had [viewers] viewers who each liked it once, and ended. */
    fun endedPlan(title: String, viewers: Int = 0, goods: Int = 0, pkId: Long = 0, subAnchorPhone: String = "",
                  duringLive: (Long) -> Unit = {}): Long {
        val spuIds = ok("api/v1/saas/qshare/live/anchor/listGoods").getAsJsonObject("data").getAsJsonArray("goodsList")
            .take(goods).map { mapOf("spuId" to it.asJsonObject["spuId"].asLong) }
        val planId = plan(title, "pkActivityId" to pkId, "goodsInfos" to spuIds, "subAnchorPhone" to subAnchorPhone)
        stream(planId, 1)
        for (i in 1..viewers) {
            server.audienceEnter(planId, "viewer$i", "Viewer $i", 0)
            server.audienceLike(planId, "viewer$i")
        }
        duringLive(planId)
        stream(planId, 4)
        return planId
    }

    /** The related accounts a plan was pushed to. */
    fun qids(planId: Long): List<Long> =
        ok("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanQShareList", "planId" to planId, "pageSize" to 100)
            .getAsJsonObject("data").getAsJsonArray("qshareList").map { it.asJsonObject["qid"].asLong }

    /** A PK activity ranking popularity whose first place wins [prize]; returns its id. */
    fun pk(prize: String): Long =
        ok("api/v1/saas/qshare/lottery/pkActivity/create", "activityName" to "PK", "rankCategory" to listOf(1),
            "popularityPrize" to listOf(mapOf("minRanking" to 1, "maxRanking" to 1, "prizeName" to prize)))
            .getAsJsonObject("data")["pkId"].asLong

    companion object {
        /** Runs the main looper until [done] holds (requests run on other threads), at most 10 s. */
        fun waitFor(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
            }
        }

        /** The text of the last tip the app showed (TipsToast). */
        fun lastTip(): String? =
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.toString()
    }
}
