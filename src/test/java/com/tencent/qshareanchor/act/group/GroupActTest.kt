/*
 * Tests group activities against EndServer. One path goes through the distribute screen: pick from
 * the list, whose result is fed back by hand, then submit. Another searches the list by id. A
 * third has audience members form a group on the server, then reads the badge count, the detail
 * panel and the end of the activity. groupOf reads the server's view after each action, JSON null
 * meaning that nothing is distributed.
 */
package com.tencent.qshareanchor.act.group

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.fragment.GroupActDetailFragment
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel
import com.tencent.qshareanchor.live.widget.LiveActDialogFragment
import com.tencent.qshareanchor.act.actServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.lastTip
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A group activity: picked and distributed in the live, its figures there, and its end. */
@RunWith(RobolectricTestRunner::class)
class GroupActTest {
    /**
     * A fresh server with a logged-in anchor for each test instance.
     */
    private val end = actServer()

    /**
     * Stops the server after every test.
     */
    @After
    fun stop() = end.stop()

    /**
     * The plan is put on air, since distributing needs a live plan.
     */
    private fun livePlan(): Long = end.plan("Groups").also { end.stream(it, 1) }

    /**
     * Returns the groupActivity element, JSON null when none is distributed.
     */
    private fun groupOf(planId: Long) =
        end.ok("api/v1/saas/qshare/lottery/common/anchor/queryInProgressActivities", "planId" to planId)
            .getAsJsonObject("data")["groupActivity"]

    /** The distribute screen, opened as the live's activity sheet opens it. */
    private fun openCreate(planId: Long): GroupActCreateActivity {
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GroupActCreateActivity.startActivity(live, planId, "Groups")
        // The distribute screen is started without a result request, so nextStartedActivity gives
        // its intent.
        return Robolectric.buildActivity(GroupActCreateActivity::class.java, shadowOf(live).nextStartedActivity).setup().get()
    }

