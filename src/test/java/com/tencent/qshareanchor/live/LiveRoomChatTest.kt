/*
 * Joins MLVBLiveRoom as an anchor, with the screen's MLVBLiveRoomListener whose callbacks append
 * to plain lists, then sends into the room through ChatService and checks what reached each list.
 * Callbacks land only after idle() runs the main looper, so every send is followed by idle(). The
 * room is a shared instance, so it is logged out and destroyed after each test.
 */
package com.tencent.qshareanchor.live

import android.os.Looper
import com.tencent.imsdk.v2.ChatService
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity
import com.tencent.qshareanchor.live.listenner.MLVBLiveRoomListener
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener
import com.tencent.qshareanchor.liveroom.MLVBLiveRoom
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The room chat as the push screen joins it (MLVBLiveRoom over the chat service stand-in), with the
 * screen's MLVBLiveRoomListener: what is said in the room and what the server sends to it reach the
 * screen's notice, comment, counter and barrage listeners.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomChatTest {
    /**
     * A process-wide shared instance, unlike the lists below, which are new for each test; hence
     * the teardown in leave().
     */
    private val room = MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication())
    private val notices = ArrayList<Pair<String, Int>>()
    private val comments = ArrayList<LiveOnlineCommentEntity>()
    private val counters = ArrayList<List<String>>()
    private val actions = ArrayList<LiveRoomPersonActionEntity>()
    private val errors = ArrayList<Int>()

    /**
     * Logs out, drops the shared instance and runs the looper, so the next test starts with a
     * fresh room and no queued callbacks.
     */
    @After
    fun leave() {
        room.logout()
        MLVBLiveRoom.destroySharedInstance()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Counters are stored in the order watch, like, online, state; the last three callbacks ignore
     * their events.
     */
    private fun listen() = room.setListener(MLVBLiveRoomListener(RuntimeEnvironment.getApplication(), room,
        { watch, like, online, state -> counters.add(listOf(watch, like, online, state)) },
        { entity, type -> notices.add(entity.content to type) },
        { entity, _ -> comments.add(entity) },
        { actions.add(it) }, {}, {}, {}))

    /**
     * Returns true only if onSuccess ran while idle() drained the looper; a refusal adds its code
     * to errors.
     */
    private fun login(sdkAppId: Long): Boolean {
        var ok = false
        room.login(LoginInfo().apply {
            sdkAppID = sdkAppId; userID = "1001"; userSig = "sig-1001"; userName = "主播一号"; userType = 1
        }, object : IMLVBLiveRoomListener.LoginCallback {
            override fun onSuccess() { ok = true }
            override fun onError(errCode: Int, errInfo: String) { errors.add(errCode) }
        })
        idle()
        return ok
    }

    /**
     * The command group id is the room id with a "cmd-" prefix; returns the id from onSuccess, or
     * null on error.
     */
    private fun createRoom(roomId: String): String? {
        var joined: String? = null
        room.createRoom(1, roomId, "cmd-$roomId", "主播一号", object : IMLVBLiveRoomListener.CreateRoomCallback {
            override fun onSuccess(roomID: String) { joined = roomID }
            override fun onError(errCode: Int, errInfo: String) { errors.add(errCode) }
        })
        idle()
        return joined
    }

    @Test
    fun theAnchorsRoomHearsItsNoticesCommentsCountersAndActions() {
        listen()
        assertTrue(login(1400000001))
        assertEquals("im-1", createRoom("im-1"))
        assertEquals(setOf("1001"), ChatService.members("cmd-im-1"))

        // the anchor's notice goes to the command group and comes back as a type-1 notice
        room.sendRoomTextMsg(1, "欢迎来到直播间", "cmd-im-1") {}
        idle()
        assertEquals(listOf("欢迎来到直播间" to 1), notices)

        // the server passes on a viewer's comment, the room's counters and a viewer entering
        val comment = JSONObject().put("qshareGroupId", "im-1").put("qsharePrivateMsg", false)
            .put("personProfile", JSONObject().put("accountId", "u7").put("nickName", "小王"))
            .put("msgElementList", org.json.JSONArray().put(JSONObject().put("MsgType", "TIMTextElem")
                .put("MsgContent", JSONObject().put("Text", "主播好"))))
        // The comment JSON is serialised and carried as a string inside tipsMessage, nested one
        // level.
        ChatService.sendGroupSystemMessage("im-1", JSONObject().put("tipsType", "PERSON_MESSAGE").put("tipsMessage", comment.toString()).toString())
        // A message with counters and no tipsType reaches the counter callback; the state field is
        // absent and arrives as "".
        ChatService.sendGroupSystemMessage("im-1", JSONObject().put("watchNum", "12").put("likeNum", "3").put("onlineNum", "5").toString())
        ChatService.sendGroupSystemMessage("im-1", JSONObject().put("tipsType", "CLIENT_ACTION")
            .put("tipsMessage", JSONObject().put("type", 1).put("nick", "小李").put("ext", "").toString()).toString())
        idle()
        // A viewer comment passed on by the server arrives with commentType 3.
        assertEquals(listOf(Triple("小王", "主播好", 3)), comments.map { Triple(it.useName, it.content, it.commentType) })
        assertEquals("u7", comments[0].accountId)
        assertEquals(listOf(listOf("12", "3", "5", "")), counters)
        assertEquals(listOf(1 to "小李"), actions.map { it.type to it.nick })
    }

    @Test
    fun aRoomIsRefusedWithoutAnAppIdOrARoomId() {
        listen()
        // App id 0 is refused and adds -1 to errors; the next login succeeds, so the refusal
        // leaves nothing that blocks it.
        assertTrue(!login(0))
        assertTrue(login(1400000001))
        assertEquals(null, createRoom(""))
        // Errors in call order: -1 from the login with app id 0, 6017 from the empty room id.
        assertEquals(listOf(-1, 6017), errors)
        // nothing said in a room the anchor is not in reaches the screen
        room.sendRoomTextMsg(1, "hello", "cmd-other") {}
        idle()
        assertTrue(notices.isEmpty())
    }
}
