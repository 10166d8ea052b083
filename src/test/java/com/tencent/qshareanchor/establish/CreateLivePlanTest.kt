/*
 * Walks through creating a live plan: the title and introduction screens, two cover pictures, the
 * start time, and the audience accounts. Each sub-screen is driven through answer, which hands the
 * screen's result back to the creation screen. The test waits for the covers to pass their check,
 * submits, and then reads the plan from the test server and opens the success screen. A second
 * test checks that a plan without a title gives a tip and starts nothing.
 */
package com.tencent.qshareanchor.establish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.account.RelatedAccountComptActivity
import com.tencent.qshareanchor.establish.account.RelatedAccountViewModel
import com.tencent.qshareanchor.establish.success.CreateLiveSuccessActivity
import com.tencent.qshareanchor.establish.success.CreateLiveSuccessViewModel
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.tencent.qshareanchor.widget.wheelview.WheelView
import org.threeten.bp.LocalDateTime
import java.util.Date

/** Job: create a live plan (title, introduction, two covers, start time, audience) and see it created. */
@RunWith(RobolectricTestRunner::class)
class CreateLivePlanTest {

    /**
     * Holds the generated cover files and is cleared after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private fun open(anchorId: Long): CreateLiveActivity =
        Robolectric.buildActivity(CreateLiveActivity::class.java, Intent()
            .putExtra("params_saas_id", 70000001L).putExtra("params_anchor_id", anchorId)).setup().get()

    /** Runs the screen [intent] opened and hands its result back to [caller]. */
    private fun <T : Activity> answer(caller: Activity, intent: Intent, screen: Class<T>, work: (T) -> Unit) {
        // The screen is built from the intent the caller started, so it sees the caller's extras.
        val controller: ActivityController<T> = Robolectric.buildActivity(screen, intent).setup()
        work(controller.get())
        // Waits for the screen to finish so its result code and intent are set before they are
        // handed back.
        PlanServer.waitFor { controller.get().isFinishing }
        shadowOf(caller).receiveResult(intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
    }

    /**
     * Clicks the cover view, then answers the picker it started with a generated picture of the
     * given size.
     */
    private fun pickCover(activity: CreateLiveActivity, cover: Int, width: Int, height: Int) {
        activity.findViewById<View>(cover).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        val file = PlanServer.picture(folder.root, "cover$cover.png", width, height)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("picture_result", PortraitBean(file.path, Uri.fromFile(file), true)))
    }

    @Test
    fun aFilledInPlanIsCreatedAndShownOnTheSuccessScreen() {
        val me = PlanServer.login()
        val activity = open(me.id)
        val viewModel = ViewModelProvider(activity).get(CreateLiveViewModel::class.java)

        activity.findViewById<View>(R.id.create_live_name_content).performClick()
        answer(activity, shadowOf(activity).nextStartedActivity, CreateLiveTitleActivity::class.java) {
            it.findViewById<EditText>(R.id.et_create_live_name).setText("Spring sale")
            it.findViewById<View>(R.id.tv_finish).performClick()
        }
        activity.findViewById<View>(R.id.create_live_content_fl).performClick()
        answer(activity, shadowOf(activity).nextStartedActivity, CreteLiveIntroduceActivity::class.java) {
            it.findViewById<EditText>(R.id.et_create_live_content).setText("New season goods")
            it.findViewById<View>(R.id.tv_finish).performClick()
        }
        // The first cover is square at 64×64. The second is 64×48, a 4:3 shape, for the view named
        // ivFourToThree.
        pickCover(activity, R.id.create_live_cover_one, 64, 64)
        pickCover(activity, R.id.ivFourToThree, 64, 48)
        // the start-time picker opens on the current minute
        val minutes = listOf(LocalDateTime.now().minute)
        activity.findViewById<View>(R.id.flSetOpenLiveTime).performClick()
        PlanServer.waitFor { activity.supportFragmentManager.findFragmentByTag("DateTimePickerWheelDialog")?.view != null }
        // The wheel with id dialog_day is the one whose selected item is compared with the minute
        // labels.
        val minute = activity.supportFragmentManager.findFragmentByTag("DateTimePickerWheelDialog")!!.requireView().findViewById<WheelView>(R.id.dialog_day)
        assertTrue((minutes + LocalDateTime.now().minute).map { "%02d".format(it) + activity.getString(R.string.minute) }
            .contains(minute.adapter.getItem(minute.currentItem)))
        val start = Date(System.currentTimeMillis() + 2 * 3600000L)
        // The start time, two hours ahead, is set directly on the view model, not by turning the
        // wheels.
        viewModel.updateStartTime(activity.forMartTime(start.time), start)
        activity.findViewById<View>(R.id.create_live_push_qshare).performClick()
        answer(activity, shadowOf(activity).nextStartedActivity, RelatedAccountComptActivity::class.java) {
            // The account list's view model belongs to the screen's first fragment.
            val accounts = ViewModelProvider(it.supportFragmentManager.fragments[0]).get(RelatedAccountViewModel::class.java)
            PlanServer.waitFor { accounts.dataObserverable.size == 6 }
            // Selects all six accounts, which later shows up as qshareNum "6".
            it.findViewById<View>(R.id.relatedAllCb).performClick()
            it.findViewById<View>(R.id.relatedConfirmTv).performClick()
        }
        // both covers uploaded and passed the picture check
        PlanServer.waitFor { viewModel.getCoverInfo().size == 2 && viewModel.getCoverInfo().values.all { it.isPass } }

        activity.findViewById<View>(R.id.tv_create_live).performClick()
        PlanServer.waitFor { activity.isFinishing }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(CreateLiveSuccessActivity::class.java.name, success.component!!.className)
        // The plan id travels as a string extra and is parsed to a Long.
        val plan = PlanServer.plan(me, success.getStringExtra("params_plan_id")!!.toLong())
        assertEquals("Spring sale", plan.get("title").asString)
        assertEquals("6", plan.get("qshareNum").asString)
        assertTrue(plan.get("cover34").asString.contains("/cos/"))

        val shown = Robolectric.buildActivity(CreateLiveSuccessActivity::class.java, success).setup().get()
        val info = ViewModelProvider(shown as FragmentActivity).get(CreateLiveSuccessViewModel::class.java)
        // The success screen loads its info asynchronously, and the tip is checked only after
        // that.
        PlanServer.waitFor { info.info != null }
        // The tip uses the same formatted start time that was set above.
        assertEquals(String.format(shown.getString(R.string.create_live_success_tip_2), activity.forMartTime(start.time)),
            shown.findViewById<TextView>(R.id.create_success_tip).text.toString())
    }

    @Test
    fun aPlanWithoutTitleIsNotSent() {
        val me = PlanServer.login()
        val activity = open(me.id)
        // Submitting with no title must show the title tip and start no screen.
        activity.findViewById<View>(R.id.tv_create_live).performClick()
        assertEquals(activity.getString(R.string.establish_tip_title), lastTip())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
