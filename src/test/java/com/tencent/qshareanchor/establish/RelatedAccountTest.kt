/*
 * Drives the related-account picker screen against the server, logged in as a newly registered
 * anchor from PlanServer, and checks the result intent the screen returns. Each test first waits
 * until the screen's view model holds the six accounts a new anchor gets on the server. It then
 * clicks views, idling the main looper through PlanServer.waitFor, and reads the all flag, the
 * member total, the exclusions or the chosen level from the result intent.
 */
package com.tencent.qshareanchor.establish

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.account.RelatedAccountComptActivity
import com.tencent.qshareanchor.establish.account.RelatedAccountViewModel
import com.tencent.qshareanchor.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job: choose the accounts a plan is pushed to (all with exclusions, or a whole level). */
@RunWith(RobolectricTestRunner::class)
class RelatedAccountTest {

    /**
     * Set by open, so the assertions can compare the result intent with the rows the view model
     * holds.
     */
    private lateinit var accounts: RelatedAccountViewModel

    private fun open(): RelatedAccountComptActivity {
        val me = PlanServer.login()
        val activity = Robolectric.buildActivity(RelatedAccountComptActivity::class.java,
            Intent().putExtra("params_anchor_id", me.id.toString())).setup().get()
        // The view model is scoped to the screen's first fragment, so asking the same owner
        // returns the instance the screen is using.
        accounts = ViewModelProvider(activity.supportFragmentManager.fragments[0]).get(RelatedAccountViewModel::class.java)
        // The accounts arrive from other threads; waiting for all six keeps the clicks below from
        // acting on a partial list.
        PlanServer.waitFor { accounts.dataObserverable.size == 6 }
        return activity
    }

    @Test
    fun allAccountsButOneArePicked() {
        val activity = open()
        activity.findViewById<View>(R.id.relatedAllCb).performClick()
        // Ticking all, then unticking the second checkbox row, leaves exactly one exclusion; the
        // wait makes sure at least two rows exist to click.
        PlanServer.waitFor { rows(activity, R.id.related_account_cb).size >= 2 }
        rows(activity, R.id.related_account_cb)[1].performClick()
        activity.findViewById<View>(R.id.relatedConfirmTv).performClick()

        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("isAllSelect", false))
        // Six accounts less the one unticked row gives 5.
        assertEquals(5L, result.getLongExtra("totalMember", 0))
        // The excluded accounts must match, in order, the rows the view model holds as unselected.
        assertEquals(accounts.dataObserverable.filter { !it.isSelect }.map { it.userInfo.qid },
            result.getParcelableArrayListExtra<UserInfo>("excludeMember")!!.map { it.qid })
    }

    @Test
    fun aWholeLevelIsPicked() {
        val activity = open()
        activity.findViewById<View>(R.id.related_account_filter).performClick()
        // The level filter opens as a popup window, so its views are searched in the application's
        // latest popup rather than in the activity.
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        fun level(name: String) = ArrayList<View>().also { filter.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        PlanServer.waitFor { level("Lv.2") != null }
        level("Lv.2")!!.performClick()
        filter.findViewById<View>(R.id.related_account_filter_reset).performClick()
        // A level is picked and then the filter is reset, and the wait checks that the reset
        // cleared it, before the level is picked again for real.
        PlanServer.waitFor { !level("Lv.2")!!.isSelected }
        level("Lv.2")!!.performClick()
        filter.findViewById<View>(R.id.related_account_filter_confirm).performClick()
        // Confirming the filter reloads the list with only that level's two accounts.
        PlanServer.waitFor { accounts.dataObserverable.size == 2 }
        activity.findViewById<View>(R.id.relatedAllCb).performClick()
        activity.findViewById<View>(R.id.relatedConfirmTv).performClick()

        val result = shadowOf(activity).resultIntent
        assertFalse(result.getBooleanExtra("isAllSelect", true))
        assertEquals(listOf(2), result.getIntegerArrayListExtra("qidGroups"))
        // the level's two accounts and the anchor's own default account
        assertEquals(3L, result.getLongExtra("totalMember", 0))
    }

    @Test
    fun theAccountsComeBackWhenTheScreenIsRecreated() {
        val me = PlanServer.login()
        val controller = Robolectric.buildActivity(RelatedAccountComptActivity::class.java,
            Intent().putExtra("params_anchor_id", me.id.toString())).setup()
        // After recreation the view model is fetched again from the new fragment, and it must
        // still reach six accounts.
        controller.recreate()
        val again = ViewModelProvider(controller.get().supportFragmentManager.fragments[0]).get(RelatedAccountViewModel::class.java)
        PlanServer.waitFor { again.dataObserverable.size == 6 }
    }
}
