/*
 * Exercises LiveShareManager.liveShare under Robolectric against the shared LoginServer, using a
 * freshly registered anchor whose token is set as the app's login. Each test creates a plan
 * through the server API, builds a LiveShareModel and watches the loading LiveData that liveShare
 * returns. With posters on, a LivePostersShareDialog appears whose buttons send to WeChat or save
 * to the gallery. With posters off, a mini-program card is sent straight away. What was sent is
 * read from the transaction extra on the intent that WXEntryActivity receives.
 */
package com.tencent.qshareanchor.manager.share

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.LoginServer
import com.tencent.qshareanchor.login.LoginServer.lastTip
import com.tencent.qshareanchor.login.LoginServer.nextStarted
import com.tencent.qshareanchor.login.LoginServer.waitFor
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sharing a plan: a poster with the server's QR code (to a friend, to Moments, to the gallery), or the anchor code card. */
@RunWith(RobolectricTestRunner::class)
class LiveShareTest {
    /**
     * Sets the base URL before the property initialisers below send requests.
     */
    private val server = LoginServer.start()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Every test instance registers its own anchor under a new phone, so plans never clash between
     * tests.
     */
    private val anchor = LoginServer.registerAnchor(LoginServer.newPhone())
    private val anchorId = anchor.get("anchorId").asLong
    private val token = anchor.get("token").asString
    /**
     * The anchor's head image URL is reused as plan cover, poster image and thumbnail, so every
     * image the share loads is one the server serves.
     */
    private val headUrl = LoginServer.post("api/v1/saas/qshare/anchor/app/getAnchorInfo", "{}", token)
        .getAsJsonObject("data").get("headUrl").asString

    /**
     * Stores the token and anchor id as the app's login, so requests made by LiveShareManager are
     * authorised.
     */
    init {
        LoginManager.setLoginData(LoginModel().apply { token = this@LiveShareTest.token; anchorId = this@LiveShareTest.anchorId.toString() })
    }

    private fun plan(): Long {
        // The start time is one hour (3600000 ms) ahead, in the yyyy-MM-dd HH:mm:ss form sent to
        // createLive.
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() + 3600000))
        return LoginServer.post("api/v1/saas/qshare/live/anchor/createLive",
            """{"anchorId":$anchorId,"title":"Spring","desc":"d","cover":"$headUrl","startTime":"$start","allQids":1}""", token)
            .getAsJsonObject("data").get("planId").asLong
    }

    /**
     * The last argument decides whether a poster dialog is shown or a card is sent directly.
     */
    private fun model(planId: Long, type: ShareLiveType, posters: Boolean) =
        LiveShareModel(planId, anchorId, type, "Spring", headUrl, headUrl, "Ann", "12-18 10:00", posters)

    /** What the WeChat stand-in was asked to send: the transaction names the content ("img", "miniProgram"). */
    private fun sentToWeChat(): String {
        // Each call consumes one recorded intent, so two sends need two calls in order.
        val answer = nextStarted()!!
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        return answer.getStringExtra("_wxapi_resp_transaction")!!
    }

    @Test
    fun aTrailerPosterCarriesTheServersQrCodeAndGoesToMomentsAndAFriend() {
        val planId = plan()
        val loading = mutableListOf<Boolean>()
        // The returned LiveData reports loading; every value is recorded to check its order.
        LiveShareManager.liveShare(model(planId, ShareLiveType.SHARE_MINE_LIVE_TRAILER, true), activity.supportFragmentManager)
            .observeForever { loading.add(it) }
        // The dialog's view exists only once its fragment has been added and its view created.
        waitFor { activity.supportFragmentManager.findFragmentByTag(LivePostersShareDialog::class.java.simpleName)?.view != null }
        // Loading was reported on once and off once, in that order.
        assertEquals(listOf(true, false), loading)
        val poster = activity.supportFragmentManager.findFragmentByTag(LivePostersShareDialog::class.java.simpleName)!!.requireView()
        // The QR code is ready only once the image view holds a decoded bitmap.
        waitFor { (poster.findViewById<ImageView>(R.id.share_qr_code_img).drawable as? BitmapDrawable)?.bitmap != null }
        // The trailer type shows the start-time row on the poster.
        assertEquals(View.VISIBLE, poster.findViewById<View>(R.id.share_posters_start_time_view).visibility)

        poster.findViewById<View>(R.id.share_friends_circle).performClick()
        // Moments receives the poster as an image.
        assertTrue(sentToWeChat().startsWith("img"))
        poster.findViewById<View>(R.id.share_people).performClick()
        // A friend receives a mini-program card.
        assertTrue(sentToWeChat().startsWith("miniProgram"))
        poster.findViewById<View>(R.id.share_save_posters).performClick()
        // Saving to the gallery is confirmed with the success tip.
        assertEquals(activity.getString(R.string.share_posters_save_successful), lastTip())
    }

    @Test
    fun theAnchorCodeGoesToAFriendAsAMiniProgramCard() {
        val planId = plan()
        // With posters off, no dialog is shown and the card is sent directly.
        LiveShareManager.liveShare(model(planId, ShareLiveType.SHARE_CODE_PUSH_LIVE, false), activity.supportFragmentManager)
            .observeForever { }
        // The card's thumbnail (the cover) is fetched first, then the card is sent.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(sentToWeChat().startsWith("miniProgram"))
        // No poster dialog was ever added.
        assertNull(activity.supportFragmentManager.findFragmentByTag(LivePostersShareDialog::class.java.simpleName))
    }

    @Test
    fun anUnknownPlanShowsTheServerMessageAndNoPoster() {
        // Plan id 424242 is one the server does not have.
        LiveShareManager.liveShare(model(424242, ShareLiveType.SHARE_MINE_LIVE_IN, true), activity.supportFragmentManager)
            .observeForever { }
        waitFor { lastTip() != null }
        // The server's message names the plan id it could not find.
        assertTrue(lastTip()!!.contains("424242"))
        // No poster dialog is added when the server refuses.
        assertNull(activity.supportFragmentManager.findFragmentByTag(LivePostersShareDialog::class.java.simpleName))
    }
}
