/*
 * Drives the live-end summary screen and its replay screen under Robolectric against the server
 * that EndServer provides, which each test seeds with an ended plan. The first test opens
 * LiveEndActivity with planId, isTraining and isEnd extras. It reads the figures through
 * LiveEndViewModel's LiveData, checks the duration line and the training layout, then follows the
 * replay button. The second opens the replay by plan id alone, feeds a player progress event
 * straight into the activity and opens and closes the goods list. The third calls the view model
 * directly with an unknown plan.
 */
package com.tencent.qshareanchor.liveend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.utils.TCTimeUtil
import com.tencent.qshareanchor.utils.TransformUtil
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.rtmp.TXLiveConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After a live: the end summary of the plan just ended, and its replay. */
@RunWith(RobolectricTestRunner::class)
class LiveEndTest {
    /**
     * JUnit builds a new test instance for every test method, so each test logs in to a server of
     * its own.
     */
    private val end = EndServer().login()

    /**
     * Ends the server that this instance's login() started, after every test whether it passed or
     * failed.
     */
    @After
    fun stop() = end.stop()

    @Test
    fun endScreenSumsUpTheTrainingJustEnded() {
        // The viewer count is the figure that both watchCount and favourNum are expected to equal
        // at the asserts below.
        val planId = end.endedPlan("Spring sale", viewers = 2)
        // The extras are read by the activity; isTraining is what hides the recommendation figures
        // checked further down.
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveEndActivity::class.java)
            .putExtra("planId", planId).putExtra("isTraining", true).putExtra("isEnd", true)
        // setup() takes the activity through create, start and resume, so its data load is already
        // under way when the view model is fetched.
        val activity = Robolectric.buildActivity(LiveEndActivity::class.java, intent).setup().get()
        // With the activity as owner, the provider hands back the same view model the screen is
        // using, so the test reads the screen's own data.
        val vm = ViewModelProvider(activity).get(LiveEndViewModel::class.java)

        waitFor { vm.liveEndLiveData.value != null }
        val data = vm.liveEndLiveData.value!!
        assertEquals(2L, data.watchCount)
        assertEquals(2L, data.favourNum)
        // The replay is ready, so the screen stops asking again.
        assertEquals(1, vm.generatingStateLiveData.value)
        // From start to end, under a minute in whole minutes.
        val hm = { t: Long -> TransformUtil.LocalDateTimeToHourAndMinutes(TransformUtil.millsToLocalDateTime(t), true) }
        // The string takes start hour and minute, end hour and minute, then whole minutes; a plan
        // that ended within a minute gives "0".
        assertEquals(activity.getString(R.string.live_end_duration, hm(data.startTime), hm(data.endTime), "0"),
            activity.findViewById<TextView>(R.id.duration_info_tv).text.toString())
        // Training hides the recommendation figures; the over-30-minutes notice is up.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recommend_number_tv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recommend_tv).visibility)
        // Only a non-null latest dialog is checked, not its text.
        assertNotNull(ShadowDialog.getLatestDialog())

        // The replay opens with the figures already fetched.
        activity.findViewById<View>(R.id.view_replay_tv).performClick()
        // The shadow records intents instead of launching them; nextStartedActivity takes the most
        // recent one off the queue.
        val replay = shadowOf(activity).nextStartedActivity
        assertEquals(LiveEndReplayActivity::class.java.name, replay.component!!.className)
        // A default of 0 makes a missing extra fail against the real plan id.
        assertEquals(planId, replay.getLongExtra("params_plan_id", 0))
    }

    @Test
    fun replayPlaysTheRecordingWithItsGoods() {
        // Three viewers and two goods are the counts checked at the online-watch text and the
        // goods-list size.
        val planId = end.endedPlan("Replay me", viewers = 3, goods = 2)
        // Opened as the history opens it: by plan alone.
        val from = Robolectric.buildActivity(Activity::class.java).get()
        // A null second argument opens the replay by plan id alone, so the screen must fetch the
        // plan's figures itself.
        LiveEndReplayActivity.startActivity(from, null, planId)
        // The intent startActivity recorded on the throwaway activity is used to build the replay,
        // so its extras are exactly what startActivity put.
        val activity = Robolectric.buildActivity(LiveEndReplayActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val seek = activity.findViewById<SeekBar>(R.id.play_progress_sb)

        // The plan's figures come from its end data; seeking opens once the player begins.
        waitFor { seek.isEnabled }
        assertEquals("3", activity.findViewById<TextView>(R.id.live_online_watch_num_tv).text.toString())
        // A duration of 125 s and a progress of 30 s go straight into the seek bar's max and
        // progress, and the total-time label shows formattedTime(125).
        activity.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, Bundle().apply {
            putInt("EVT_PLAY_DURATION", 125)
            putInt("EVT_PLAY_PROGRESS", 30)
        })
        assertEquals(125, seek.max)
        assertEquals(30, seek.progress)
        assertEquals(TCTimeUtil.formattedTime(125), activity.findViewById<TextView>(R.id.total_time_tv).text.toString())

        val goods = ViewModelProvider(activity).get(LiveEndReplayGoodsListViewModel::class.java)
        waitFor { goods.showGoodsList.size == 2 }
        // The goods list opens over the replay; back closes it first.
        activity.findViewById<View>(R.id.live_replay_good_list_iv).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is LiveEndReplayGoodsListFragment && it.isVisible } }
        // With the goods fragment visible, back only hides it; the activity must not finish, as
        // the last assert checks.
        activity.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.none { it is LiveEndReplayGoodsListFragment && it.isVisible } }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun endDataOfAnUnknownPlanShowsTheServerError() {
        // Built outside any activity, so only its LiveData and the callback can be observed.
        val vm = LiveEndViewModel()
        var called = false
        // 424242 is a plan id the seeded server does not have; the callback is expected to run
        // only on success.
        vm.liveEndInfo(424242) { called = true }

        waitFor { vm.pageState.value is PageState.Error }
        // The error state carries the server's error code unchanged.
        assertEquals("PLAN_NOT_FOUND", (vm.pageState.value as PageState.Error).code)
        assertFalse(called)
    }
}
