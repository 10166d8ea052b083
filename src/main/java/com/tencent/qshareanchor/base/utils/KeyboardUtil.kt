/*
 * Shows or hides the soft keyboard for a view and watches the activity's layout to guess whether
 * the keyboard is visible. Detection compares the visible window frame with the screen height on
 * each global layout pass.
 */
package com.tencent.qshareanchor.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.tencent.qshareanchor.base.log.LogUtil

fun showKeyboard(view: View) {
    // showSoftInput acts on the view holding focus, so focus is requested first.
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The returned listener stays attached to the decor view's ViewTreeObserver until the caller
 * removes it. The callback runs on every layout pass, not only on changes, so it can report the
 * same state repeatedly.
 */
fun registerKeyboardChangeListener(activity: Activity, callback: ((isShow: Boolean) -> Unit)): ViewTreeObserver.OnGlobalLayoutListener {
    if (activity.window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
        // Only logs; the listener is still registered.
        LogUtil.e("registerKeyboardChangeListener NOT support android:windowSoftInputMode=\"adjustNothing\"")
    }
    val contentView = activity.window.decorView
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.bottom - r.top
            val screenHeight = activity.resources.displayMetrics.heightPixels
            // A height difference above 60dp is treated as the keyboard being shown
            val limitKeyboardHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, activity.resources.displayMetrics)

            // Example: screen 2340px, visible frame 1500px, difference 840px; at density 3 the
            // 60dp limit is 180px, so true is reported.
            if (Math.abs(screenHeight - visibleHeight) > limitKeyboardHeight) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }
    contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}
