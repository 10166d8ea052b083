/*
 * Shows LiveActivityDialog in a bare FragmentActivity and records what it reports through
 * setActivityClickCall. One test clicks an item and checks both the reported type and that the
 * sheet closed; the other opens a training sheet and checks the activities are hidden and the tip
 * is shown.
 */
package com.tencent.qshareanchor.live.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.model.LiveActivityDialogClickType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live's activity sheet: each item hands its job to the live screen; a training offers none. */
@RunWith(RobolectricTestRunner::class)
class LiveActivityDialogTest {
    /**
     * showNow attaches the sheet synchronously, so requireView() works right after it returns.
     */
    private fun open(isTraining: Boolean, picked: MutableList<LiveActivityDialogClickType>): LiveActivityDialog {
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = LiveActivityDialog.newInstance(isTraining)
        sheet.setActivityClickCall { picked.add(it) }
        sheet.showNow(live.supportFragmentManager, "sheet")
        return sheet
    }

    @Test
    fun anItemClosesTheSheetAndStartsItsJob() {
        val picked = mutableListOf<LiveActivityDialogClickType>()
        val sheet = open(false, picked)
        sheet.requireView().findViewById<View>(R.id.live_online_activity_red_paper_cl).performClick()
        assertEquals(listOf(LiveActivityDialogClickType.LUCKY), picked)
        // Passes if the sheet is no longer added or its dialog is no longer showing.
        assertFalse(sheet.isAdded && sheet.dialog?.isShowing == true)
    }

    @Test
    fun aTrainingHidesTheActivities() {
        val sheet = open(true, mutableListOf())
        // The group is made INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, sheet.requireView().findViewById<View>(R.id.live_online_activity_group_cl).visibility)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.live_training_activity_tips_tv).visibility)
    }
}
