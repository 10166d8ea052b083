/*
 * Covers the list of all plans for an anchor. open logs in, creates two plans on the test server,
 * and shows them. A test cancels one through the row menu and confirm dialog, checking the list
 * and the plan's server status. Another test opens one for editing and checks the started intent.
 * Rows are found by the id of an icon inside each row.
 */
package com.tencent.qshareanchor.control

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel
import com.tencent.qshareanchor.establish.CreateLiveActivity
import com.tencent.qshareanchor.establish.PlanServer
import com.tencent.qshareanchor.establish.rows
import com.tencent.qshareanchor.home.HomeLiveMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job: manage all plans (the paged list, cancel a plan, go to edit). */
@RunWith(RobolectricTestRunner::class)
class LiveManagerTest {

    /**
     * Set by open. Tests must call open before using me or plans.
     */
    private lateinit var me: PlanServer.Anchor
    private lateinit var plans: LiveManagerViewModel

    /**
     * The anchor id extra selects whose plans are listed.
     */
    private fun open(): LiveManagerActivity {
        me = PlanServer.login()
        PlanServer.createPlan(me, "Morning live")
        PlanServer.createPlan(me, "Noon live")
        val activity = Robolectric.buildActivity(LiveManagerActivity::class.java,
            Intent().putExtra("params_anchor_id", me.id)).setup().get()
        plans = ViewModelProvider(activity).get(LiveManagerViewModel::class.java)
        // Waits until both plans are in the view model and both rows are on screen.
        PlanServer.waitFor { plans.obserList.size == 2 && rows(activity, R.id.live_menu_iv).size == 2 }
        return activity
    }

    @Test
    fun aPlanIsCancelledFromItsMenu() {
        val activity = open()
        val first = plans.obserList[0]
        // rows returns the parent of each menu icon, so the icon is looked up again inside it to
        // click it.
        rows(activity, R.id.live_menu_iv)[0].findViewById<View>(R.id.live_menu_iv).performClick()
        // The menu fragment is tagged with its class's simple name.
        PlanServer.waitFor { activity.supportFragmentManager.findFragmentByTag(HomeLiveMenuDialog::class.java.simpleName) != null }
        val menu = activity.supportFragmentManager.findFragmentByTag(HomeLiveMenuDialog::class.java.simpleName) as DialogFragment
        menu.requireView().findViewById<View>(R.id.live_menu_room_cancel).performClick()
        // Confirms in the message dialog that the cancel action opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.message_dialog_confirm_tv).performClick()

        // The cancelled plan leaves the list, and the server-side liveStatus is then read for that
        // planId.
        PlanServer.waitFor { plans.obserList.size == 1 }
        assertEquals(5, PlanServer.plan(me, first.planId).get("liveStatus").asInt)
    }

    @Test
    fun theEditIconOpensThePlanForEditing() {
        val activity = open()
        // Uses the second row's edit icon.
        rows(activity, R.id.iv_live_edit)[1].findViewById<View>(R.id.iv_live_edit).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CreateLiveActivity::class.java.name, edit.component!!.className)
        // The edit intent must carry the plan id of that same row and the edit flag.
        assertEquals(plans.obserList[1].planId, edit.getLongExtra("params_plan_id", 0))
        assertTrue(edit.getBooleanExtra("params_edit", false))
    }
}
