/*
 * Drives the screen that lists the accounts bound to a logged-in anchor against the test account
 * server. Rows are unbound through their button and a confirm dialog. Each outcome is checked both
 * in the view model's list and in the status the server reports. The list-type filter and the
 * history-data switch are also checked against the server. A row is found by laying out the
 * RecyclerView and skipping its header.
 */
package com.tencent.qshareanchor.bindlist

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareActivity
import com.tencent.qshareanchor.setting.AccountServer
import com.tencent.qshareanchor.setting.AccountServer.idle
import com.tencent.qshareanchor.widget.SwitchButton
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RelationQShareTest {

    /**
     * Fetches page 1 (size 50) of the anchor's accounts from the server and returns the status of
     * the entry with this qid. first throws if that qid is missing.
     */
    private fun status(anchor: AccountServer.Anchor, qid: Long) =
        AccountServer.post("api/v1/saas/qshare/anchor/app/getQshareListByAnchor", """{"pageNum":1,"pageSize":50}""", anchor)
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }.first { it.get("qid").asLong == qid }.get("status").asInt

    /**
     * Returns only after the view model holds all six accounts.
     */
    private fun open(): RelationQShareActivity {
        val activity = Robolectric.buildActivity(RelationQShareActivity::class.java).setup().get()
        idle { activity.viewModel.qShareList.size == 6 }
        return activity
    }

    /** The unbind button of list row [row], the confirm dialog and its first choice ("clear"), or [choice]. */
    private fun unbind(activity: RelationQShareActivity, row: Int, choice: Int = R.id.live_online_leave_cancel_tv) {
        // The RecyclerView is measured and laid out by hand so that view holders exist. The
        // 4000-pixel height leaves room for all rows.
        val rv = activity.findViewById<PullToRefreshRecyclerView>(R.id.relation_q_share_rv).refreshableView as RecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Adapter position 0 is the header, so list index row sits at position row + 1.
        val holder = rv.findViewHolderForLayoutPosition(row + 1)!! // the list's header comes first
        holder.itemView.findViewById<Button>(R.id.unbind_btn).performClick()
        // The latest dialog is the confirm dialog that the unbind button just opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(choice).performClick()
        idle()
    }

    @Test
    fun anAccountIsUnboundAfterTheConfirmAndTheFiltersAndSwitchFollowTheServer() {
        val anchor = AccountServer.login()
        val activity = open()
        // The entry at index 1, kept so it can be looked up after it leaves the list.
        val second = activity.viewModel.qShareList[1]
        unbind(activity, 1)
        // Waits for the unbound row to drop from the list, leaving 5 of 6.
        idle { activity.viewModel.qShareList.size == 5 }
        assertFalse(activity.viewModel.qShareList.any { it.qid == second.qid })
        // The unbind must also change the account's status on the server, not only the screen.
        assertEquals(2, status(anchor, second.qid))

        // the unbound filter
        activity.viewModel.qShareListType.value = 2
        // With type 2, the list holds only the account just unbound.
        idle { activity.viewModel.qShareList.size == 1 }
        assertEquals(second.qid, activity.viewModel.qShareList[0].qid)

        // an account shielded (the second choice) is unbound from the shielded filter
        activity.viewModel.qShareListType.value = 0
        // With type 0, all six accounts are listed again.
        idle { activity.viewModel.qShareList.size == 6 }
        // Picks an entry after index 0 whose status is 1, so the default account at index 0 is
        // never chosen.
        val third = activity.viewModel.qShareList.drop(1).first { it.status == 1 }
        // The confirm id is the dialog's second choice.
        unbind(activity, activity.viewModel.qShareList.indexOf(third), R.id.live_online_leave_confirm_tv)
        idle { activity.viewModel.qShareList.none { it.qid == third.qid } }
        activity.viewModel.qShareListType.value = 1
        // With type 1, the shielded account is the only entry.
        idle { activity.viewModel.qShareList.size == 1 }
        // Unbinding that single row uses the default choice.
        unbind(activity, 0)
        idle { activity.viewModel.qShareList.isEmpty() }
        assertEquals(2, status(anchor, third.qid))

        // the history-data switch
        val switch = activity.findViewById<SwitchButton>(R.id.relation_q_share_push_switch)
        // The switch starts off, and the server value checked after the click must turn true.
        assertFalse(switch.isChecked)
        switch.performClick()
        // Polls the server until the switch change has arrived there.
        idle { AccountServer.post("api/v1/saas/qshare/anchor/app/getHistoryDataSwitchInfo", "{}", anchor).get("data").asBoolean }
        assertTrue(AccountServer.post("api/v1/saas/qshare/anchor/app/getHistoryDataSwitchInfo", "{}", anchor).get("data").asBoolean)
    }

    @Test
    fun theServerRefusingAnUnbindKeepsTheRow() {
        val anchor = AccountServer.login()
        val activity = open()
        // the anchor's own default account cannot be unbound
        val own = activity.viewModel.qShareList[0]
        unbind(activity, 0)
        // Waits for a tip, because the refusal arrives asynchronously.
        idle { AccountServer.lastTip() != null }
        assertEquals("解绑失败，请稍后再试", AccountServer.lastTip())
        // A refused unbind leaves all six rows and the server status at 1.
        assertEquals(6, activity.viewModel.qShareList.size)
        assertEquals(1, status(anchor, own.qid))
    }
}
