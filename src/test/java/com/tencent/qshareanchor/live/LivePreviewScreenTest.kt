/*
 * Runs LivePreviewActivity under Robolectric against PlanServer: each test logs an anchor in,
 * creates a plan, builds the preview entity from that plan's JSON and launches the activity with
 * it. The second test walks one live from start to end, and each step relies on the state the step
 * before left behind: the stream pushing, the chat joined, a dialog open. Server replies arrive
 * off the main thread, so every check polls with PlanServer.waitFor. Checks read both the views
 * and the plan's liveStatus as the server reports it.
 */
package com.tencent.qshareanchor.live

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.PlanServer
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.liveend.LiveEndActivity
import com.tencent.qshareanchor.pkrank.show.PKRankContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tencent.imsdk.v2.ChatService
import com.tencent.rtmp.TXLivePusher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job: the anchor goes live from the preview, pauses, resumes and ends the live. */
@RunWith(RobolectricTestRunner::class)
class LivePreviewScreenTest {

    /**
     * Clicks confirm on the most recently shown Dialog, so it must come right after the click that
     * opens that dialog; with no dialog shown, the cast of null to Dialog throws.
     */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.live_online_leave_confirm_tv).performClick()
    }

    /**
     * Builds the LivePreviewEntity the activity reads from the "livePreviewEntity" extra;
     * imChatId, cmdImChatId and pushUrl may be absent or JSON null on the plan, and each then
     * becomes an empty string. setup() takes the activity through create, start and resume before
     * it is returned.
     */
    private fun preview(anchor: PlanServer.Anchor, planId: Long): ActivityController<LivePreviewActivity> {
        val plan = PlanServer.plan(anchor, planId)
        val entity = LivePreviewEntity(plan.get("startTime").asString, plan.get("liveStatus").asInt, planId,
            plan.get("imChatId")?.takeIf { !it.isJsonNull }?.asString ?: "", plan.get("cmdImChatId")?.takeIf { !it.isJsonNull }?.asString ?: "",
            plan.get("pushUrl")?.takeIf { !it.isJsonNull }?.asString ?: "")
        return Robolectric.buildActivity(LivePreviewActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), LivePreviewActivity::class.java).putExtra("livePreviewEntity", entity)).setup()
    }

    @Test
    fun theMissingPermissionIsTheOneMarked() {
        // Only RECORD_AUDIO is granted, so the permission panel must stay up with the camera icon
        // shown and the audio icon hidden.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val anchor = PlanServer.login()
        val controller = preview(anchor, PlanServer.createPlan(anchor, "Live"))
        val activity = controller.get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.live_preview_check_permission_cl).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.live_online_permission_camera_iv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.live_online_permission_record_audio_iv).visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun theAnchorGoesLivePausesResumesAndEnds() {
        // Both permissions are granted so the permission panel does not block starting the live.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val anchor = PlanServer.login()
        val planId = PlanServer.createPlan(anchor, "Live")
        // Reads liveStatus from the server on each call, so it gives the plan's state at that
        // moment.
        fun status() = PlanServer.plan(anchor, planId).get("liveStatus").asInt
        val controller = preview(anchor, planId)
        val activity = controller.get()
        // Going through ViewModelProvider with the activity as owner gives the same
        // LiveGoodsViewModel instance the activity holds, so its LiveData show when the replies
        // have landed.
        val vm = androidx.lifecycle.ViewModelProvider(activity).get(LiveGoodsViewModel::class.java)
        // the preview is up once the plan's details and the chat signature are in
        PlanServer.waitFor { vm.liveOnlineDetails.value != null && vm.liveUserSig.value != null }

        activity.findViewById<View>(R.id.live_preview_start_tv).performClick()
        PlanServer.waitFor { vm.liveOnlineData.value != null }
        assertEquals(2, status())
        // the countdown runs, then the stream starts
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        PlanServer.waitFor { activity.findViewById<View>(R.id.cl_live_online_view).visibility == View.VISIBLE }
        // mLivePusher is private and is read by reflection; renaming that field breaks this test.
        val pusher = LivePreviewActivity::class.java.getDeclaredField("mLivePusher").apply { isAccessible = true }.get(activity) as TXLivePusher
        assertTrue(pusher.isPushing)
        // After going live, the anchor is the only member of the command chat group.
        assertEquals(setOf(anchor.id.toString()), ChatService.members(vm.liveOnlineData.value!!.cmdImChatId))

        // the server's room messages: a PK started in the live shows its icon; a draw shows the activity badge until cancelled
        val pk = activity.findViewById<View>(R.id.live_online_pk_rank_iv)
        assertEquals(View.GONE, pk.visibility)
        PlanServer.post("api/v1/saas/qshare/lottery/pkActivity/realTimeCreate", """{"planId":$planId,"activityName":"Cup","rankCategory":[1],
            "popularityPrize":[{"minRanking":1,"maxRanking":1,"prizeName":"Cup"}]}""", anchor)
        PlanServer.waitFor { pk.visibility == View.VISIBLE }
        pk.performClick()
        PlanServer.waitFor { activity.supportFragmentManager.fragments.any { it is PKRankContainerFragment } }
        val badge = activity.findViewById<View>(R.id.live_online_red_paper_red_cl)
        val draw = PlanServer.post("api/v1/saas/qshare/lottery/command/a/startCommandActivity",
            """{"planId":$planId,"duration":600,"prize":"Mug","num":1,"user":"VISITOR","way":"SHARE_ROOM"}""", anchor)
        PlanServer.waitFor { badge.visibility == View.VISIBLE }
        // The draw's activityId comes from the data of the reply to the start request.
        PlanServer.post("api/v1/saas/qshare/lottery/command/a/cancelCommandActivity", """{"activityId":"${draw["data"].asJsonObject["activityId"].asString}"}""", anchor)
        PlanServer.waitFor { badge.visibility == View.GONE }

        // two viewers' comments deleted in turn, each its own row
        listOf("one", "two", "three").forEach {
            // Each comment is stored on the server and also pushed into the chat group, so it
            // exists both for a reload and as a live message.
            PlanServer.server.audienceComment(planId, "u7", "Ann", it)
            PlanServer.pushComment(vm.liveOnlineData.value!!.imChatId!!, "u7", "Ann", it)
        }
        val comments = activity.findViewById<RecyclerView>(R.id.rv_live_online_comment)
        fun text(row: View) = row.findViewById<TextView>(R.id.live_online_comment_content_tv)?.text?.toString()
        // Only rows that have the comment content view count; others map to null and are dropped.
        fun rows() = comments.children.mapNotNull { text(it) }.toList()
        // Waits for the row, clicks it to open the "noSpeakDialog" fragment, presses its delete
        // item, confirms, then waits for the row to disappear.
        fun delete(comment: String) {
            PlanServer.waitFor { comment in rows() }
            comments.children.first { text(it) == comment }.performClick()
            PlanServer.waitFor { activity.supportFragmentManager.findFragmentByTag("noSpeakDialog")?.view != null }
            activity.supportFragmentManager.findFragmentByTag("noSpeakDialog")!!.requireView()
                .findViewById<View>(R.id.live_no_speak_dialog_delete_comment).performClick()
            confirm()
            PlanServer.waitFor { comment !in rows() }
        }
        // Expected row text is the nickname and the content joined by a full-width colon.
        delete("Ann：one")
        delete("Ann：two")
        assertEquals(listOf("Ann：three"), rows())

        // leave -> pause (op 2)
        activity.findViewById<View>(R.id.live_online_close_iv).performClick()
        // Chooses leave rather than end, so the live pauses and the continue panel is shown.
        activity.findViewById<View>(R.id.live_online_leave_end_choice_leave_tv).performClick()
        confirm()
        PlanServer.waitFor { activity.findViewById<View>(R.id.live_online_continue_cl).visibility == View.VISIBLE }
        // Taken before resuming, because resuming sets liveStatus back to 2.
        val paused = status()
        // resume (op 1)
        activity.findViewById<View>(R.id.live_online_continue_tv).performClick()
        confirm()
        // The resume runs the countdown again before the stream restarts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        PlanServer.waitFor { status() == 2 }
        assertEquals(4, paused)
        assertTrue(pusher.isPushing)

        // end (canLiveBeFinished, then op 4) lands on the live-end screen
        activity.findViewById<View>(R.id.live_online_close_iv).performClick()
        activity.findViewById<View>(R.id.live_online_leave_end_choice_end_tv).performClick()
        confirm()
        PlanServer.waitFor { status() == 3 }
        // nextStartedActivity returns the Intent the activity started, so the check is on the
        // target class, not on a running LiveEndActivity.
        PlanServer.waitFor { shadowOf(activity).nextStartedActivity?.component?.className == LiveEndActivity::class.java.name }
        controller.pause().stop().destroy() // leaves the chat, so no later test's room hears this one
    }
}
