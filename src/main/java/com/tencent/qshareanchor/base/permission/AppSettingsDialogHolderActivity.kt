/*
 * Shows a non-cancelable dialog that explains why a permission is needed and, on confirmation,
 * opens the matching system settings screen. A launcher starts it for result with an intent from
 * createIntent, which carries the permission key and the explanation text as extras. Whatever the
 * settings screen returns is passed back to the launcher, and then the activity finishes.
 * Cancelling the dialog finishes it with RESULT_CANCELED.
 */
package com.tencent.qshareanchor.base.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.tencent.qshareanchor.base.log.LogUtil

internal class AppSettingsDialogHolderActivity : AppCompatActivity() {

    private var dialogFragment: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permission = intent.getStringExtra(PERMISSION)
        val reason = intent.getStringExtra(REASON)

        // The first callback runs on confirmation and the second on cancel; if opening settings
        // throws, the activity just finishes, so the launcher gets the default cancelled result.
        dialogFragment = AppSettingDialog(reason!!,
            {
                try {
                    jumpToSettingPage(permission!!)
                } catch (e: Exception) {
                    LogUtil.e("jumpToSettingPage", e)
                    finish()
                }
            },
            {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        )
        // Because the dialog is not cancelable, it closes only through one of its two callbacks.
        dialogFragment?.setCancelable(false)
        dialogFragment?.showNow(supportFragmentManager, "")
    }

    private fun jumpToSettingPage(permission: String) {
        // Chooses the settings screen by key: the write-settings and overlay pages from API 23,
        // the notification and location pages from API 26 for the two app-defined keys, and the
        // app's details page for any other key or an older release.
        val intent = if (permission == Manifest.permission.WRITE_SETTINGS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.data = Uri.fromParts("package", packageName, null);
            intent
        } else if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.data = Uri.fromParts("package", packageName, null)
            intent
        } else if(permission == "permission_system_notification" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent
        } else if(permission == "permission_gps_open" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            intent
        }

        // Keeps the settings screen out of the recents list.
        intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

        startActivityForResult(intent, APP_SETTINGS_RC)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (dialogFragment?.isVisible == true) {
            dialogFragment?.dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the settings screen's result code and data as they are, whatever the request
        // code.
        setResult(resultCode, data)
        finish()
    }

    companion object {

        private const val APP_SETTINGS_RC = 7543
        private const val PERMISSION = "permission"
        private const val REASON = "reason"

        internal fun createIntent(context: Context, permission: String, reason: String): Intent {
            val intent = Intent(context, AppSettingsDialogHolderActivity::class.java)
            intent.putExtra(PERMISSION, permission)
            intent.putExtra(REASON, reason)
            return intent
        };
    }

}
