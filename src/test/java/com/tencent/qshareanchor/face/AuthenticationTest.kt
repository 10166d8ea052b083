/*
 * Drives the real-name screen end to end, with AccountServer supplying the login, the main-looper
 * idling and the server's record of the anchor. typeAndOpen fills the name and id fields, ticks
 * the agreement and submits, and faceVerify then steps through the two face tips pages. Whether
 * the face check passes depends on the licence system property, which one test sets and
 * clearLicence removes after every test.
 */
package com.tencent.qshareanchor.face

import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.setting.AccountServer
import com.tencent.qshareanchor.setting.AccountServer.anchorInfo
import com.tencent.qshareanchor.setting.AccountServer.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {

    @After
    fun clearLicence() {
        // Runs after each test, so a licence set by one test cannot reach the next.
        System.clearProperty(AuthenticationId.LICENSE_PROPERTY)
    }

    private fun typeAndOpen(name: String, idNumber: String): AuthenticationTrueNameActivity {
        val activity = Robolectric.buildActivity(AuthenticationTrueNameActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.authentication_agree_agreement_cb).isChecked = true
        activity.findViewById<EditText>(R.id.authentication_name_edt).setText(name)
        activity.findViewById<EditText>(R.id.authentication_id_card_edt).setText(idNumber)
        activity.findViewById<AppCompatButton>(R.id.authentication_open_btn).performClick()
        // Lets the submit's work finish before the caller inspects the screen or the tips.
        idle()
        return activity
    }

    private fun faceVerify(activity: AuthenticationTrueNameActivity) {
        activity.findViewById<AppCompatButton>(R.id.face_tips_first_next_btn).performClick()
        // Idling between the two clicks gives the second tips page time to show before its start
        // button is clicked.
        idle()
        activity.findViewById<AppCompatButton>(R.id.face_tips_second_start_btn).performClick()
    }

    @Test
    fun aTypedNameAndIdAreFaceVerifiedAndSavedOnTheServer() {
        val anchor = AccountServer.login()
        // the face SDK licence this device is configured with
        System.setProperty(AuthenticationId.LICENSE_PROPERTY, "licence-of-the-test-device")
        // The name is typed with spaces around it and verification still passes.
        val activity = typeAndOpen(" Li Lei ", "110105199003071239")
        faceVerify(activity)
        // The screen finishes asynchronously, so idle runs until isFinishing holds.
        idle { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Reading the anchor back from the server shows the result was saved, not only shown.
        assertTrue(anchorInfo(anchor).get("anchorVerified").asBoolean)
    }

    @Test
    fun aWrongIdNumberIsRefusedAndWithoutALicenceTheFaceSdkRefuses() {
        val anchor = AccountServer.login()
        // This id number differs from the accepted one only in its last character; it gets the
        // expected tip and no fragment is put in the container.
        val wrong = typeAndOpen("Li Lei", "110105199003071230")
        assertEquals("身份证号码校验位错误", AccountServer.lastTip())
        assertNull(wrong.supportFragmentManager.findFragmentById(R.id.fragment_container))

        val activity = typeAndOpen("Li Lei", "110105199003071239")
        faceVerify(activity)
        // With no licence property set, the failure comes back as a toast; the wait matches its
        // prefix, and the full text is compared next.
        idle { ShadowToast.getTextOfLatestToast()?.startsWith("传入参数有误") == true }
        assertEquals("传入参数有误！传入参数有误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The anchor stays unverified on the server.
        assertFalse(anchorInfo(anchor).get("anchorVerified").asBoolean)
    }
}
