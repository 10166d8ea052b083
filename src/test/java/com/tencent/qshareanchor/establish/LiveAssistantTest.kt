/*
 * Covers setting a live assistant by phone number. The phone is typed in and the title bar's last
 * child is clicked to finish. Another registered anchor's phone is accepted and returned in the
 * result. The anchor's own phone is refused at once with a local tip. An unknown phone is sent to
 * the server, and its answer is shown as the tip. lastTip reads the text of the latest tip toast.
 */
package com.tencent.qshareanchor.establish

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.assistant.LiveAssistantActivity
import com.tencent.qshareanchor.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job: set the live assistant (another anchor's phone, checked by the server). */
@RunWith(RobolectricTestRunner::class)
class LiveAssistantTest {

    /**
     * Opens with an empty phone extra.
     */
    private fun open(): LiveAssistantActivity =
        Robolectric.buildActivity(LiveAssistantActivity::class.java, Intent().putExtra("params_phone", "")).setup().get()

    /**
     * Types the phone and clicks the title bar's last child, which is taken to be a TextView.
     */
    private fun finish(activity: LiveAssistantActivity, phone: String) {
        activity.findViewById<EditText>(R.id.live_assistant_phone).setText(phone)
        val titleBar = activity.findViewById<TitleBar>(R.id.live_assistant_title)
        (titleBar.getChildAt(titleBar.childCount - 1) as TextView).performClick()
    }

    @Test
    fun anotherAnchorsPhoneIsCheckedAndReturned() {
        PlanServer.login()
        // Registers a second anchor, whose phone is the one accepted.
        val assistant = PlanServer.register()
        val activity = open()
        finish(activity, assistant.phone)
        PlanServer.waitFor { activity.isFinishing }
        // The result code is the activity's request-code constant, and the phone comes back under
        // create_live_assistant.
        assertEquals(LiveAssistantActivity.CREATE_LIVE_ASSISTANT_REQUEST_CODE, shadowOf(activity).resultCode)
        assertEquals(assistant.phone, shadowOf(activity).resultIntent.getStringExtra("create_live_assistant"))
    }

    @Test
    fun ownPhoneIsRefusedAndAnUnknownOneGetsTheServersAnswer() {
        val me = PlanServer.login()
        val activity = open()
        // The own phone is refused without a server call, so the tip is checked at once.
        finish(activity, me.phone)
        assertEquals(activity.getString(R.string.live_assistant_cannot_tips), lastTip())

        finish(activity, "13000000000")
        // Waits for the tip to change from the local refusal to the server's answer.
        PlanServer.waitFor { lastTip() != activity.getString(R.string.live_assistant_cannot_tips) }
        assertEquals("this phone number does not belong to a registered anchor", lastTip())
        assertFalse(activity.isFinishing)
    }
}

/** The text of the last tip the app showed (TipsToast). */
fun lastTip(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text?.toString()
