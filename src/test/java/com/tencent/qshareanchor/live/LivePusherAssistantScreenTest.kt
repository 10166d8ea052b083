package com.tencent.qshareanchor.live

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.ChatService
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.PlanServer
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: the assistant joins another anchor's live plan: the stream plays and the room's comments arrive. */
@RunWith(RobolectricTestRunner::class)
class LivePusherAssistantScreenTest {

    @Test
    fun theAssistantPlaysTheLiveAndHearsTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val assistant = PlanServer.register()
        val anchor = PlanServer.register()
        val planId = PlanServer.createPlan(anchor, "Live", ",\"subAnchorPhone\":\"${assistant.phone}\"")
        val live = PlanServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"planId":$planId,"op":1}""", anchor)
            .getAsJsonObject("data")
        val plan = PlanServer.plan(anchor, planId)
        val room = live.get("imChatId").asString
        PlanServer.server.audienceComment(planId, "u7", "小王", "主播好")
        LoginManager.setLoginData(LoginModel().apply { token = assistant.token; anchorId = assistant.id.toString(); saasId = "70000001" })
        // as the home screen builds it for a sub-anchor: the plan's pull URL
        val entity = LivePreviewEntity(live.get("startTime").asString, 2, planId, room,
            live.get("cmdImChatId").asString, plan.get("pullUrl").asString)
        val activity = Robolectric.buildActivity(LivePusherAssistantActivity::class.java,
            Intent(app, LivePusherAssistantActivity::class.java).putExtra("liveEntity", entity)).setup().get()

        PlanServer.waitFor { activity.mIsPlaying && ChatService.members(room) == setOf(assistant.id.toString()) }
        // once it plays, a details reply neither restarts the stream nor asks for the details again
        var replies = 0
        activity.viewModel.liveOnlineDetails.observe(activity) { replies++ }
        val second = System.currentTimeMillis() + 1000
        PlanServer.waitFor { System.currentTimeMillis() > second }
        assertTrue(replies <= 2)
        // the room's own load shows the comment made before it opened; a later one (kept on the server
        // as it is pushed) comes through the chat service
        PlanServer.waitFor { activity.mCommentList.any { it.content == "主播好" } }
        PlanServer.server.audienceComment(planId, "u8", "小李", "来了")
        PlanServer.pushComment(room, "u8", "小李", "来了")
        PlanServer.waitFor { activity.mCommentList.any { it.content == "来了" } }
        assertEquals("小李", activity.mCommentList.last().useName)
        assertEquals(activity.mCommentList.size, activity.findViewById<RecyclerView>(R.id.live_online_comment_rv).adapter!!.itemCount)
        // ... and shows on the screen
        val comments = activity.findViewById<RecyclerView>(R.id.live_online_comment_rv)
        PlanServer.waitFor { (0 until comments.childCount).any { comments.getChildAt(it).findViewById<TextView>(R.id.live_online_comment_content_tv)?.text?.contains("来了") == true } }
    }
}
