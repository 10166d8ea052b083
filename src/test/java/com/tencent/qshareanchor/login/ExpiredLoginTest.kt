/*
 * Checks that a rejected token ends the session. The test logs in with a token the server is
 * expected to refuse and fires a share request through ShareLiveViewModel. It then expects a
 * MessageDialog asking to log in again, with the login data already cleared. Confirming must
 * finish the tracked screen and start the login-type screen with an "export" extra.
 */
package com.tencent.qshareanchor.login

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.dialog.MessageDialog
import com.tencent.qshareanchor.login.LoginServer.nextStarted
import com.tencent.qshareanchor.login.LoginServer.waitFor
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.manager.QShareActivityManager
import com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Any request the server answers AUTH_FAIL logs the app out and offers to log in again. */
@RunWith(RobolectricTestRunner::class)
class ExpiredLoginTest {
    @Test
    fun anExpiredLoginAsksToLogInAgainAndReturnsToTheLoginScreen() {
        // Points the app's base URL at the shared server before any request is made.
        LoginServer.start()
        // Only the token and anchorId are set; the server is expected to refuse this token.
        LoginManager.setLoginData(LoginModel().apply { token = "expired"; anchorId = "1" })
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app tracks its screens (its start registers this for every activity).
        QShareActivityManager.push(screen)

        // An observer is attached so the returned LiveData becomes active; its value is never
        // checked.
        ShareLiveViewModel().getLiveAnchorQid(1, 1).observeForever { }
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.common_retry_login),
            dialog.findViewById<TextView>(R.id.message_dialog_message_tv).text.toString())
        // The session is already cleared while the dialog is still showing, before any tap.
        assertFalse(LoginManager.isLogin())

        dialog.findViewById<TextView>(R.id.message_dialog_confirm_tv).performClick()
        // Confirming finishes the screens the manager tracks, which here is only the one pushed
        // above.
        assertTrue(screen.isFinishing)
        val login = nextStarted()!!
        assertEquals(LoginChooseLoginTypeActivity::class.java.name, login.component!!.className)
        assertEquals("export", login.getStringExtra("export"))
    }
}
