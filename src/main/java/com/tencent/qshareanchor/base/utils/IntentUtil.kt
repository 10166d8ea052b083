/*
 * Null-safe readers for Intent and Bundle extras. Every overload returns defaultValue when the
 * container itself is null, and otherwise delegates to the platform getter with the same default.
 * The String readers default to an empty string. Only a Bundle overload exists for Float.
 */
package com.tencent.qshareanchor.base.utils

import android.content.Intent
import android.os.Bundle

object IntentUtil {

    fun getIntExtra(intent: Intent?, key: String, defaultValue: Int): Int {
        return intent?.getIntExtra(key, defaultValue) ?: defaultValue
    }

    fun getIntExtra(bundle: Bundle?, key: String, defaultValue: Int): Int {
        return bundle?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * Intent.getStringExtra has no default parameter, so the elvis supplies it for a missing key
     * or a null value as well as for a null intent.
     */
    fun getStringExtra(intent: Intent?, key: String, defaultValue: String = ""): String {
        return intent?.getStringExtra(key) ?: defaultValue
    }

    fun getStringExtra(bundle: Bundle?, key: String, defaultValue: String = ""): String {
        // Bundle.getString already returns defaultValue for a missing key or null value; the elvis
        // covers only a null bundle.
        return bundle?.getString(key, defaultValue) ?: defaultValue
    }

    fun getLongExtra(bundle: Bundle?, key: String, defaultValue: Long): Long {
        return bundle?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getLongExtra(intent: Intent?, key: String, defaultValue: Long): Long {
        return intent?.getLongExtra(key, defaultValue) ?: defaultValue
    }

    fun getBooleanExtra(bundle: Bundle?, key: String, defaultValue: Boolean): Boolean {
        return bundle?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getBooleanExtra(intent: Intent?, key: String, defaultValue: Boolean): Boolean {
        return intent?.getBooleanExtra(key, defaultValue) ?: defaultValue
    }

    fun getDoubleExtra(bundle: Bundle?, key: String, defaultValue: Double): Double {
        return bundle?.getDouble(key, defaultValue) ?: defaultValue
    }

    fun getDoubleExtra(intent: Intent?, key: String, defaultValue: Double): Double {
        return intent?.getDoubleExtra(key, defaultValue) ?: defaultValue
    }

    fun getFloatExtra(bundle: Bundle?, key: String, defaultValue: Float): Float {
        return bundle?.getFloat(key, defaultValue) ?: defaultValue
    }
}
