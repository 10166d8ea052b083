/*
 * Produces a device identifier that stays the same across calls. A stored value wins; otherwise it
 * tries the IMEI, then ANDROID_ID, then a random UUID. Whichever is chosen is persisted under
 * "guid" in SharePreferenceSys, so the source is decided on the first successful call.
 * BaseApplication's instance must already be set.
 */
package com.tencent.qshareanchor.base.utils

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.tencent.qshareanchor.base.storage.SharePreferenceSys
import com.tencent.qshareanchor.base.system.BaseApplication

import java.util.UUID

fun getGuid(): String {
    var guid = getPersistGuid()
    // A null or empty stored value falls through to deriving a new one.
    if (guid?.isNotEmpty() == true) {
        return guid
    }
    val imei = getImei(BaseApplication.getInstance())
    if (imei.checkImei()) {
        persist(imei!!)
        return imei
    } else {
        val androidID = Settings.Secure.getString(
            BaseApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID
        )
        if (androidID.checkAndroidId()) {
            persist(androidID)
            return androidID
        } else {
            // Removing the hyphens leaves a 32-character hex string.
            guid = UUID.randomUUID().toString().replace("-", "")
            persist(guid)
            return guid
        }
    }
}

private fun String?.checkImei(): Boolean {
    return this?.run {
        // matches requires the whole string to fit, so "0000" is rejected while "0100" is
        // accepted.
        length > 0 && !matches("0+".toRegex())
    } ?: false
}

// Rejects the well-known Android ID value shared by many devices
private fun String?.checkAndroidId(): Boolean {
    return this?.run {
        length > 0 && this != "9774d56d682e549c"
    } ?: false
}

private fun getPersistGuid(): String? {
    return SharePreferenceSys.INSTANCE.getString("guid", "")
}

private fun persist(guid: String) {
    SharePreferenceSys.INSTANCE.edit().putString("guid", guid).apply()
}

/**
 * Returns null when READ_PHONE_STATE is not granted. Below Android O it reads deviceId; from O on
 * it reads imei, and a SecurityException yields null.
 */
fun getImei(context: Context): String? {
    var imei: String? = null
    if (context.packageManager.checkPermission(
            Manifest.permission.READ_PHONE_STATE,
            context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val telephonyManager = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            imei = telephonyManager.deviceId
        } else {
            imei = try { telephonyManager.imei } catch (e: SecurityException) { null }
        }
    }
    return imei
}
