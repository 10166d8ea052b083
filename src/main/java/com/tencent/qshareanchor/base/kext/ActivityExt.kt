/*
 * Kotlin extensions that start an activity class given as a reified type parameter from a Context,
 * Fragment, View or Activity, optionally adding intent flags and extras. A flags value of -1 means
 * no flags are added. Extras are passed as name-value pairs and packed into a Bundle by toBundle,
 * whose type checks decide which Bundle putter each value uses.
 */
package com.tencent.qshareanchor.base.kext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import java.io.Serializable

inline fun <reified T : Any> Context.startActivity(flags: Int = -1, extras: Array<out Pair<String, Any?>>? = null, requestCode: Int = -1) {
    val intent = Intent(this, T::class.java)
    if (flags != -1) intent.addFlags(flags)
    // A Context that is not an Activity, such as the application context, needs
    // FLAG_ACTIVITY_NEW_TASK to start an activity.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (extras != null) intent.putExtras(extras.toBundle())
    startActivity(intent)
}

inline fun <reified T : Any> Fragment.startActivity(flags: Int = -1, extras: Array<out Pair<String, Any?>>? = null) {
    // When the fragment is not attached, activity is null and nothing is launched.
    activity?.apply {
        val intent = Intent(this, T::class.java)
        if (flags != -1) intent.addFlags(flags)
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (extras != null) intent.putExtras(extras.toBundle())
        // Inside apply this call binds to the host activity's own startActivity member.
        startActivity(intent)
    }
}

inline fun <reified T : Any> View.startActivityForResult(flags: Int = -1, extras: Array<out Pair<String, Any?>>? = null, requestCode: Int = -1) {
    // The cast throws ClassCastException when the view's context is not itself an Activity, for
    // example a ContextWrapper around one.
    val activity = context as Activity
    val intent = Intent(activity, T::class.java)
    if (flags != -1) intent.addFlags(flags)
    if (extras != null) intent.putExtras(extras.toBundle())
    activity.startActivityForResult(intent, requestCode)
}

inline fun <reified T : Any> Activity.startActivityForResult(flags: Int = -1, extras: Array<out Pair<String, Any?>>? = null, requestCode: Int = -1) {
    val intent = Intent(this, T::class.java)
    if (flags != -1) intent.addFlags(flags)
    if (extras != null) intent.putExtras(extras.toBundle())
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Any> Fragment.startActivityForResult(flags: Int = -1, extras: Array<out Pair<String, Any?>>? = null, requestCode: Int = -1) {
    activity?.apply {
        val intent = Intent(this, T::class.java)
        if (flags != -1) intent.addFlags(flags)
        if (extras != null) intent.putExtras(extras.toBundle())
        // Inside apply this binds to the activity's own startActivityForResult, so the result is
        // delivered to the Activity's onActivityResult rather than to the Fragment's.
        startActivityForResult(intent, requestCode)
    }
}

fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    val bundle = Bundle()
    forEach {
        val value = it.second
        when (value) {
            // A null value is stored through putSerializable, so the key exists in the bundle with
            // a null value.
            null -> bundle.putSerializable(it.first, null)
            is Int -> bundle.putInt(it.first, value)
            is Long -> bundle.putLong(it.first, value)
            is CharSequence -> bundle.putCharSequence(it.first, value)
            is String -> bundle.putString(it.first, value)
            is Float -> bundle.putFloat(it.first, value)
            is Double -> bundle.putDouble(it.first, value)
            is Char -> bundle.putChar(it.first, value)
            is Short -> bundle.putShort(it.first, value)
            is Boolean -> bundle.putBoolean(it.first, value)
            is Serializable -> bundle.putSerializable(it.first, value)
            is Parcelable -> bundle.putParcelable(it.first, value)

            is IntArray -> bundle.putIntArray(it.first, value)
            is LongArray -> bundle.putLongArray(it.first, value)
            is FloatArray -> bundle.putFloatArray(it.first, value)
            is DoubleArray -> bundle.putDoubleArray(it.first, value)
            is CharArray -> bundle.putCharArray(it.first, value)
            is ShortArray -> bundle.putShortArray(it.first, value)
            is BooleanArray -> bundle.putBooleanArray(it.first, value)

            is Array<*> -> when {
                value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(it.first, value as Array<CharSequence>)
                value.isArrayOf<String>() -> bundle.putStringArray(it.first, value as Array<String>)
                value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(it.first, value as Array<Parcelable>)
            }
        }
    }
    // A value whose type matches no branch is left out of the bundle without any error.
    return bundle
}
