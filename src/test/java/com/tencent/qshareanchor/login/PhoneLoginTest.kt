/*
 * Drives LoginPhoneLoginActivity under Robolectric against the shared LoginServer. Each test
 * registers or creates an anchor directly on the server, types a phone and the captcha the server
 * reports, and taps login. Success shows up as the activity finishing and MainActivity being
 * started. The WeChat binding path goes through a hint dialog and WXEntryActivity, whose answer is
 * delivered back to the same activity with newIntent. The last two tests check refusals: an
 * unregistered phone, a phone that is too short and a wrong code.
 */
package com.tencent.qshareanchor.login

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.LoginServer.lastTip
import com.tencent.qshareanchor.login.LoginServer.nextStarted
import com.tencent.qshareanchor.login.LoginServer.waitFor
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.dialog.BindingAccountHintDialog
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Logging in with a phone number and an SMS code, and binding WeChat when the phone has none. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    /**
     * start() reuses one lazily started server per JVM but sets the base URL property each time,
     * so the app's API client targets it.
     */
    private val server = LoginServer.start()
    /**
     * The activity is built and resumed before each test, so every test starts on a fresh login
     * screen.
     */
    private val controller: ActivityController<LoginPhoneLoginActivity> =
        Robolectric.buildActivity(LoginPhoneLoginActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * The view model is fetched with the activity as owner, so it is the instance the screen binds
     * to.
     */
    private val vm = ViewModelProvider(activity).get(LoginPhoneLoginViewModel::class.java)

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** Types the phone, asks for a code and types the code the server sent. */
    private fun codeFor(phone: String) {
        type(R.id.login_phone_et, phone)
        click(R.id.login_get_code_btn)
        // The 60 s countdown runs once the code is sent.
        waitFor { vm.mGetVerification.get()!!.startsWith("重新发送") }
        type(R.id.login_sms_et, server.lastCaptcha(phone)!!)
    }

    @Test
    fun aRegisteredPhoneLogsInAndGoesHome() {
        val phone = LoginServer.newPhone()
        // Registration goes straight to the server API, so the phone has both an account and a
        // bound WeChat before the screen is used.
        val anchorId = LoginServer.registerAnchor(phone).get("anchorId").asString
        codeFor(phone)
        // During the countdown the code button stays disabled.
        assertTrue(!activity.findViewById<View>(R.id.login_get_code_btn).isEnabled)

        click(R.id.login_login_tv)
        waitFor { activity.isFinishing }
        assertEquals("com.tencent.qshareanchor.MainActivity", nextStarted()!!.component!!.className)
        assertEquals(anchorId, LoginManager.loginData.anchorId)
        assertTrue(LoginManager.isLogin())
    }

    @Test
    fun aPhoneWithoutWeChatBindsItThroughWeChatAndGoesHome() {
        val phone = LoginServer.newPhone()
        // Creating the anchor on the server without a WeChat login leaves the phone unbound, which
        // is what brings up the binding dialog.
        val anchorId = server.createAnchor(phone, "Ann")
        codeFor(phone)
        click(R.id.login_login_tv)
        // The dialog fragment is looked up by its simple class name, the tag the app shows it
        // under.
        waitFor { activity.supportFragmentManager.findFragmentByTag(BindingAccountHintDialog::class.java.simpleName) != null }
        activity.supportFragmentManager.findFragmentByTag(BindingAccountHintDialog::class.java.simpleName)!!
            .requireView().findViewById<View>(R.id.hint_dialog_right_button).performClick()

        // WeChat answers the authorisation through the app's WXEntryActivity, which hands the code back.
        val answer = nextStarted()!!
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Building WXEntryActivity with the recorded intent runs its handling, which starts the
        // login screen again carrying the WeChat code.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        val back = nextStarted()!!
        assertEquals(LoginPhoneLoginActivity::class.java.name, back.component!!.className)
        // newIntent hands the code to the existing activity through onNewIntent instead of
        // starting a second login screen.
        controller.newIntent(back)

        waitFor { activity.isFinishing }
        assertEquals("com.tencent.qshareanchor.MainActivity", nextStarted()!!.component!!.className)
        assertEquals(anchorId.toString(), LoginManager.loginData.anchorId)
        // The server's own check confirms that the phone now has WeChat bound.
        assertEquals(true, LoginServer.post("/api/v1/saas/qshare/anchor/app/checkPhoneBindWechat",
            """{"phone":"$phone"}""").get("data").asBoolean)
    }

    @Test
    fun anUnregisteredPhoneIsToldSoAndGetsNoCode() {
        val phone = LoginServer.newPhone()
        type(R.id.login_phone_et, phone)
        click(R.id.login_get_code_btn)
        // The unregistered-phone notice is a dialog, not a toast, so the test waits for it to
        // show.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.live_online_leave_message_tv)
            .text.toString() == activity.getString(R.string.login_phone_unregister_tips))
        // No captcha is recorded for the phone, so the server never sent one.
        assertNull(server.lastCaptcha(phone))
    }

    @Test
    fun aShortPhoneOrAWrongCodeIsRefused() {
        // Ten digits is refused on the device with a tip, before any request is sent.
        type(R.id.login_phone_et, "1360000000")
        click(R.id.login_get_code_btn)
        assertEquals(activity.getString(R.string.login_submit_hint_phone_error), lastTip())

        val phone = LoginServer.newPhone()
        LoginServer.registerAnchor(phone)
        // The button takes no second tap within 600 ms.
        Thread.sleep(700)
        codeFor(phone)
        // Picks whichever of "000000" or "000001" differs from the real captcha, so the typed code
        // is wrong in every case.
        type(R.id.login_sms_et, if (server.lastCaptcha(phone) == "000000") "000001" else "000000")
        click(R.id.login_login_tv)
        // The tip shows the server's message text as returned.
        waitFor { lastTip() == "the verification code is wrong" }
        assertTrue(!activity.isFinishing)
        // Nothing was started, so the login screen stays where it is.
        assertNull(nextStarted())
    }
}
