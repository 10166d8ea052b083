/*
 * Tests the prize records against EndServer. Each test ends a PK live in which one fan entered
 * through the anchor's first account, so that account is owed one prize. openRecords goes through
 * the plans list, which must hold only that plan, into its records. Award, search and the
 * no-selection case are checked both in the view model and by reading the record's status back
 * from queryPlanRecords.
 */
package com.tencent.qshareanchor.act.record

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel
import com.tencent.qshareanchor.act.record.viewmodel.ActRecordViewModel
import com.tencent.qshareanchor.liveend.EndServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.utils.binding.PageState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prize records: the plans that gave prizes, a plan's award records and their batch award. */
@RunWith(RobolectricTestRunner::class)
class PrizeRecordsTest {
    /**
     * A fresh logged-in server for each test instance.
     */
    private val end = EndServer().login()

    /**
     * Stops the server after every test.
     */
    @After
    fun stop() = end.stop()

    /** A PK live whose popularity winner (the account a fan came through) is owed a prize. */
    private fun prizeLive(): Long = end.endedPlan("Prizes", pkId = end.pk("Cup")) { planId ->
        end.server.audienceEnter(planId, "fan", "Fan", end.qids(planId)[0])
    }

    /**
     * Reads the status of the plan's first reward record, the only one here.
     */
    private fun serverStatus(planId: Long): Int =
        end.ok("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords", "planId" to planId)
            .getAsJsonObject("data").getAsJsonArray("rewardDetailDTOList")[0].asJsonObject["status"].asInt

    private fun openRecords(planId: Long): ActRecordActivity {
        val plans = Robolectric.buildActivity(ActPlansActivity::class.java).setup().get()
        val vm = ViewModelProvider(plans).get(ActPlansViewModel::class.java)
        // Exactly one plan is listed, the one made by prizeLive.
        waitFor { vm.dataObserverable.size == 1 }
        assertEquals(planId, vm.dataObserverable[0].planId)
        plans.onItemClick(View(plans), 0, vm.dataObserverable[0])
        // Clicking the plan starts the records screen, which is built from that intent.
        return Robolectric.buildActivity(ActRecordActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
    }

    @Test
    fun theWinnersOfAPlanAreAwardedTogether() {
        val planId = prizeLive()
        val records = openRecords(planId)
        val vm = ViewModelProvider(records).get(ActRecordViewModel::class.java)
        // The rank tab comes first.
        waitFor { vm.dataObserverable.size == 1 }
        assertEquals("Cup", vm.dataObserverable[0].prizeName)

        // Selecting all, then confirming, awards every awardable record in one request.
        records.findViewById<View>(R.id.prize_record_all_cb).performClick()
        records.findViewById<View>(R.id.prize_record_confirm_tv).performClick()

        // Status 4 appears locally and on the server after the award; the tip counts one award.
        waitFor { vm.dataObserverable[0].status == 4 }
        assertEquals(4, serverStatus(planId))
        assertEquals(records.getString(R.string.prize_award_x_success, 1), EndServer.lastTip())
    }

    @Test
    fun aPlansRecordsAreSearchedByTheWinnersId() {
        val planId = prizeLive()
        val winner = end.qids(planId)[0]
        val records = openRecords(planId)
        waitFor { ViewModelProvider(records).get(ActRecordViewModel::class.java).dataObserverable.size == 1 }

        records.findViewById<View>(R.id.rightView).performClick()
        val search = Robolectric.buildActivity(ActRecordSearchActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        val vm = ViewModelProvider(search).get(ActRecordViewModel::class.java)
        // An id that matches no winner leads to the Empty page state, not to a stale list.
        search.findViewById<EditText>(R.id.prize_search_et).setText("424242")
        search.findViewById<View>(R.id.prize_search_tv).performClick()
        waitFor { vm.pageState.value is PageState.Empty }

        search.findViewById<EditText>(R.id.prize_search_et).setText(winner.toString())
        search.findViewById<View>(R.id.prize_search_tv).performClick()
        waitFor { vm.dataObserverable.size == 1 }
        assertEquals(winner, vm.dataObserverable[0].rewardUid)
    }

    @Test
    fun nothingIsSentWithoutAnAwardableRecordSelected() {
        val planId = prizeLive()
        val records = openRecords(planId)
        val vm = ViewModelProvider(records).get(ActRecordViewModel::class.java)
        waitFor { vm.dataObserverable.size == 1 }

        // Confirming with nothing selected shows the tip and sends nothing, so the status stays 3,
        // as before any award.
        records.findViewById<View>(R.id.prize_record_confirm_tv).performClick()

        assertEquals(records.getString(R.string.prize_award_tips), EndServer.lastTip())
        assertEquals(3, serverStatus(planId))
    }

    @Test
    fun aMonthWithoutPrizesListsNoPlan() {
        prizeLive()
        // The view model is built without a screen. Asking for a month other than the plan's own
        // gives an empty list and the Empty state.
        val vm = ActPlansViewModel()
        vm.currentYear = 2020
        vm.currentMonth = 1
        vm.loadData(false)

        waitFor { vm.pageState.value is PageState.Empty }
        assertEquals(0, vm.dataObserverable.size)
    }
}
