/*
 * Sets up a PK activity and a streaming plan on the act server, lets a fan with one of the plan's
 * qids enter, then drives the live room's PK ranking panel. The first test waits on
 * PKRankShowViewModel's live data and showOnUiList, then toggles updating and opens the rules
 * child fragment. It then sends a coupon from the first ranked row through the send and select
 * sub-fragments and checks the prize record the server keeps. The second opens PKRankViewActivity
 * directly with a detail fetched from the server and checks its single rule row. The server is
 * stopped after each test.
 */
package com.tencent.qshareanchor.pkrank

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.databinding.LiveCouponSelectItemBinding
import com.tencent.qshareanchor.live.coupon.LiveCouponSelectSubFragment
import com.tencent.qshareanchor.live.coupon.LiveCouponSendSubFragment
import com.tencent.qshareanchor.act.actServer
import com.tencent.qshareanchor.act.liveRoom
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity
import com.tencent.qshareanchor.pkrank.show.PKRankContainerFragment
import com.tencent.qshareanchor.pkrank.show.PKRankRuleFragment
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel
import com.tencent.qshareanchor.pkrank.show.PKRankViewActivity
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The live PK ranking: the accounts ranked, its rules, pausing, and a prize sent to a ranked account. */
@RunWith(RobolectricTestRunner::class)
class PKRankShowTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own act server.
     */
    private val end = actServer()

    @After
    fun stop() = end.stop()

    /**
     * Only rows currently laid out are children of the RecyclerView, so this lists what is on
     * screen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun theRankingListsTheAccountsAndSendsAPrizeToOne() {
        val pkId = end.pk("Cup")
        val planId = end.plan("PK live", "pkActivityId" to pkId).also { end.stream(it, 1) }
        val qid = end.qids(planId)[1]
        // The fan enters with the plan's second qid, which the ranking is expected to show first.
        end.server.audienceEnter(planId, "fan", "Fan", qid)

        // The live room loads the PK's detail; its PK icon opens the ranking panel.
        val live = end.liveRoom(planId)
        val vm = ViewModelProvider(live).get(PKRankShowViewModel::class.java)
        live.findViewById<View>(R.id.live_online_pk_rank_iv).performClick()
        // The click commits the panel fragment asynchronously, so the test waits until it exists
        // and has a view.
        waitFor { live.supportFragmentManager.fragments.any { it is PKRankContainerFragment && it.view != null } }
        val panel = live.supportFragmentManager.fragments.filterIsInstance<PKRankContainerFragment>().single()
        waitFor { vm.rankTypeLiveData.value != null && vm.rankDetailLiveData.value != null }
        // Runs main-looper work scheduled within the next 300 ms, so delayed panel work can run
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { vm.showOnUiList.isNotEmpty() }
        // The fan is ranked first with a score of 1.
        assertEquals(listOf(qid to 1L), vm.showOnUiList.take(1).map { it.qid to it.rankScore })

        // Updating pauses and resumes.
        val page = panel.requireView()
        // Each click on the same view flips isUpdateRunning, first to false and then back to true.
        page.findViewById<View>(R.id.pk_rank_update_pause_tv).performClick()
        assertEquals(false, vm.isUpdateRunning.value)
        page.findViewById<View>(R.id.pk_rank_update_pause_tv).performClick()
        assertEquals(true, vm.isUpdateRunning.value)

        // The rules page lists the prizes.
        page.findViewById<View>(R.id.pk_rank_rule_tv).performClick()
        waitFor { panel.childFragmentManager.fragments.any { it is PKRankRuleFragment && it.view != null } }
        val rules = panel.childFragmentManager.fragments.filterIsInstance<PKRankRuleFragment>().single().requireView()
        // The expected text is the rule format filled with 1 and the prize name Cup.
        assertEquals(live.getString(R.string.pk_rank_rule_content_no_end, 1, "Cup"),
            rules.findViewById<TextView>(R.id.popularity_prize_tv).text.toString())
        // Pops the rules page so the panel's own list is back in front for the coupon steps.
        panel.childFragmentManager.popBackStackImmediate()

        // The first account gets a coupon.
        val list = page.findViewById<RecyclerView>(R.id.pk_rank_rv)
        // Waits until at least one ranking row is laid out before clicking its send-prize view.
        waitFor { rows(list).isNotEmpty() }
        rows(list)[0].findViewById<View>(R.id.rank_send_prize_tv).performClick()
        waitFor { panel.childFragmentManager.fragments.any { it is LiveCouponSendSubFragment && it.view != null } }
        val send = panel.childFragmentManager.fragments.filterIsInstance<LiveCouponSendSubFragment>().single().requireView()
        // The send page names the account from the first ranked row.
        assertEquals(vm.showOnUiList[0].nickName, send.findViewById<TextView>(R.id.live_coupon_send_object_tv).text.toString())
        send.findViewById<View>(R.id.live_coupon_send_content_hint_tv).performClick()
        waitFor { panel.childFragmentManager.fragments.any { it is LiveCouponSelectSubFragment && it.view != null } }
        val coupons = panel.childFragmentManager.fragments.filterIsInstance<LiveCouponSelectSubFragment>().single()
        val couponList = coupons.requireView().findViewById<PullToRefreshRecyclerView>(R.id.live_coupon_select_rv).refreshableView as RecyclerView
        // Picks the first laid-out row whose bound item is not a spacer; a row with no binding
        // gives null, fails the check and is skipped.
        val first = { rows(couponList).firstOrNull { DataBindingUtil.getBinding<LiveCouponSelectItemBinding>(it)?.item?.isSpace == false } }
        waitFor { first() != null }
        first()!!.performClick()
        send.findViewById<EditText>(R.id.live_coupon_send_count_et).setText("1")
        send.findViewById<View>(R.id.live_coupon_send_tv).performClick()

        // The test treats the cleared coupon selection as the sign that the send has finished.
        waitFor { coupons.viewModel.selectCoupon.value == null }
        // Exactly one reward record must exist for the plan, and it must name the fan's qid.
        val record = end.ok("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords", "planId" to planId, "activityType" to 104)
            .getAsJsonObject("data").getAsJsonArray("rewardDetailDTOList").single().asJsonObject
        assertEquals(qid, record["rewardUid"].asLong)
    }

    @Test
    fun anActivitysRulesAreShownReadOnly() {
        // Fetches a fresh PK activity's detail and parses it into the entity the app passes
        // around.
        val detail = Gson().fromJson(end.ok("api/v1/saas/qshare/lottery/pkActivity/detailByPkId", "pkId" to end.pk("Cup"))
            .getAsJsonObject("data"), ActDetailEntity::class.java)
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PKRankViewActivity.startActivity(live, detail)
        // startActivity only records the intent on the host's shadow, so the activity is built
        // from that recorded intent.
        val view = Robolectric.buildActivity(PKRankViewActivity::class.java, shadowOf(live).nextStartedActivity).setup().get()
        val rules = view.findViewById<RecyclerView>(R.id.popularity_rule_rv)
        // A single rule row is expected, matching the one prize range the activity has.
        waitFor { rules.childCount == 1 }
        assertEquals(view.getString(R.string.pk_rank_rule_content_no_end, 1, "Cup"),
            rules.getChildAt(0).findViewById<TextView>(R.id.rule_content_tv).text.toString())
    }
}
