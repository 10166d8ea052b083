/*
 * Requests a list of permissions and hands back granted and denied lists through callback.
 * Permissions already held go straight to granted, and the rest are sent in one system prompt.
 * Permissions refused there with no rationale are then sent to AppSettingsDialogHolderActivity one
 * at a time and rechecked on return. permissions, explains and callback must be set before
 * onCreate, which may call callback directly.
 */
package com.tencent.qshareanchor.base.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

internal class PermissionsFragment : Fragment() {

    var permissions: List<String>? = null

    var explains: List<String>? = null

    var callback: ((grantedAll: List<String>, denied: List<String>) -> Unit)? = null

    /**
     * Maps each permission to the explanation at the same index in explains, or to empty text when
     * explains is null.
     */
    private val permissionToExplains = mutableMapOf<String, String>()

    private val granted = mutableListOf<String>()

    private val denied = mutableListOf<String>()

    // 被拒绝且不再弹出系统询问的权限，需引导到设置页
    private val awalysDenied = mutableListOf<String>()
    /**
     * Holds the permissions sent to the system prompt; those granted there are removed.
     */
    private val unHandledDenied = mutableListOf<String>()

    private var appSettingPermission: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissions?.forEachIndexed { i, s ->
            val value = explains?.get(i) ?: ""
            permissionToExplains[s] = value
            if (hasPermission(s)) {
                granted.add(s)
            } else {
                denied.add(s)
            }
        }

        if (denied.isEmpty()) {
            handleCallback()
            return
        }

        unHandledDenied.addAll(denied)
        denied.clear()
        // denied is emptied so that it ends up holding only permissions refused in the prompt or
        // still missing after the settings page.
        requestPermissions(unHandledDenied.toTypedArray(), REQUEST_CODE)
    }

    private fun handleShowRationaleAndSettings() {
        if (awalysDenied.isEmpty()) {
            handleCallback()
            return
        }

        // Takes the next queued permission and keeps it in appSettingPermission for the recheck in
        // onActivityResult.
        appSettingPermission = awalysDenied.removeAt(0)
        val context = context!!
        val intent = AppSettingsDialogHolderActivity.createIntent(context, appSettingPermission, permissionToExplains[appSettingPermission] ?: "")
        startActivityForResult(intent, APP_SETTINGS_RC)
    }

    private fun handleCallback() {
        callback?.invoke(granted, denied)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE) {
            permissions.forEachIndexed { i, s ->
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    unHandledDenied.remove(s)
                    granted.add(s)
                } else {
                    // A refusal with no rationale to show means the system will not ask again, so
                    // the permission is queued for the settings page; otherwise it is reported as
                    // denied.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, s)) {
                        awalysDenied.add(s)
                    } else {
                        denied.add(s)
                    }
                }
            }

            if (awalysDenied.isNotEmpty()) {
                handleShowRationaleAndSettings()
            } else {
                handleCallback()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_SETTINGS_RC) {
            // The result code is ignored and the permission is checked again; for example, a user
            // who enabled it in settings moves it to granted before the next queued one is
            // handled.
            if (hasPermission(appSettingPermission)) {
                granted.add(appSettingPermission)
            } else {
                denied.add(appSettingPermission)
            }

            handleShowRationaleAndSettings()
        }
    }

    companion object {

        private const val APP_SETTINGS_RC = 7533

        private const val REQUEST_CODE = 100
    }
}
