/*
 * Drives the WeChat login path under Robolectric against the shared LoginServer. A new WeChat user
 * goes from LoginChooseLoginTypeActivity through WXEntryActivity, then the submit screen (WeChat
 * id and service code), then phone registration, then LoginSubmitSuccessActivity. Each hop is
 * followed by taking the recorded intent and building the next activity from it. The final state
 * is checked on the server with the stored token. Two further tests check the WeChat-id rules and
 * the server's refusal when no WeChat authorisation exists.
 */
package com.tencent.qshareanchor.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.LoginServer.lastTip
import com.tencent.qshareanchor.login.LoginServer.nextStarted
import com.tencent.qshareanchor.login.LoginServer.waitFor
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging in with WeChat; a WeChat account that is no anchor yet registers with a WeChat id and a phone. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    /**
     * Sets the base URL for every test instance; the server itself is started once per JVM.
     */
    private val server = LoginServer.start()

    /**
     * Extension helpers so any screen in the chain can be typed into and tapped by view id.
     */
    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun AppCompatActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Builds and resumes the activity from an intent the previous screen recorded, keeping the
     * controller so newIntent and get are available.
     */
    private inline fun <reified T : AppCompatActivity> open(intent: Intent) =
        Robolectric.buildActivity(T::class.java, intent).setup()

    /** Asks for a code and returns the one the server sent. */
    private fun AppCompatActivity.codeFor(phone: String): String {
        type(R.id.login_phone_register_phone_et, phone)
        click(R.id.login_phone_register_get_code_btn)
        // Waits on the server's record of the captcha instead of on the button label, so it works
        // on the register screen.
        waitFor { server.lastCaptcha(phone) != null }
        return server.lastCaptcha(phone)!!
    }

    @Test
    fun aNewWeChatUserRegistersWithAServiceCodeAndGoesHome() {
        val choose = Robolectric.buildActivity(LoginChooseLoginTypeActivity::class.java).setup()
        // The first tap without the agreement checked is refused with a tip and starts nothing.
        choose.get().click(R.id.login_wx_login_ll)
        assertEquals(choose.get().getString(R.string.login_please_read_agreement), lastTip())
        choose.get().findViewById<android.widget.CheckBox>(R.id.login_agree_agreement_cb).isChecked = true
        choose.get().click(R.id.login_wx_login_ll)

        // WeChat answers through the app's WXEntryActivity, which hands the code to this screen.
        open<WXEntryActivity>(nextStarted()!!)
        // The intent WXEntryActivity started is delivered back to the choose screen, which then
        // resolves the WeChat code.
        choose.newIntent(nextStarted()!!)
        // peek leaves the intent queued, so nextStarted below still returns it.
        waitFor { nextStartedPeek() != null }
        val toSubmit = nextStarted()!!
        assertEquals(LoginAnchorSubmitMessageActivity::class.java.name, toSubmit.component!!.className)
        // The name passed on comes from the server's WeChat answer.
        assertTrue(toSubmit.getStringExtra("wx_name")!!.startsWith("WeChat "))

        val submit = open<LoginAnchorSubmitMessageActivity>(toSubmit).get()
        submit.type(R.id.login_wx_id, "a12345")
        // A service code the server knows, whose provider name is awaited below.
        submit.type(R.id.login_service_code_et, "SP1001")
        submit.click(R.id.login_submit_tv)
        // The service code's provider is shown to be confirmed.
        waitFor { submit.findViewById<TextView?>(R.id.login_confirm_service_name_tv)?.text?.toString() == "South Region Service Provider" }
        // and the lookup's loading is over
        assertTrue(ViewModelProvider(submit).get(LoginPhoneLoginViewModel::class.java).pageState.value is PageState.Content)
        // Confirming the provider starts registration, carrying the service code as invite_code.
        submit.click(R.id.login_confirm_service_confirm_tv)
        val toRegister = nextStarted()!!
        assertEquals(LoginPhoneRegisterActivity::class.java.name, toRegister.component!!.className)
        assertEquals("SP1001", toRegister.getStringExtra("invite_code"))

        val register = open<LoginPhoneRegisterActivity>(toRegister).get()
        // a phone bound to another WeChat gets the notice and no code
        val bound = LoginServer.newPhone().also { LoginServer.registerAnchor(it) }
        register.type(R.id.login_phone_register_phone_et, bound)
        register.click(R.id.login_phone_register_get_code_btn)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No captcha is recorded, so the bound phone got none.
        assertNull(server.lastCaptcha(bound))
        val phone = LoginServer.newPhone()
        // The code is fetched for a second, fresh phone that has no account.
        register.type(R.id.login_phone_register_code_et, register.codeFor(phone))
        register.click(R.id.login_phone_register_login_tv)
        waitFor { nextStartedPeek() != null }
        assertEquals(LoginSubmitSuccessActivity::class.java.name, nextStarted()!!.component!!.className)
        // The new anchor is logged in, with the WeChat id and phone it registered.
        val info = LoginServer.post("api/v1/saas/qshare/anchor/app/getAnchorInfo", "{}", LoginManager.loginData.token)
            .getAsJsonObject("data")
        // The server's anchor info shows the WeChat id typed on the submit screen and the fresh
        // phone.
        assertEquals("a12345", info.get("wechat").asString)
        assertEquals(phone, info.get("phone").asString)
        // The stored login matches the server's anchor, so registering also logged the anchor in.
        assertEquals(LoginManager.loginData.anchorId, info.get("anchorId").asString)

        // Built without an intent, since the enter button needs no extras.
        val success = Robolectric.buildActivity(LoginSubmitSuccessActivity::class.java).setup().get()
        success.click(R.id.login_submit_success_enter_tv)
        val home = nextStarted()!!
        assertEquals("com.tencent.qshareanchor.MainActivity", home.component!!.className)
        // fromRegister tells the home screen that it follows a registration.
        assertTrue(home.getBooleanExtra("fromRegister", false))
        // Entering home finishes every screen of the chain, including the choose screen still held
        // by its controller.
        assertTrue(register.isFinishing && submit.isFinishing && choose.get().isFinishing)
    }

    @Test
    fun theWeChatIdMustStartWithALetterAndHave6To20Characters() {
        // Only the WeChat extras are supplied, as the choose screen would pass them.
        val submit = open<LoginAnchorSubmitMessageActivity>(Intent()
            .putExtra("wx_header", "").putExtra("wx_name", "Wu").putExtra("wx_open_id", "o1")).get()
        // Submitting with an empty WeChat id is refused with a tip.
        submit.click(R.id.login_submit_tv)
        assertEquals(submit.getString(R.string.login_submit_hint_wx_account), lastTip())
        // "1abcde" starts with a digit, so the submit button stays unselected.
        submit.type(R.id.login_wx_id, "1abcde")
        assertFalse(submit.findViewById<View>(R.id.login_submit_tv).isSelected)
        // "a1234" is only five characters, one short of the minimum.
        submit.type(R.id.login_wx_id, "a1234")
        assertFalse(submit.findViewById<View>(R.id.login_submit_tv).isSelected)
        // "a12345" starts with a letter and has six characters, so the button becomes selected.
        submit.type(R.id.login_wx_id, "a12345")
        assertTrue(submit.findViewById<View>(R.id.login_submit_tv).isSelected)
    }

    @Test
    fun registeringWithoutAWeChatAuthorisationShowsTheServerMessage() {
        // The open id "nobody" has no WeChat authorisation on the server, so registering fails.
        val register = open<LoginPhoneRegisterActivity>(Intent().putExtra("wx_open_id", "nobody")
            .putExtra("wx_name", "Wu").putExtra("wx_header", "").putExtra("wx_register_id", "a12345")).get()
        register.type(R.id.login_phone_register_code_et, register.codeFor(LoginServer.newPhone()))
        register.click(R.id.login_phone_register_login_tv)
        // The tip shows the server's message text as returned.
        waitFor { lastTip() == "WeChat authorization not found, please log in with WeChat again" }
        assertNull(nextStarted())
    }

    /**
     * Looks at the next recorded intent without removing it from the queue.
     */
    private fun nextStartedPeek(): Intent? =
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
}
