/*
 * Covers editing an existing plan. openLoaded creates a plan on the test server, opens the
 * creation screen in edit mode, and waits until the plan's title has loaded. The first test checks
 * the account count, the read-only list of pushed accounts, and that toggling the comment switch
 * is saved on the server. The second test cancels the plan on the server first and checks that
 * saving fails with the server's message and the screen stays open.
 */
package com.tencent.qshareanchor.establish

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.widget.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: edit an existing plan (loaded from the server, changed, saved). */
@RunWith(RobolectricTestRunner::class)
class EditLivePlanTest {

    /**
     * Waits for the title "Evening live", so callers must create the plan with that title.
     */
    private fun openLoaded(me: PlanServer.Anchor, planId: Long): CreateLiveActivity {
        val activity = Robolectric.buildActivity(CreateLiveActivity::class.java, Intent()
            .putExtra("params_saas_id", 70000001L).putExtra("params_anchor_id", me.id)
            .putExtra("params_plan_id", planId).putExtra("params_edit", true)).setup().get()
        val viewModel = ViewModelProvider(activity).get(CreateLiveViewModel::class.java)
        PlanServer.waitFor { viewModel.nameLiveData.value == "Evening live" }
        return activity
    }

    @Test
    fun thePlanIsLoadedChangedAndSaved() {
        val me = PlanServer.login()
        val planId = PlanServer.createPlan(me, "Evening live")
        val activity = openLoaded(me, planId)
        // The member count shows all six accounts of the plan.
        assertEquals(String.format(activity.getString(R.string.establish_live_member_tip), "6"),
            activity.findViewById<TextView>(R.id.create_live_member_count).text.toString())

        // the accounts it is pushed to are only shown now
        activity.findViewById<View>(R.id.create_live_push_qshare).performClick()
        // In edit mode the push entry opens this display screen, which has its own view model.
        val pushed = Robolectric.buildActivity(ShowLivePushAccountActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val accounts = ViewModelProvider(pushed).get(CreateLiveViewModel::class.java)
        PlanServer.waitFor { accounts.showAccountData.size == 6 }

        activity.findViewById<SwitchButton>(R.id.create_live_advance_comment).performClick()
        activity.findViewById<View>(R.id.tv_create_live).performClick()
        PlanServer.waitFor { activity.isFinishing }
        // The toggled switch must reach the server as closeComment 1.
        assertEquals(1, PlanServer.plan(me, planId).get("closeComment").asInt)
    }

    @Test
    fun aPlanCancelledMeanwhileIsNotSavedAndTheServersReasonIsShown() {
        val me = PlanServer.login()
        val planId = PlanServer.createPlan(me, "Evening live")
        val activity = openLoaded(me, planId)
        // Changes the plan directly on the server, so the loaded screen now holds a plan the
        // server has since cancelled.
        PlanServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"planId":$planId,"op":5}""", me)

        activity.findViewById<View>(R.id.tv_create_live).performClick()
        // Waits for the server's refusal message to appear as the tip.
        PlanServer.waitFor { lastTip() == "an ended or cancelled plan cannot be edited" }
        // A refused save leaves the screen open.
        assertFalse(activity.isFinishing)
    }
}
