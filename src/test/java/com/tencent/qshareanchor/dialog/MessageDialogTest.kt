/*
 * Builds a MessageDialog on a bare AppCompatActivity, clicks its confirm label, and checks the
 * callback order: the listener's onConfirm runs exactly once, only after the dialog is no longer
 * showing, and cancel is never called.
 */
package com.tencent.qshareanchor.dialog

import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qshareanchor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** MessageDialog's confirm button closes the dialog, then tells the builder's listener. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    @Test
    fun confirmClosesTheDialogAndCallsTheListener() {
        // A bare AppCompatActivity is enough to host the dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // show() returns the dialog itself, which is used below to find its views.
        val dialog = MessageDialog.Builder(activity)
            .setTitle("")
            .setMessage("Delete this plan?")
            .setCancel(R.string.cancel)
            .setConfirm(R.string.confirm)
            .setListener(object : MessageDialog.OnListener {
                // The assertion inside the callback checks the order: the dialog is already closed
                // when onConfirm runs.
                override fun onConfirm(dialog: Dialog?) { calls += "confirm"; assertFalse(dialog!!.isShowing) }
                // Recording cancel as well lets the list check below catch a wrong or extra
                // callback.
                override fun onCancel(dialog: Dialog?) { calls += "cancel" }
            })
            .show()

        assertEquals(activity.getString(R.string.confirm), dialog.findViewById<TextView>(R.id.message_dialog_confirm_tv).text.toString())
        dialog.findViewById<TextView>(R.id.message_dialog_confirm_tv).performClick()
        // Runs any main-thread work the click posted before the results are checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("confirm"), calls)
        assertFalse(dialog.isShowing)
    }
}
