package com.tencent.qshareanchor.base.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val PERMISSION_FRAGMENT_TAG = "permission_fragment"

/**
 * Asks for [permissions] ([explains] holds the reason shown for each, by index) and calls
 * [callback] with the granted and the denied ones. An activity runs the flow in a headless
 * PermissionsFragment; any other context goes through PermissionActivity.
 */
fun Context.handleRequestPermission(
    permissions: List<String>,
    explains: List<String>,
    callback: (List<String>, List<String>) -> Unit
) {
    val activity = this as? FragmentActivity
    if (activity == null) {
        PermissionActivity.startIntent(this, permissions, explains, callback)
        return
    }
    val fragment = PermissionsFragment()
    fragment.permissions = permissions
    fragment.explains = explains
    fragment.callback = { granted, denied ->
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        callback(granted, denied)
    }
    activity.supportFragmentManager.beginTransaction().add(fragment, PERMISSION_FRAGMENT_TAG).commitAllowingStateLoss()
}

internal fun Fragment.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
