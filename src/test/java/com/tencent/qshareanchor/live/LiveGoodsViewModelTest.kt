/*
 * Drives LiveGoodsViewModel directly against a new AppServer for each test, with its own OkHttp
 * helpers (post, ok) setting up data the way other screens would. start logs a fixed phone in
 * through captcha login and WeChat binding, keeps the token for those direct calls and stores it
 * in LoginManager so the view model's requests carry it too. Each test creates a plan, calls view
 * model methods and uses waitFor to see the LiveData and list changes that arrive from other
 * threads.
 */
package com.tencent.qshareanchor.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.live.widget.LiveNoSpeakManagerDialogFragment
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.utils.binding.PageState
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.AppServer

/**
 * The room's view model (LiveGoodsViewModel) against the server stand-in, as the push and assistant
 * screens drive it: the room's goods, the comment moderation, the text widget and the stream
 * operations, and what it does with the server's error codes.
 */
@RunWith(RobolectricTestRunner::class)
class LiveGoodsViewModelTest {
    /**
     * A new server per test, shut down by stop.
     */
    private lateinit var server: AppServer
    private val http = OkHttpClient()
    private var token = ""
    /**
     * JUnit makes one instance per test, so each test starts with its own view model.
     */
    private val vm = LiveGoodsViewModel()

    @Before
    fun start() {
        connectNetwork()
        server = AppServer.start(0)
        // The base address property is set before getApiInterface, so the API interface is built
        // against this server.
        System.setProperty(BaseUrlManager.BASE_URL_PROPERTY, server.baseUrl())
        getApiInterface()
        val phone = "13800000081"
        server.createAnchor(phone, "Anchor")
        ok("api/v1/saas/qshare/anchor/app/getPhoneCaptcha", "phone" to phone)
        val code = server.lastCaptcha(phone)
        // The captcha login answer holds both the token kept below and the registerToken that the
        // WeChat binding needs.
        val pending = post("api/v1/saas/qshare/anchor/app/login", "phone" to phone, "phoneCaptcha" to code)["data"].asJsonObject
        ok("api/v1/saas/qshare/anchor/app/bindWechat", "phone" to phone, "phoneCaptcha" to code,
            "registerToken" to pending["registerToken"].asString, "wxAuthCode" to "wxauth_open${phone}_1")
        token = pending["token"].asString
        LoginManager.setLoginData(LoginModel().apply { token = this@LiveGoodsViewModelTest.token; saasId = "70000001" })
    }

    @After
    fun stop() {
        System.clearProperty(BaseUrlManager.BASE_URL_PROPERTY)
        server.stop()
    }

    private fun post(path: String, vararg params: Pair<String, Any?>): JsonObject {
        val body = JsonObject()
        // Each pair becomes one JSON field through Gson, so numbers, strings, lists and maps nest
        // as JSON and a null value becomes JSON null.
        for ((k, v) in params) body.add(k, Gson().toJsonTree(v))
        val request = Request.Builder().url(server.baseUrl() + path).header("auth-token", token)
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
        // The answer is parsed whatever the HTTP status; callers check success themselves or go
        // through ok.
        http.newCall(request).execute().use { return Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }
    }

    /**
     * Fails the test with the path and the whole answer when success is false.
     */
    private fun ok(path: String, vararg params: Pair<String, Any?>) = post(path, *params).also { check(it["success"].asBoolean) { "$path: $it" } }

    /**
     * The shop's goods ids in the server's order; the first test uses three of them, so the shop
     * must hold at least three.
     */
    private fun shopGoods() = ok("api/v1/saas/qshare/live/anchor/listGoods")
        .getAsJsonObject("data").getAsJsonArray("goodsList").map { it.asJsonObject["spuId"].asLong }

    /**
     * The start time is the current time in milliseconds, and each good is sent as an object with
     * its spuId.
     */
    private fun plan(goods: List<Long>): Long = ok("api/v1/saas/qshare/live/anchor/createLive", "title" to "Live", "cover" to server.baseUrl() + "cos/c.png",
        "startTime" to System.currentTimeMillis(), "allQids" to 1, "goodsInfos" to goods.map { mapOf("spuId" to it) })["data"].asJsonObject["planId"].asLong

