/*
 * Exercises the home screen reached from the launcher. start logs in through StartServer, creates
 * plans on the server, runs the splash, idles a second and builds MainActivity from the intent the
 * splash started, then waits for the view model's QStore check result. Tests act through row
 * views, menu dialogs or the view model directly, and read back texts, visibility, started
 * intents, tips and the server's own answers. login and home are set by start, so every test calls
 * it first, and vm resolves lazily against that home.
 */
package com.tencent.qshareanchor.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.MainViewModel
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.CreateLiveActivity
import com.tencent.qshareanchor.live.LivePreviewActivity
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.manager.share.LivePostersShareDialog
import com.tencent.qshareanchor.splash.SplashActivity
import com.tencent.qshareanchor.splash.StartServer
import com.tencent.qshareanchor.splash.StartServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen reached from the launcher: profile, counters, today's plans and what each opens. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Started when the test instance is created, before start logs in.
     */
    private val server = StartServer.start()
    private lateinit var login: LoginModel
    private lateinit var home: MainActivity
    /**
     * Lazy because home only exists after start; reading vm earlier would hit the uninitialised
     * home.
     */
    private val vm by lazy { ViewModelProvider(home).get(MainViewModel::class.java) }

    init {
        // Granted at construction, so the permissions are in place before the splash runs.
        StartServer.grantStartPermissions()
    }

    /** Starts the app from its launcher, logged in, and opens the home screen the splash starts. */
    private fun start(vararg plans: String, training: String? = null): List<Long> {
        login = StartServer.logIn()
        // Ordinary plans come first in the order given and the training plan, if any, last; the
        // ids keep that order, so val (planId) takes the first plan.
        val ids = plans.map { StartServer.createPlan(login, it) } + listOfNotNull(training?.let { StartServer.createPlan(login, it, training = true) })
        Robolectric.buildActivity(SplashActivity::class.java, StartServer.launcherIntent()).setup()
        // A second of main-looper time lets the splash go on to home; nextStarted then yields that
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home = Robolectric.buildActivity(MainActivity::class.java, StartServer.nextStarted()).setup().get()
        // The QStore check result is taken as the sign that the home data has loaded.
        waitFor { vm.userQStoreCheckResult.value != null }
        return ids
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun row(position: Int): View {
        val rv = home.findViewById<RecyclerView>(R.id.home_live_plan_rv)
        // The list has no window in the test, so it is measured 1080 wide and at most 4000 high
        // and laid out by hand; only then do view holders exist, and a row beyond that height
        // would fail the !!.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The class name of the next started activity, or null when none was started.
     */
    private fun opened(): String? = StartServer.nextStarted()?.component?.className

    /**
     * Tips are toasts with a custom view, so the text is read from the tip_toast_txt view inside;
     * null when there is no toast.
     */
    private fun lastTip(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.toString()

    @Test
    fun homeShowsTheProfileCountersAndTodaysPlans() {
        start("Morning tea")
        // Expected values come from the server's own main-page answer rather than fixed strings.
        val page = StartServer.post("api/v1/saas/qshare/anchor/app/getAnchorMainPage", "{}", login.token)
            .getAsJsonObject("data").getAsJsonObject("anchorInfo")
        assertEquals(page.get("nickname").asString, text(R.id.home_name))
        // sex 1 with no address on the server: "男 | "
        assertEquals("男 | ", text(R.id.sexual_address_tv))
        assertEquals(page.get("vshareCount").asString, text(R.id.home_views_number_txt))
        // A new anchor has no past plans, so the history counter reads 0.
        assertEquals("0", text(R.id.home_history_number_txt))
        // not verified yet: no verified-anchor tag
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_tag_anchor).visibility)
        assertEquals(listOf("Morning tea"), vm.homeLivePlanList.map { it.title })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.home_live_plan_container).visibility)
        assertEquals(true, vm.userQStoreCheckResult.value)
        // the profile query keeps the head and nickname for sharing
        waitFor { LoginManager.userNickName.isNotEmpty() }
        assertEquals(page.get("nickname").asString, LoginManager.userNickName)
        assertEquals(page.get("headUrl").asString, LoginManager.userHeader)
    }

    @Test
    fun pullToRefreshShowsAPlanMadeMeanwhile() {
        start("First")
        StartServer.createPlan(login, "Second")
        // Calls the pull-to-refresh handler directly instead of pulling the list.
        home.onHeaderRefreshing()
        waitFor { vm.homeLivePlanList.size == 2 }
        // The plans are listed in creation order.
        assertEquals(listOf("First", "Second"), vm.homeLivePlanList.map { it.title })
    }

    @Test
    fun cancellingAPlanFromItsMenuRemovesItAfterConfirming() {
        val (planId) = start("To cancel")
        row(0).findViewById<View>(R.id.live_menu_iv).performClick()
        // The menu is a dialog fragment; idling lets it attach so it can be found by its class's
        // simple name.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = home.supportFragmentManager.findFragmentByTag(HomeLiveMenuDialog::class.java.simpleName) as HomeLiveMenuDialog
        menu.requireView().findViewById<View>(R.id.live_menu_room_cancel).performClick()
        // Cancelling asks for confirmation in a message dialog first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.message_dialog_confirm_tv).performClick()
        waitFor { vm.homeLivePlanList.isEmpty() }
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_live_plan_container).visibility)
        // Reading the plan back from the server shows the cancel reached it, not just the list.
        val status = StartServer.post("api/v1/saas/qshare/live/anchor/describeLive", """{"planId":$planId}""", login.token)
            .getAsJsonObject("data").getAsJsonObject("live").get("liveStatus").asInt
        assertEquals(5, status)
    }

    @Test
    fun aPlanRowSharesAPosterAndOpensItsEditing() {
        val (planId) = start("Shared")
        row(0).findViewById<View>(R.id.live_share_iv).performClick()
        // The poster share dialog attaches asynchronously, so the test waits for its tag.
        waitFor { home.supportFragmentManager.findFragmentByTag(LivePostersShareDialog::class.java.simpleName) != null }
        row(0).findViewById<View>(R.id.live_edit_iv).performClick()
        val edit = StartServer.nextStarted()!!
        assertEquals(CreateLiveActivity::class.java.name, edit.component!!.className)
        // The edit intent carries the row's plan id and the edit flag.
        assertEquals(planId, edit.getLongExtra("params_plan_id", 0))
        assertTrue(edit.getBooleanExtra("params_edit", false))
    }

    @Test
    fun aTrainingPlanWithSharingClosedHasNoShareRowsInItsMenu() {
        start(training = "Practice")
        row(0).findViewById<View>(R.id.live_menu_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = home.supportFragmentManager.findFragmentByTag(HomeLiveMenuDialog::class.java.simpleName) as HomeLiveMenuDialog
        // Checks four menu rows; filter keeps the listed order, so only edit and cancel, in that
        // order, may be visible.
        val shown = listOf(R.id.live_menu_edit, R.id.live_menu_share_mine, R.id.live_menu_share_master, R.id.live_menu_room_cancel)
            .filter { menu.requireView().findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(R.id.live_menu_edit, R.id.live_menu_room_cancel), shown)
    }

    @Test
    fun aCancelTheServerRefusesLeavesThePlanAndTellsTheUser() {
        val (planId) = start("Cancelled elsewhere")
        // The plan is operated on at the server first, so the cancel the view model sends next is
        // refused.
        StartServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"op":5,"planId":$planId}""", login.token)
        // Cancels through the view model with position 0 instead of through the menu.
        vm.cancelLivePlan(0)
        waitFor { lastTip() != null }
        assertEquals(home.getString(R.string.live_online_network_request_error_message), lastTip())
        assertEquals(1, vm.homeLivePlanList.size)
    }

    @Test
    fun startingALiveNeedsVerificationThenOpensThePreview() {
        start("Going live")
        row(0).findViewById<View>(R.id.home_live_plan_action_btn).performClick()
        // An unverified anchor gets the real-name screen instead of the preview.
        assertEquals("com.tencent.qshareanchor.face.AuthenticationTrueNameActivity", opened())

        StartServer.verify(login)
        // After verifying on the server, a refresh reloads the profile; the wait holds until the
        // view model sees it.
        home.onHeaderRefreshing()
        waitFor { vm.userInfoLiveData.value!!.anchorVerified }
        row(0).findViewById<View>(R.id.home_live_plan_action_btn).performClick()
        // The preview starts asynchronously; peeking leaves the intent in place for nextStarted
        // below.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val preview = StartServer.nextStarted()!!
        assertEquals(LivePreviewActivity::class.java.name, preview.component!!.className)
        val entity = preview.getParcelableExtra<LivePreviewEntity>("livePreviewEntity")!!
        assertEquals(vm.homeLivePlanList[0].planId, entity.planId)
        // The preview entity carries the row's plan id and push address.
        assertEquals(vm.homeLivePlanList[0].pushUrl, entity.pushUrl)
    }

    @Test
    fun aPlanCannotStartWhileAnotherIsLive() {
        val (live) = start("Live now", "Waiting")
        StartServer.verify(login)
        // The first plan is started on the server, so the second cannot start.
        StartServer.post("api/v1/saas/qshare/live/anchor/streamOperator", """{"op":1,"planId":$live}""", login.token)
        home.onHeaderRefreshing()
        // Both the live state and the verification must reach the view model before the tap, or
        // the click would act on old data.
        waitFor { vm.homeLivePlanList[0].isLiving() && vm.userInfoLiveData.value!!.anchorVerified }
        row(1).findViewById<View>(R.id.home_live_plan_action_btn).performClick()
        assertEquals(home.getString(R.string.live_start_pause_message), lastTip())
        // No screen is opened; only the tip is shown.
        assertEquals(null, opened())
    }

    @Test
    fun eachButtonOpensItsScreen() {
        start()
        // The camera permission is granted before the loop, since the scan button is among those
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // linkedMapOf keeps the insertion order, so the buttons are clicked as listed; several
        // buttons lead to the same screen.
        val screens = linkedMapOf(
            R.id.home_statistical to "statistical.LiveDataStatisticalActivity",
            R.id.home_like_content to "statistical.LiveDataStatisticalActivity",
            R.id.home_setting to "setting.SettingActivity",
            R.id.home_message to "message.MessagesActivity",
            R.id.home_create_live to "establish.CreateLiveActivity",
            R.id.home_create_train to "establish.CreateLiveActivity",
            R.id.home_live_manager to "control.LiveManagerActivity",
            R.id.home_live_manager_more to "control.LiveManagerActivity",
            R.id.home_history_content to "history.LiveHistoryActivity",
            R.id.home_history_manager to "history.LiveHistoryActivity",
            R.id.home_views_content to "bindlist.relationlist.RelationQShareActivity",
            R.id.relation_tv to "bindlist.relationlist.RelationQShareActivity",
            R.id.home_prize_records_tv to "act.record.ActPlansActivity",
            R.id.my_goods_list_tv to "usercenter.goodslist.GoodsListActivity",
            R.id.home_tag_anchor to "face.AuthenticationTrueNameActivity",
            R.id.home_head to "setting.EditUserInfoActivity",
            R.id.home_name to "setting.EditUserInfoActivity",
            R.id.home_pk_rank to "pkrank.repository.PKRankTemplateRepositoryActivity",
            R.id.home_culture_agree to "culture.CultureAgreeActivity",
            R.id.home_scan to "scan.ScanActivity"
        )
        for ((id, screen) in screens) {
            home.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Idling after each click lets a posted start run; the button's resource entry name
            // labels any failed assertion.
            assertEquals(home.resources.getResourceEntryName(id), "com.tencent.qshareanchor.$screen", opened())
        }
    }

    @Test
    fun anExpiredLoginAsksToLogInAgain() {
        start()
        // The stored token is replaced with one the server does not know, so the refresh below is
        // refused.
        LoginManager.setLoginData(LoginManager.loginData.apply { token = "expired" })
        home.onHeaderRefreshing()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(home.getString(R.string.common_retry_login),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_dialog_message_tv).text.toString())
        // The refused token also clears the login.
        assertFalse(LoginManager.isLogin())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.message_dialog_confirm_tv).performClick()
        // Confirming the dialog leads to the login choice screen.
        assertEquals("com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity", opened())
    }
}
