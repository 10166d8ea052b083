/*
 * Looks up strings, colours and pixel dimensions through the application instance, so every call
 * needs BaseApplication to have been created first.
 */
package com.tencent.qshareanchor.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.tencent.qshareanchor.base.system.BaseApplication

/**
 * Reads the app's resources where no Context is at hand.
 */
object CodeUtil {

    @JvmStatic
    fun getStringFromResource(@StringRes id: Int): String = BaseApplication.getInstance().getString(id)

    @JvmStatic
    fun getColorFromResource(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.getInstance(), id)

    /**
     * The dimension is rounded to whole pixels, and a non-zero size yields at least one pixel.
     */
    @JvmStatic
    fun getDimensionFromResource(@DimenRes id: Int): Int =
        BaseApplication.getInstance().resources.getDimensionPixelSize(id)
}
