package com.tencent.qshareanchor.live

import android.Manifest
import android.app.Dialog
import android.view.View
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.PlanServer
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.liveend.LiveEndActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job: the anchor goes live from the preview, pauses, resumes and ends on the end screen. */
@RunWith(RobolectricTestRunner::class)
class LivePreviewScreenTest {

    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.live_online_leave_confirm_tv).performClick()
    }

    @Test
    fun theAnchorGoesLivePausesResumesAndEnds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val anchor = PlanServer.login()
        val planId = PlanServer.createPlan(anchor, "Live")
        val plan = PlanServer.plan(anchor, planId)
        fun status() = PlanServer.plan(anchor, planId).get("liveStatus").asInt
        val entity = LivePreviewEntity(plan.get("startTime").asString, plan.get("liveStatus").asInt, planId,
            plan.get("imChatId")?.takeIf { !it.isJsonNull }?.asString ?: "", plan.get("cmdImChatId")?.takeIf { !it.isJsonNull }?.asString ?: "",
            plan.get("pushUrl")?.takeIf { !it.isJsonNull }?.asString ?: "")
        val controller = Robolectric.buildActivity(LivePreviewActivity::class.java,
            android.content.Intent(app, LivePreviewActivity::class.java).putExtra("livePreviewEntity", entity)).setup()
        val activity = controller.get()
        PlanServer.waitFor { activity.getmMLVBLiveRoom() != null }

        activity.findViewById<View>(R.id.live_preview_start_tv).performClick()
        PlanServer.waitFor { status() == 2 }
        // the countdown runs, then the stream starts
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        PlanServer.waitFor { activity.findViewById<View>(R.id.cl_live_online_view).visibility == View.VISIBLE }

        // leave -> pause (op 2)
        activity.findViewById<View>(R.id.live_online_close_iv).performClick()
        activity.findViewById<View>(R.id.live_online_leave_end_choice_leave_tv).performClick()
        confirm()
        PlanServer.waitFor { activity.findViewById<View>(R.id.live_online_continue_cl).visibility == View.VISIBLE }
        val paused = status()
        // resume (op 1)
        activity.findViewById<View>(R.id.live_online_continue_tv).performClick()
        confirm()
        PlanServer.waitFor { status() == 2 }
        assertEquals(4, paused)

        // end (canLiveBeFinished, op 4)
        activity.findViewById<View>(R.id.live_preview_back_iv).performClick()
        confirm()
        PlanServer.waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == LiveEndActivity::class.java.name }
        assertEquals(planId, shadowOf(app).nextStartedActivity.getLongExtra("planId", 0))
    }
}
