package com.tencent.qshareanchor.utils

import com.tencent.qshareanchor.base.system.BaseApplication

/**
 * Converts dp to pixels and reads the screen size, from the app's display metrics.
 */
object DensityUtil {

    private val metrics get() = BaseApplication.getInstance().resources.displayMetrics

    fun dip2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    fun getScreenWidth(): Int = metrics.widthPixels

    fun getScreenHeight(): Int = metrics.heightPixels
}
