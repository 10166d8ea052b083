package com.tencent.qshareanchor.dialog.base

import androidx.fragment.app.DialogFragment

/**
 * The common parent of the app's dialog fragments. Each subclass inflates its own layout and sets
 * up its window (size, gravity, background, animation) itself.
 */
open class BaseDialogFragment : DialogFragment()
