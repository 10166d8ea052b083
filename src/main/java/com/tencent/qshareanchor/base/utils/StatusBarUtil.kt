/*
 * Helpers for the status bar: reading its height, colouring it, and switching its icons between
 * light and dark. Colouring uses the window's statusBarColor on Lollipop and above. On KitKat it
 * makes the bar translucent instead, and places a coloured view of status-bar height, tagged with
 * R.id.status_bar_fake_id, in the decor view.
 */
package com.tencent.qshareanchor.base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.tencent.qshareanchor.base.R

fun getStatusBarHeight(context: Context): Int {
    // 50 pixels is used only if the system "status_bar_height" dimension cannot be found.
    var height = 50
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        height = context.resources.getDimensionPixelSize(resourceId)
    }
    return height
}

fun setStatusBarColor(activity: Activity, colorStatus: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The translucent flag is cleared because statusBarColor takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the bar not translucent.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = colorStatus
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val decorViewGroup = activity.window.decorView as ViewGroup

        // Looked up by id so repeated calls reuse one coloured view instead of adding another each
        // time.
        var fakeStatusBarView: View? = decorViewGroup.findViewById(R.id.status_bar_fake_id)
        fakeStatusBarView ?: run {
            fakeStatusBarView = View(activity)
            fakeStatusBarView?.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)
                )
            fakeStatusBarView?.id = R.id.status_bar_fake_id
            fakeStatusBarView?.setBackgroundColor(colorStatus)
            decorViewGroup.addView(fakeStatusBarView)
        }
        // Recoloured and made visible again in case an earlier view had been hidden.
        fakeStatusBarView?.setBackgroundColor(colorStatus)
        fakeStatusBarView?.visibility = View.VISIBLE

        // Direct ViewGroup children of the content view get fitsSystemWindows and clipToPadding,
        // so content is padded below the translucent bar rather than drawn under it.
        val childView = activity.findViewById<ViewGroup>(android.R.id.content)
        childView?.let {
            val childCount = childView.childCount
            for (i in 0 until childCount) {
                val child = childView.getChildAt(i)
                if (child is ViewGroup) {
                    child.fitsSystemWindows = true
                    child.clipToPadding = true
                }
            }
        }
    }
}

/**
 * Does nothing below Android M. dark=true sets the light-status-bar flag, which draws dark icons.
 */
fun setStatusDarkMode(activity: Activity, dark: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }

    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    if (dark) {
        // Assigning systemUiVisibility replaces every other system UI flag on the decor view
        // rather than adding to them.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        activity.window.decorView.systemUiVisibility = 0
    }
}
