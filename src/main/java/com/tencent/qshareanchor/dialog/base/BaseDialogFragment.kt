package com.tencent.qshareanchor.dialog.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The common parent of the app's dialog fragments. Each subclass inflates its own layout and sets
 * up its window (size, gravity, background, animation) itself.
 */
open class BaseDialogFragment : DialogFragment() {

    /** Shows this dialog over [activity]; a dialog already showing stays as it is. */
    fun show(activity: FragmentActivity) {
        if (isAdded) return
        showNow(activity.supportFragmentManager, javaClass.simpleName)
    }
}
