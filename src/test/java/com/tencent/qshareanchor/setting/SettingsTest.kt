/*
 * Tests the account screens against the server that AccountServer starts, each test with a freshly
 * logged-in anchor. The avatar goes through EditUserInfoActivity's photo dialog and a faked picker
 * result, the nickname through EditNickNameActivity, and the privacy switch and logout through
 * SettingActivity. After each UI action the test polls with idle until the app's asynchronous
 * request has landed. It then compares what the server reports through anchorInfo or post with
 * what LoginManager keeps locally.
 */
package com.tencent.qshareanchor.setting

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.setting.AccountServer.anchorInfo
import com.tencent.qshareanchor.setting.AccountServer.idle
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel
import com.tencent.qshareanchor.widget.SwitchButton
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun aPickedAvatarIsUploadedAndSavedAndTheNicknameToo() {
        val anchor = AccountServer.login()
        val activity = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        // avatar -> photo dialog -> album -> the picker answers with a picture file
        activity.findViewById<ConstraintLayout>(R.id.setting_header_edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<ConstraintLayout>(R.id.mine_photo_album).performClick()
        // The album choice starts a picker for a result; the test answers it with a 40×40 PNG
        // written to a temp file.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = File.createTempFile("avatar", ".png").also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("picture_result", PortraitBean(picture.path, null, false)))
        // The test treats a stored header URL in LoginManager as the sign that upload and save are
        // done.
        idle { LoginManager.getUserHeader().isNotEmpty() }

        val headUrl = anchorInfo(anchor).get("headUrl").asString
        // The server's headUrl must end with the temp file's name, and the same URL is kept
        // locally.
        assertTrue(headUrl, headUrl.endsWith(picture.name))
        assertEquals(headUrl, LoginManager.getUserHeader())

        val edit = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().get()
        // The spaces around the name are dropped before saving, so both the server and
        // LoginManager hold Lily.
        edit.findViewById<EditText>(R.id.setting_et_name).setText("  Lily  ")
        edit.findViewById<TextView>(R.id.setting_confirm_name).performClick()
        idle { edit.isFinishing }
        assertEquals("Lily", anchorInfo(anchor).get("nickname").asString)
        assertEquals("Lily", LoginManager.getUserNickName())
    }

    @Test
    fun thePrivacySwitchFollowsTheServerAndLogoutEndsTheSession() {
        val anchor = AccountServer.login()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchButton>(R.id.pk_rank_privacy_protect_sb)
        // The switch is read only after the view model has the server's status 0, when it must be
        // off.
        idle { ViewModelProvider(activity).get(SettingViewModel::class.java).protectStatus.value == 0 }
        assertFalse(switch.isChecked)

        switch.performClick()
        // Polls the server until the click's request has set the status to 1.
        idle { AccountServer.post("api/v1/saas/qshare/lottery/pkActivity/protectState", "{}", anchor).getAsJsonObject("data").get("status").asInt == 1 }
        assertEquals(1, AccountServer.post("api/v1/saas/qshare/lottery/pkActivity/protectState", "{}", anchor).getAsJsonObject("data").get("status").asInt)

        activity.findViewById<TextView>(R.id.setting_login_out).performClick()
        // Logout clears the login at once, with no wait on the server, and the screen finishes
        // with RESULT_OK.
        assertFalse(LoginManager.isLogin())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyNicknameIsNotSentAndALongOneIsCutToFifteen() {
        val anchor = AccountServer.login()
        // A known local nickname lets the test check below that it stays unchanged.
        LoginManager.saveUserNickName("Anchor")
        val edit = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().get()
        edit.findViewById<EditText>(R.id.setting_et_name).setText("   ")
        edit.findViewById<TextView>(R.id.setting_confirm_name).performClick()
        // All-space input is refused with the enter-nickname tip.
        assertEquals(edit.getString(R.string.setting_input_nick), AccountServer.lastTip())

        // the field holds 15 characters at most, as its counter counts
        edit.findViewById<EditText>(R.id.setting_et_name).setText("N".repeat(21))
        // Setting 21 characters keeps only the first 15, and the counter then reads 15/15.
        assertEquals("N".repeat(15), edit.findViewById<EditText>(R.id.setting_et_name).text.toString())
        assertEquals("15/15", edit.findViewById<TextView>(R.id.setting_name_length).text.toString())
        assertFalse(edit.isFinishing)
        assertEquals("Anchor", LoginManager.getUserNickName())
        // The server still holds the name given at login, which starts with "Anchor ".
        assertTrue(anchorInfo(anchor).get("nickname").asString.startsWith("Anchor "))
    }
}
