/*
 * Checks the past-plans screen against EndServer. Each test logs in, has plans ended on the
 * server, opens LiveHistoryActivity the way home starts it, and waits until the view model's list
 * holds those plans. clickOn calls the activity's item-child click handler directly with a view
 * that carries the wanted id. Results are read from started intents, dialogs, tips and the
 * server's own list.
 */
package com.tencent.qshareanchor.history

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.liveend.EndServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.liveend.LiveEndReplayActivity
import com.tencent.qshareanchor.statistical.LiveSingleDataStatisticalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The past plans: listed, opened (statistics, replay) and deleted. */
@RunWith(RobolectricTestRunner::class)
class LiveHistoryTest {
    /**
     * JUnit makes one instance per test, so each test gets its own EndServer, which stop shuts
     * down afterwards.
     */
    private val end = EndServer()

    @After
    fun stop() = end.stop()

    /** Opened as home opens it. */
    private fun open(anchorId: Long): LiveHistoryActivity {
        val home = Robolectric.buildActivity(Activity::class.java).get()
        // A plain activity plays the home screen; the intent that startActivity records on it
        // builds the history screen, so the screen gets exactly the extras startActivity puts in.
        LiveHistoryActivity.startActivity(home, anchorId)
        return Robolectric.buildActivity(LiveHistoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun clickOn(activity: LiveHistoryActivity, position: Int, id: Int) {
        // The item comes from the view model's list at the same position, so the list must already
        // be long enough.
        val item = activity.getViewmodel().obserList[position]
        // The handler gets a new View that carries only the id, so what happens depends only on
        // the id passed here and no row has to be laid out.
        activity.onItemChildClick(View(activity).apply { this.id = id }, position, item)
    }

    @Test
    fun pastPlansOpenTheirFiguresAndOneIsDeleted() {
        end.login()
        val first = end.endedPlan("First")
        val second = end.endedPlan("Second")
        val activity = open(end.anchorId)
        val list = activity.getViewmodel().obserList

        waitFor { list.size == 2 }
        assertEquals(setOf(first, second), list.map { it.planId }.toSet())
        // Row 1 is deleted below, so this first plan is the one that must remain.
        val kept = list[0].planId

        clickOn(activity, 0, R.id.live_history_item_info)
        assertEquals(LiveSingleDataStatisticalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        clickOn(activity, 0, R.id.live_history_item_playback)
        assertEquals(LiveEndReplayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Deleting asks first; the plan goes once the server has removed it.
        clickOn(activity, 1, R.id.live_history_item_delete_tv)
        // Deleting asks for confirmation first; clicking the dialog's confirm view is what sends
        // the request.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.live_online_leave_confirm_tv).performClick()
        waitFor { list.size == 1 }
        assertEquals(kept, list[0].planId)
        // Asking the server's list confirms that it, too, holds one plan.
        assertEquals(1, end.ok("api/v1/saas/qshare/live/anchor/listLive", "type" to 2)
            .getAsJsonObject("data").getAsJsonArray("videoList").size())
    }

    @Test
    fun aPlanIAssistedCannotBeDeleted() {
        // Anchor 3 logs in to get its id, anchor 2 ends a plan with 3 as its sub-anchor, and 3
        // logs in again so the app acts as the assistant.
        val assistant = end.login("13800000003").anchorId
        end.login("13800000002").endedPlan("Assisted", subAnchorPhone = "13800000003")
        end.login("13800000003")
        val activity = open(assistant)
        val list = activity.getViewmodel().obserList
        waitFor { list.size == 1 }

        // The count of shown dialogs is taken before the click, to prove no confirmation dialog
        // opened.
        val dialogs = ShadowDialog.getShownDialogs().size
        clickOn(activity, 0, R.id.live_history_item_delete_tv)

        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(activity.getString(R.string.live_history_delete_failed), EndServer.lastTip())
        // The row stays because the delete was refused.
        assertEquals(1, list.size)
    }
}
