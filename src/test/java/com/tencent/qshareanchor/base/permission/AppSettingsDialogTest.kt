/*
 * Opens a holder activity that asks for an explanation of the camera permission, recreates it, and
 * checks the result. After recreation exactly one settings dialog fragment must remain, and its
 * positive button must still start the application-details settings screen for a result.
 */
package com.tencent.qshareanchor.base.permission

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: a permission refused for good is explained, with the way to the system settings. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsDialogTest {
    @Test
    fun theExplanationStaysOneWorkingDialogWhenTheScreenIsRecreated() {
        // The permission and reason extras are what the holder activity uses for the explanation.
        val controller = Robolectric.buildActivity(AppSettingsDialogHolderActivity::class.java, Intent()
            .putExtra("permission", Manifest.permission.CAMERA).putExtra("reason", "The camera scans codes")).setup()
        // Recreation destroys the activity and builds a new one, and the fragment manager restores
        // its fragments.
        controller.recreate()
        // Runs the queued main-looper tasks so fragment transactions and dialog showing have
        // finished.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = controller.get().supportFragmentManager.fragments.filterIsInstance<AppSettingDialog>()
        // A second copy here would mean recreation added a duplicate dialog on top of the restored
        // one.
        assertEquals(1, shown.size)
        (shown[0].dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen must be started for a result from the recreated activity, not from
        // the destroyed one.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivityForResult.intent.action)
    }
}
