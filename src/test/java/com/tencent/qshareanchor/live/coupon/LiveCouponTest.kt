/*
 * Drives the coupon panel of a live room set up by actServer: each test creates a plan, starts it
 * streaming, opens the panel from the room's activity sheet and moves between its child pages.
 * Expected values come straight from the server through coupons(), so checks compare the screen
 * and stock against the server. Each step waits with waitFor because pages and rows appear only
 * after the looper and requests run.
 */
package com.tencent.qshareanchor.live.coupon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.databinding.LiveCouponSelectItemBinding
import com.tencent.qshareanchor.act.actServer
import com.tencent.qshareanchor.act.liveRoom
import com.tencent.qshareanchor.live.widget.LiveActivityDialog
import com.tencent.qshareanchor.liveend.EndServer.Companion.lastTip
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coupons issued to the room during a live: chosen, sent, and the send history. */
@RunWith(RobolectricTestRunner::class)
class LiveCouponTest {
    /**
     * One server per test instance, stopped after each test.
     */
    private val end = actServer()

    @After
    fun stop() = end.stop()

    /**
     * Queries templates with statusList [6] again on every call, so stock can be compared before
     * and after a send.
     */
    private fun coupons() = end.ok("api/v1/saas/qshare/coupon/c/template/query4Anchor", "statusList" to listOf(6))
        .getAsJsonObject("data").getAsJsonArray("templateInfoList").map { it.asJsonObject }

    /** The live's coupon panel for [planId], opened from the room's activity sheet. */
    private fun openPanel(planId: Long): LiveCouponContainerFragment {
        // Opens the activity sheet, picks its coupon item, then waits until the container fragment
        // has a view.
        val room = end.liveRoom(planId)
        room.findViewById<View>(R.id.live_online_activity_iv).performClick()
        waitFor { room.supportFragmentManager.fragments.any { it is LiveActivityDialog && it.view != null } }
        // single() requires exactly one LiveActivityDialog to be attached.
        room.supportFragmentManager.fragments.filterIsInstance<LiveActivityDialog>().single().requireView()
            .findViewById<View>(R.id.live_online_activity_preferential_cl).performClick()
        waitFor { room.supportFragmentManager.fragments.any { it is LiveCouponContainerFragment && it.view != null } }
        return room.supportFragmentManager.fragments.filterIsInstance<LiveCouponContainerFragment>().single()
    }

    /**
     * Waits for a child fragment of type T with a view and returns the last one added when several
     * are present.
     */
    private inline fun <reified T : Fragment> LiveCouponContainerFragment.page(): T {
        waitFor { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Chooses the coupon in row [index] of the selection page. */
    private fun choose(panel: LiveCouponContainerFragment, index: Int) {
        // The hint on the send page opens the selection page.
        panel.page<LiveCouponSendSubFragment>().requireView().findViewById<View>(R.id.live_coupon_send_content_hint_tv).performClick()
        val list = panel.page<LiveCouponSelectSubFragment>().requireView()
            .findViewById<PullToRefreshRecyclerView>(R.id.live_coupon_select_rv).refreshableView as RecyclerView
        val coupons = panel.viewModel.couponList
        // Finds the visible row whose binding holds the very object at couponList[index]
        // (identity, not equality); it runs again on each poll because rows bind after the list
        // loads.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { DataBindingUtil.getBinding<LiveCouponSelectItemBinding>(it)?.item.let { c -> c != null && c === coupons.getOrNull(index) } } }
        waitFor { row() != null }
        row()!!.performClick()
        waitFor { panel.viewModel.selectCoupon.value != null }
    }

    @Test
    fun aCouponChosenFromTheListIsSentToTheRoomAndListedInTheHistory() {
        // The plan must be streaming (op 1) before the panel is opened.
        val planId = end.plan("Coupons").also { end.stream(it, 1) }
        val coupon = coupons()[0]
        val panel = openPanel(planId)
        choose(panel, 0)
        val send = panel.page<LiveCouponSendSubFragment>().requireView()
        assertEquals(coupon["name"].asString, send.findViewById<TextView>(R.id.coupon_item_name_tv).text.toString())

        send.findViewById<EditText>(R.id.live_coupon_send_count_et).setText("2")
        send.findViewById<View>(R.id.live_coupon_send_tv).performClick()
        waitFor { panel.viewModel.selectCoupon.value == null }
        assertEquals("发放成功", lastTip())
        // Sending 2 lowers the server stock by 2, for example 10 to 8.
        assertEquals(coupon["inventory"].asJsonObject["stock"].asLong - 2, coupons()[0]["inventory"].asJsonObject["stock"].asLong)

        send.findViewById<View>(R.id.live_coupon_history).performClick()
        panel.page<LiveCouponHistorySubFragment>()
        waitFor { panel.viewModel.historyList.size == 1 }
        // Compares [name, 2] against the single history entry's prize name followed by its sent
        // count.
        assertEquals(listOf(coupon["name"].asString, 2), panel.viewModel.historyList.map { it.prizeName }.plus(panel.viewModel.historyList[0].sendNum))
    }

    @Test
    fun moreCouponsThanInStockAreRefused() {
        val planId = end.plan("Coupons").also { end.stream(it, 1) }
        val stock = coupons()[0]["inventory"].asJsonObject["stock"].asLong
        val panel = openPanel(planId)
        choose(panel, 0)
        val send = panel.page<LiveCouponSendSubFragment>().requireView()
        // No count, no send.
        send.findViewById<View>(R.id.live_coupon_send_tv).performClick()
        // With no count entered, canSendCoupon turns false straight away, without waiting.
        assertEquals(false, panel.viewModel.canSendCoupon.value)

        // Asks for one more than the stock: with stock 5, 6 is refused with "only 5 coupons are
        // left" and stock stays 5.
        send.findViewById<EditText>(R.id.live_coupon_send_count_et).setText((stock + 1).toString())
        send.findViewById<View>(R.id.live_coupon_send_tv).performClick()
        waitFor { lastTip() == "only $stock coupons are left" }
        assertEquals(stock, coupons()[0]["inventory"].asJsonObject["stock"].asLong)
    }

    @Test
    fun aCouponIsFoundByName() {
        val panel = openPanel(end.plan("Coupons").also { end.stream(it, 1) })
        val name = coupons()[1]["name"].asString
        panel.page<LiveCouponSendSubFragment>().requireView().findViewById<View>(R.id.live_coupon_send_content_hint_tv).performClick()
        // The title bar's right icon opens the search page.
        panel.page<LiveCouponSelectSubFragment>().requireView().findViewById<TitleBar>(R.id.live_coupon_select_title).getRightIv().performClick()
        val search = panel.page<LiveCouponSearchSubFragment>().requireView()
        search.findViewById<EditText>(R.id.live_coupon_search_et).setText(name)
        search.findViewById<View>(R.id.live_coupon_search_tv).performClick()
        // The match, then the list's closing spacer row.
        waitFor { panel.viewModel.couponList.size == 2 }
        assertEquals(listOf(name, ""), panel.viewModel.couponList.map { it.name })
    }
}