    /**
     * Idles the main looper, then checks done, sleeping 10 ms between tries, and fails after 10 s.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun theRoomsGoodsGoOnShelfArePinnedAndAdded() {
        val shop = shopGoods()
        val planId = plan(shop.take(2))
        vm.refreshData(planId)
        waitFor { vm.allGoodsList.size == 2 }
        // Both goods are still off the shelf after loading, so the off-shelf view lists both.
        vm.showOffShelf()
        assertEquals(2, vm.showGoodsList.size)
        val first = vm.showGoodsList[0]
        vm.onShelf(first)
        waitFor { vm.allGoodsList.any { it.spuId == first.spuId && it.status == 1 } }
        // sendTop gets the refreshed entry from allGoodsList, not the older showGoodsList copy.
        vm.sendTop(vm.allGoodsList.first { it.spuId == first.spuId })
        waitFor { vm.allGoodsList.any { it.spuId == first.spuId && it.status == 2 } }
        vm.onShelfAll()
        waitFor { vm.allGoodsList.none { it.status == 0 } }
        vm.showOnShelf()
        assertEquals(2, vm.showGoodsList.size)
        // the add-goods screen's result joins the room's goods
        vm.addGoods(listOf(LiveGoodsEntity(0, "", "70000001", shop[2], 0, "", isSelect = true)))
        waitFor { vm.allGoodsList.size == 3 }
    }

    @Test
    fun aCommentIsDeletedItsAuthorMutedForAYearAndUnmuted() {
        val planId = plan(emptyList())
        // Starting the stream (op 1) answers with the room's chat id, which the comment, delete
        // and mute calls need.
        val room = ok("api/v1/saas/qshare/live/anchor/streamOperator", "planId" to planId, "op" to 1)["data"].asJsonObject["imChatId"].asString
        server.audienceEnter(planId, "v1", "Viewer", 0)
        // audienceComment answers whether the server accepted the comment.
        assertTrue(server.audienceComment(planId, "v1", "Viewer", "hello"))
        assertTrue(server.audienceComment(planId, "v1", "Viewer", "spam"))
        vm.getLiveRoomComment(room)
        waitFor { vm.liveRoomCommentList.size == 2 }
        // The second comment is passed to delete and mute as its Gson JSON form.
        val spam = Gson().toJson(vm.liveRoomCommentList[1])
        vm.deleteLiveRoomComment(room, spam, "70000001")
        waitFor { vm.liveDeleteComment.value == true }
        // A year in seconds: 60 × 60 × 24 × 365 = 31,536,000.
        vm.mutePersonLiveRoom("v1", room, spam, 60L * 60 * 24 * 365)
        waitFor { vm.liveMuteComment.value == true }
        // While muted, the viewer's new comment is refused.
        assertTrue(!server.audienceComment(planId, "v1", "Viewer", "again"))
        // the room's mute list shows the author; unmuted there, they speak again
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LiveNoSpeakManagerDialogFragment.newInstance(room).show(live.supportFragmentManager, "mute")
        val list = { live.supportFragmentManager.findFragmentByTag("mute")!!.requireView().findViewById<RecyclerView>(R.id.live_no_speak_manager_rv) }
        waitFor { list().childCount == 1 }
        list().getChildAt(0).findViewById<View>(R.id.live_no_speak_manager_item_unmute_tv).performClick()
        // The unmute reaches the server asynchronously, so the comment is retried until the server
        // accepts it.
        waitFor { server.audienceComment(planId, "v1", "Viewer", "back") }
        vm.getLiveRoomComment(room)
        // After reloading, the room again holds two comments.
        waitFor { vm.liveRoomCommentList.size == 2 }
    }

    @Test
    fun theTextWidgetIsCreatedEditedAndDeleted() {
        val planId = plan(emptyList())
        vm.createLiveWidget(planId, 0, 1, "Title", "Content")
        waitFor { !vm.liveWidgetId.value.isNullOrEmpty() }
        val widgetId = vm.liveWidgetId.value!!.toLong()
        // The widget is moved to position 2 with new content, which the query below must report.
        vm.updateLiveWidget(planId, widgetId, 2, "Title", "New content")
        waitFor { vm.liveWidgetUpdate.value == true }
        vm.queryLiveWidget(listOf(planId))
        waitFor { vm.liveWidgetEntity.value != null }
        val widget = vm.liveWidgetEntity.value!!.widgets[0]
        assertEquals(listOf(2, "New content"), listOf(widget.pos, widget.content))
        vm.deleteLiveWidget(planId, listOf(widgetId))
        waitFor { vm.liveWidgetDelete.value == true }
    }

    @Test
    fun theServersRefusalsReachTheScreenAsTipsAndErrorPages() {
        val planId = plan(emptyList())
        vm.createLiveWidget(planId, 0, 1, "A", "one")
        waitFor { !vm.liveWidgetId.value.isNullOrEmpty() }
        // a second widget is refused (one per live): the id stays, the anchor is told why
        vm.createLiveWidget(planId, 0, 1, "B", "two")
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.startsWith("创建直播挂件失败") == true }
        // goods of a plan that does not exist: the panel shows the error
        vm.refreshData(999999)
        waitFor { vm.pageState.value is PageState.Error }
        // starting a plan twice: the first start stands, the second gives no new data
        vm.fetchLiveOnlineData(planId, 1, 3)
        waitFor { vm.liveOnlineData.value != null }
        val first = vm.liveOnlineData.value
        val tips = ShadowToast.shownToastCount()
        // The second call for the same plan only raises a new toast; the identity check shows the
        // LiveData still holds the first answer's object.
        vm.fetchLiveOnlineData(planId, 1, 3)
        waitFor { ShadowToast.shownToastCount() > tips }
        assertTrue(first === vm.liveOnlineData.value)
    }
}