    @Test
    fun aGroupActivityPickedFromTheListIsDistributedInTheLive() {
        val planId = livePlan()
        val create = openCreate(planId)
        create.findViewById<View>(R.id.groupact_create_live_title_tv).performClick()
        // Clicking the title asks for a pick with a result; the list is built from that request's
        // intent.
        val pick = shadowOf(create).nextStartedActivityForResult
        val list = Robolectric.buildActivity(GroupActActivity::class.java, pick.intent).setup().get()
        val vm = ViewModelProvider(list).get(GroupActViewModel::class.java)
        // The group-start activities (type 2) of the anchor's seed.
        waitFor { vm.dataObserverable.size == 2 }
        list.onItemClick(View(list), 0, vm.dataObserverable[0])
        // The two activities are built separately, so the list's result is passed to the
        // distribute screen by hand, as onActivityResult would receive it.
        shadowOf(create).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        val chosen = vm.dataObserverable[0]
        assertEquals(chosen.activityName, create.findViewById<TextView>(R.id.groupact_create_live_tv).text.toString())

        create.findViewById<View>(R.id.groupact_create_submit_tv).performClick()
        waitFor { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // The entity returned to the live equals the one picked.
        assertEquals(chosen, shadowOf(create).resultIntent.getParcelableExtra<GroupActEntity>("data"))
        assertEquals(chosen.activityId, groupOf(planId).asJsonObject["activityId"].asString)
    }

    @Test
    fun theSearchFindsAGroupActivityById() {
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // 2 is the group-start type, the same one the list query below uses.
        GroupActSearchActivity.startActivity(live, livePlan(), 2)
        val search = Robolectric.buildActivity(GroupActSearchActivity::class.java, shadowOf(live).nextStartedActivity).setup().get()
        val vm = ViewModelProvider(search).get(GroupActViewModel::class.java)
        // The second entry is taken, so a match cannot come just from returning the list's first
        // element.
        val id = end.ok("api/v1/saas/qshare/lottery/group/anchor/getGroupActivityList", "activityType" to 2)
            .getAsJsonObject("data").getAsJsonArray("activityInfoList")[1].asJsonObject["activityId"].asString
        // The first tab searches by activity id.
        search.findViewById<EditText>(R.id.groupact_search_et).setText(id)
        search.findViewById<View>(R.id.groupact_search_tv).performClick()
        // Exactly one result means the search narrowed the list to the id.
        waitFor { vm.dataObserverable.size == 1 }
        assertEquals(id, vm.dataObserverable[0].activityId)
        search.onItemClick(View(search), 0, vm.dataObserverable[0])
        // Clicking the result sets it as the search screen's result.
        assertEquals(id, shadowOf(search).resultIntent.getParcelableExtra<GroupActEntity>("data")!!.activityId)
    }

    @Test
    fun theLiveShowsTheGroupsFormedAndEndsTheActivity() {
        val planId = livePlan()
        val activityId = end.ok("api/v1/saas/qshare/lottery/group/anchor/getGroupActivityList", "activityType" to 2)
            .getAsJsonObject("data").getAsJsonArray("activityInfoList")[0].asJsonObject["activityId"].asString
        end.ok("api/v1/saas/qshare/lottery/group/anchor/distributeGroupActivity", "planId" to planId, "activityId" to activityId)
        // "lead" starts a group (null leader), and "mate" joins through "lead", so one group
        // forms.
        end.server.audienceJoinGroup(planId, "lead", "Leader", null)
        end.server.audienceJoinGroup(planId, "mate", "Mate", "lead")

        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelProvider(live).get(ActViewModel::class.java)
        vm.queryInProgressActivity(planId)
        waitFor { vm.groupActLiveData.value != null }
        LiveActDialogFragment.newInstance().show(live.supportFragmentManager, "act")
        waitFor { live.supportFragmentManager.findFragmentByTag("act")?.view != null }
        val badge = live.supportFragmentManager.findFragmentByTag("act")!!.requireView()
        // The figures load separately from the activity, hence a second wait before the count is
        // read.
        waitFor { vm.statsLiveData.value != null }
        assertEquals(live.getString(R.string.live_act_group_act_amount_x, 1), badge.findViewById<TextView>(R.id.live_act_group_tv).text.toString())

        badge.findViewById<View>(R.id.live_act_group_tv).performClick()
        // Both the panel's view and its list must be ready before the panel is read.
        waitFor { live.supportFragmentManager.fragments.any { it is GroupActDetailFragment && it.view != null } && vm.dataObserverable.size == 1 }
        val detail = live.supportFragmentManager.fragments.filterIsInstance<GroupActDetailFragment>().single().requireView()
        assertEquals("1", detail.findViewById<TextView>(R.id.groupact_detail_amount_tv).text.toString())
        assertEquals("Leader", vm.dataObserverable[0].leaderNickName)
        val groups = detail.findViewById<PullToRefreshRecyclerView>(R.id.groupact_group_list).refreshableView as RecyclerView
        // Rows are laid out later, so they are polled until one title starts with the leader's
        // nickname.
        waitFor { (0 until groups.childCount).any { groups.getChildAt(it).findViewById<TextView>(R.id.groupact_detail_item_title_tv)?.text?.startsWith("Leader") == true } }

        detail.findViewById<View>(R.id.groupact_detail_submit_tv).performClick()
        // Confirming the dialog ends the activity; the view model then clears it and the server
        // reports none.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.live_online_leave_confirm_tv).performClick()
        waitFor { vm.groupActLiveData.value == null }
        assert(groupOf(planId).isJsonNull)
    }

    @Test
    fun nothingIsDistributedWithoutAGroupStartActivity() {
        val planId = livePlan()
        val create = openCreate(planId)
        // Submitting with no activity picked shows the tip, keeps the screen open and distributes
        // nothing.
        create.findViewById<View>(R.id.groupact_create_submit_tv).performClick()
        assertEquals(create.getString(R.string.groupact_create_tips_not_act), lastTip())
        assertFalse(create.isFinishing)
        assert(groupOf(planId).isJsonNull)
    }
}
