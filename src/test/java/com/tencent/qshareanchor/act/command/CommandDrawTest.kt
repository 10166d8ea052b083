/*
 * Tests the command-word draw against EndServer. Each test makes a plan and, for the live cases,
 * streams it. It then drives either the creation form or the live's activity badge through
 * Robolectric, and checks both the screen and what queryInProgressActivities reports. The badge is
 * opened only after the view model has loaded the in-progress activities, because the badge
 * chooses its panel from that data. waitFor polls for the asynchronous responses, and the server
 * is stopped after every test.
 */
package com.tencent.qshareanchor.act.command

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.command.fragment.CmdActResultFragment
import com.tencent.qshareanchor.act.command.fragment.CmdActShowFragment
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel
import com.tencent.qshareanchor.live.widget.LiveActDialogFragment
import com.tencent.qshareanchor.act.actServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.lastTip
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.widget.PrizeTimePickerWheelDialog
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The command-word lucky draw of a live: created, seen running and cancelled, its winners. */
@RunWith(RobolectricTestRunner::class)
class CommandDrawTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server with a
     * logged-in anchor and shares no rows with the others.
     */
    private val end = actServer()

    /**
     * Runs after each test, failing ones included, so no server outlives its test.
     */
    @After
    fun stop() = end.stop()

    /**
     * stream(it, 1) puts the plan on air; the refusal test below uses a plain plan instead, so the
     * server turns its draw down.
     */
    private fun livePlan(): Long = end.plan("Draw").also { end.stream(it, 1) }

    /**
     * Returns the commandActivity element unchanged; it is JSON null when no draw runs, so callers
     * either read activityId or test isJsonNull.
     */
    private fun inProgress(planId: Long) =
        end.ok("api/v1/saas/qshare/lottery/common/anchor/queryInProgressActivities", "planId" to planId)
            .getAsJsonObject("data")["commandActivity"]

    /** The draw form, opened as the live's activity sheet opens it. */
    private fun openForm(planId: Long): CmdActCreateActivity {
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CmdActCreateActivity.startActivity(live, planId)
        // The form is opened for a result; checking the request code ties it to what the live
        // screen expects back, and building the form from this same intent hands it the plan id.
        val intent = shadowOf(live).nextStartedActivityForResult
        assertEquals(CmdActCreateActivity.REQUEST_CODE_CMDACT_CREATE, intent.requestCode)
        return Robolectric.buildActivity(CmdActCreateActivity::class.java, intent.intent).setup().get()
    }

    /** The live room with the in-progress activities loaded and its activity badge opened. */
    private fun openBadge(planId: Long): FragmentActivity {
        val live = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelProvider(live).get(ActViewModel::class.java)
        // The query must finish before the sheet opens, since the badge decides from
        // commandActLiveData whether to show the running draw or its winners.
        vm.queryInProgressActivity(planId)
        waitFor { vm.commandActLiveData.value != null }
        LiveActDialogFragment.newInstance().show(live.supportFragmentManager, "act")
        // The sheet's view exists only after the fragment transaction runs, hence the wait before
        // the click on the command entry.
        waitFor { live.supportFragmentManager.findFragmentByTag("act")?.view != null }
        live.supportFragmentManager.findFragmentByTag("act")!!.requireView().findViewById<View>(R.id.live_act_cmd_tv).performClick()
        return live
    }

    @Test
    fun aDrawIsStartedWithItsPrizeWinnersDurationAndCommand() {
        val planId = livePlan()
        val form = openForm(planId)
        form.findViewById<EditText>(R.id.prize_content_et).setText("Mug")
        form.findViewById<EditText>(R.id.prize_amount_et).setText("2")
        form.findViewById<EditText>(R.id.prize_pwd_et).setText("hello")
        // The duration picker opens on 0 min 15 s.
        form.findViewById<View>(R.id.prize_during_cl).performClick()
        // single() fails if the click opened no picker or more than one.
        val picker = form.supportFragmentManager.fragments.filterIsInstance<PrizeTimePickerWheelDialog>().single()
        // Confirming without scrolling keeps the picker's starting 0 min 15 s, the duration
        // checked below.
        picker.requireView().findViewById<View>(R.id.dialog_confirm).performClick()
        form.findViewById<View>(R.id.prize_submit_btn).performClick()

        // The form finishes only after the server accepts the draw, so waiting on isFinishing
        // waits for the response.
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val draw = shadowOf(form).resultIntent.getParcelableExtra<CmdActEntity>("data")!!
        // way and user were not set in the form, so these are the form's defaults, INPUT_COMMAND
        // and VISITOR.
        assertEquals(listOf("Mug", "hello", "INPUT_COMMAND", "VISITOR"), listOf(draw.prize, draw.command, draw.way, draw.user))
        assertEquals(2, draw.num)
        // The draw handed back to the live is the same one the server now reports as running.
        assertEquals(draw.activityId, inProgress(planId).asJsonObject["activityId"].asString)
        // With a 15 s duration, lotteryTime lies about 15000 ms ahead; the 10000 floor leaves up
        // to 5 s for the request and the test. For example, a draw set at t+15000 and checked at
        // t+2000 gives 13000, which is inside the range.
        assertTrue(draw.lotteryTime - System.currentTimeMillis() in 10000..15000)
    }

    @Test
    fun aRunningDrawIsCancelledFromTheLiveBadge() {
        val planId = livePlan()
        // Started straight on the server with 600 s, so the draw time is still far off when the
        // badge opens.
        end.ok("api/v1/saas/qshare/lottery/command/a/startCommandActivity", "planId" to planId, "duration" to 600,
            "prize" to "Mug", "num" to 1, "user" to "VISITOR", "way" to "SHARE_ROOM")
        val live = openBadge(planId)

        // Before the draw time the badge opens the draw with its cancel button.
        waitFor { live.supportFragmentManager.fragments.any { it is CmdActShowFragment && it.view != null } }
        val show = live.supportFragmentManager.fragments.filterIsInstance<CmdActShowFragment>().single()
        show.requireView().findViewById<View>(R.id.prize_show_cancel_tv).performClick()
        // The latest dialog is the cancel confirmation; its confirm button sends the cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.live_online_leave_confirm_tv).performClick()

        val vm = ViewModelProvider(live).get(ActViewModel::class.java)
        waitFor { vm.commandActLiveData.value == null }
        // takeUnless turns the server's JSON null into a Kotlin null, so this passes only when no
        // command draw remains.
        assertNull(inProgress(planId).takeUnless { it.isJsonNull })
    }

    @Test
    fun theWinnersAreTheViewersWhoSentTheCommand() {
        val planId = livePlan()
        end.ok("api/v1/saas/qshare/lottery/command/a/startCommandActivity", "planId" to planId, "duration" to 1,
            "prize" to "Mug", "num" to 5, "user" to "VISITOR", "way" to "INPUT_COMMAND", "command" to "hello")
        // Only fan1 sends the command "hello"; fan2's "hi" does not match, so fan1 alone wins even
        // though num allows five.
        end.server.audienceComment(planId, "fan1", "Fan One", "hello")
        end.server.audienceComment(planId, "fan2", "Fan Two", "hi")
        // Waiting 1200 ms passes the 1 s draw time, so the badge opens the winners rather than the
        // running draw.
        Thread.sleep(1200)
        val live = openBadge(planId)

        // After the draw time the badge opens the winners.
        val vm = ViewModelProvider(live).get(ActViewModel::class.java)
        waitFor { live.supportFragmentManager.fragments.any { it is CmdActResultFragment } && vm.cmdActUserList.size > 0 }
        assertEquals(listOf("Fan One"), vm.cmdActUserList.map { it.nickname })
        // ... listed in the result panel
        val winners = live.supportFragmentManager.fragments.filterIsInstance<CmdActResultFragment>().single().requireView()
            .findViewById<PullToRefreshRecyclerView>(R.id.prize_user_list).refreshableView as RecyclerView
        // RecyclerView lays out its rows later than the data arrives, so the rows are polled until
        // one shows the winner's name.
        waitFor { (0 until winners.childCount).any { winners.getChildAt(it).findViewById<TextView>(R.id.prize_result_name_tv)?.text == "Fan One" } }
    }

    @Test
    fun aDrawWithoutPrizeOrOutsideTheLiveIsNotStarted() {
        val planId = end.plan("Not live")
        val form = openForm(planId)
        // Setting form.min directly skips the picker, so only the missing prize can stop the first
        // submit.
        form.min = 1
        form.findViewById<EditText>(R.id.prize_amount_et).setText("2")
        form.findViewById<EditText>(R.id.prize_pwd_et).setText("hello")
        form.findViewById<View>(R.id.prize_submit_btn).performClick()
        // With the prize text empty, the form shows this tip and sends nothing.
        assertEquals(form.getString(R.string.prize_tip_content), lastTip())

        // The server refuses a draw in a plan that is not live; the form stays open.
        form.findViewById<EditText>(R.id.prize_content_et).setText("Mug")
        Thread.sleep(700) // the button takes one click in 600 ms
        form.findViewById<View>(R.id.prize_submit_btn).performClick()
        // The wait ends when a different tip appears, namely the server's refusal.
        waitFor { lastTip() != form.getString(R.string.prize_tip_content) }
        assertEquals("a draw can only be started during the live", lastTip())
        assertFalse(form.isFinishing)
    }
}
