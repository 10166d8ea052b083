/*
 * Each test signs in on a new EndServer and prepares a plan there through its helpers. It then
 * either opens a statistics screen and waits, through waitFor, for StatisticalViewModel to fill
 * from the server, or calls the view model directly. Checks go to the model's fields, the rows of
 * the screens' RecyclerViews and the intent an activity starts. Clicks on rows and on the account
 * selector move the screens from one state to the next.
 */
package com.tencent.qshareanchor.statistical

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.liveend.EndServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.statistical.dialog.QShareCodeSelectorDialog
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live statistics: the month's summary and lives, one live's figures per account and its PK ranking. */
@RunWith(RobolectricTestRunner::class)
class StatisticalTest {
    /**
     * Created per test instance and stopped in stop() after each test, so no server outlives its
     * test.
     */
    private val end = EndServer().login()

    @After
    fun stop() = end.stop()

    /**
     * Asks the activity's own ViewModelStore, so the test reads the same view model the screen
     * gets from that store.
     */
    private fun vm(activity: FragmentActivity) = ViewModelProvider(activity).get(StatisticalViewModel::class.java)

    /** A PK live seen by two viewers and by a fan who came through the first related account. */
    private fun pkLive(): Pair<Long, Long> {
        // The lambda sets qid once the plan exists; the pair returned is the plan's id and its
        // first related account.
        var qid = 0L
        val planId = end.endedPlan("Stats", viewers = 2, pkId = end.pk("Cup")) { planId ->
            qid = end.qids(planId)[0]
            end.server.audienceEnter(planId, "fan", "Fan", qid)
            end.server.audienceLike(planId, "fan")
        }
        return Pair(planId, qid)
    }

    @Test
    fun monthSummaryListsTheLiveThatOpensItsFigures() {
        val (planId, _) = pkLive()
        val activity = Robolectric.buildActivity(LiveDataStatisticalActivity::class.java).setup().get()
        val vm = vm(activity)

        waitFor { vm.summaryData.get() != null && vm.obserList.size == 1 }
        assertEquals("1", vm.summaryData.get()!!.liveCount())
        assertEquals("3", vm.summaryData.get()!!.totalFavourCount())
        // Two viewers plus the fan make three.
        assertEquals("3", vm.summaryData.get()!!.totalWatchCountPV())
        assertEquals(planId.toString(), vm.obserList[0].planId)
        assertTrue(vm.obserList[0].getStartTime().matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d""")))

        // The click is not followed: the started intent is only read back from the activity's
        // shadow.
        findRows(activity.findViewById(R.id.statistical_single_live_list))[0].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LiveSingleDataStatisticalActivity::class.java.name, opened.component!!.className)
        assertEquals(planId.toString(), opened.getStringExtra("params_plan_id"))
    }

    @Test
    fun oneLiveShowsItsFiguresPerAccountAndItsPkRanking() {
        val (planId, qid) = pkLive()
        val pkId = end.ok("api/v1/saas/qshare/live/anchor/describeLive", "planId" to planId)
            .getAsJsonObject("data").getAsJsonObject("live")["pkActivityId"].asLong
        // A bare activity serves only as the sender whose started intent is captured; it is never
        // set up.
        val from = Robolectric.buildActivity(Activity::class.java).get()
        LiveSingleDataStatisticalActivity.startIntent(from, planId.toString(), pkId.toString(), end.anchorId.toString())
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(LiveSingleDataStatisticalActivity::class.java, intent).setup().get()
        val vm = vm(activity)

        // All accounts: three viewers at most at once; the viewers and the likes.
        waitFor { vm.liveDataList[0].number == "3" }
        assertEquals("3", vm.liveDataTotalList[1].number)
        assertEquals("3", vm.liveDataList[6].number)
        // The final popularity ranking: the account the fan came through won the prize.
        waitFor { vm.showPkRankList.value != null }
        assertEquals(qid, vm.showPkRankList.value!![0].qid)
        assertEquals("Cup", vm.showPkRankList.value!![0].prizeName)

        // Only the fan came through that account.
        activity.findViewById<View>(R.id.sta_all_qCode).performClick()
        val tag = QShareCodeSelectorDialog::class.java.simpleName
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag)?.view?.let { findRows(it).size > 1 } == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag)!!
        // The row with a visible header image is chosen. Afterwards the figures drop from three to
        // one, the fan alone.
        findRows(dialog.requireView()).first { it.findViewById<View>(R.id.sta_header_img).visibility == View.VISIBLE }.performClick()
        waitFor { vm.liveDataList[0].number == "1" }
        assertEquals("1", vm.liveDataList[6].number)
    }

    @Test
    fun anAccountTheLiveWasNotPushedToShowsTheServerMessage() {
        val planId = end.endedPlan("Stats")
        // There is no activity here; an empty observeForever observer makes the returned LiveData
        // active without a lifecycle.
        val vm = StatisticalViewModel()
        vm.singLivePlanDetail(planId.toString(), "999").observeForever { }

        waitFor { vm.pageState.value is PageState.Error }
        assertEquals("account 999 was not pushed this plan", EndServer.lastTip())
    }

    /**
     * Only rows currently attached to the RecyclerView and bound through a BindingViewHolder
     * count, so a row outside the laid-out area is not found.
     */
    private fun findRows(root: View): List<View> {
        val rv = findRecycler(root)!!
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { rv.getChildViewHolder(it) is BindingViewHolder<*> }
    }

    /**
     * Depth-first search that returns the first RecyclerView met, the root included, or null when
     * there is none.
     */
    private fun findRecycler(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findRecycler(v.getChildAt(i))?.let { return it }
        return null
    }
}
