/*
 * Caches screen size, density, status bar height and a cleaned device model, filled once by init
 * from the default display's metrics. Until init runs, these properties stay at 0, false or null,
 * and only this object can set them. The other helpers read the cached values or query system
 * resources and settings live through the MainApplication instance. This live lookup is used to
 * find the Meizu smart bar height. clear does nothing.
 */
package com.tencent.qshareanchor.manager

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.system.MainApplication

/**
 * 手机信息管理类
 */
object PhoneInfoManager : IManager {
    /**
     * TAG is used only when logging the reflection failure in hasSmartBar.
     */
    private val TAG = PhoneInfoManager::class.java.simpleName
    /**
     * 手机屏幕高度，横竖屏固定
     */
    var screenHeightPx = 0
        private set
    /**
     * 手机屏幕宽度，横竖屏固定
     */
    var screenWidthPx = 0
        private set
    /**
     * 手机是否是大屏，手机屏幕高度 / 宽度的比值 > 16 : 9.
     */
    var isBiggerScreen = false
        private set
    /**
     * 手机屏幕密度dpi
     */
    var densityDpi: Int = 0
        private set
    /**
     * 手机屏幕密度
     */
    var density: Float = 0.toFloat()
        private set
    /**
     * 手机屏幕高度
     */
    var screenHeightDp: Int = 0
        private set
    /**
     * 手机屏幕宽度
     */
    var screenWidthDp: Int = 0
        private set
    /**
     * 状态栏高度
     */
    var statusBarHeight: Int = 0
        private set
    /**
     * 产品型号
     */
    var productType: String? = null
        private set

    override fun init(application: Application) {
        val manager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        // Taking the max and min makes height the long side in either orientation, so a landscape
        // reading of 2340x1080 still gives height 2340 and width 1080.
        screenHeightPx = Math.max(metrics.heightPixels, metrics.widthPixels)
        screenWidthPx = Math.min(metrics.heightPixels, metrics.widthPixels)
        // Multiplying by 1.0 forces floating division: 2340/1080 is about 2.17, so the result is
        // true, while 1920/1080 equals 16/9 exactly, so the result is false.
        isBiggerScreen = screenHeightPx * 1.0 / screenWidthPx > 16.0 / 9.0
        densityDpi = metrics.densityDpi
        density = metrics.density
        // Dp values are truncated: 2340 px at density 2.75 is 850.9, stored as 850.
        screenHeightDp = (screenHeightPx / density).toInt()
        screenWidthDp = (screenWidthPx / density).toInt()
        // The platform status bar dimen is looked up by name because it is not a public resource
        // constant.
        val statusBarHeightId = application.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = application.resources.getDimensionPixelSize(statusBarHeightId)

        productType = genProductType()// 获取产品型号
    }

    override fun clear(application: Application) {

    }

    /**
     * 手机屏幕内容高度
     * @return 屏幕高度 - 状态栏高度
     */
    fun getScreenContentHeightPx(): Int {
        // For example, 2340 minus a 66 px status bar gives 2274; navigation bar height is not
        // subtracted.
        return screenHeightPx - statusBarHeight
    }

    /**
     * 获取产品型号,(移除空格,[],"',{},: )
     * @return
     */
    private fun genProductType(): String {
        // Zero or more of the characters colon, braces, space, square brackets and either quote
        // are removed, so "Mi 9 [x]" becomes "Mi9x".
        val productType = Build.MODEL.replace("[:{} \\[\\]\"']*".toRegex(), "")
        return productType
    }

    /**
     * 获取真正的底部smartBar高度
     * 魅族手机需要判断是否开启了自动隐藏
     * @return navigationBarHeight>0 是显示出虚拟按键，navigationBarHeight=0 是隐藏虚拟按键
     */
    fun getSmartBarHeight(): Int {
        // The checks short-circuit, so the system setting is read only on Meizu devices that
        // report a smart bar. A setting of 1 means auto-hide and gives 0, and a missing setting
        // defaults to 0, which is treated as shown.
        return if (isMeizu() && hasSmartBar()
                && Settings.System.getInt(MainApplication.getInstance().contentResolver, "mz_smartbar_auto_hide", 0) != 1) {
            getNormalNavigationBarHeight()
        } else 0
    }

    /**
     * get android Normal navigationBar height
     * @return navigationBarHeight>0 是显示出虚拟按键，navigationBarHeight=0 是隐藏虚拟按键
     */
    private fun getNormalNavigationBarHeight(): Int {
        var navigationBarHeight = 0

        try {
            val resources = MainApplication.getInstance().resources

            // getIdentifier returns 0 when the name is not defined, hence the id > 0 check.
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // check for keys
            if (id > 0 && resources.getBoolean(id)) {
                navigationBarHeight = 0
                // get navigation bar height
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure while reading resources is reported as a height of 0.
            navigationBarHeight = 0
        }

        return navigationBarHeight
    }

    /**
     * 是否是meizu
     * @return
     */
    fun isMeizu(): Boolean {
        // The comparison ignores case, so "meizu" and "MEIZU" both match.
        return Build.MANUFACTURER.equals("Meizu", ignoreCase = true)
    }

    /**
     * 是否有smartBar
     * @return
     */
    fun hasSmartBar(): Boolean {
        try {
            // hasSmartBar is not a standard Build method, so it is found by reflection and invoked
            // as static with a null receiver. If it is absent, the exception is logged and the
            // device-name checks below run.
            val method = Class.forName("android.os.Build").getMethod("hasSmartBar")
            return method.invoke(null) as Boolean
        } catch (e: Exception) {
            LogUtil.e(TAG, e)
        }

        // In the fallback, only the "mx2" device returns true; every other device returns false.
        if (android.os.Build.DEVICE == "mx2") {
            return true
        }
        if (android.os.Build.DEVICE == "mx") {
            return false
        }
        if (android.os.Build.DEVICE == "m9") {
            return false
        }
        return false
    }

    /**
     * isBiggerScreen and productType are not included in this string.
     */
    override fun toString(): String {
        return "PhoneInfoManager{" +
                "mScreenWidthPx=" + screenWidthPx +
                ", mScreenHeightPx=" + screenHeightPx +
                ", mScreenWidthDp=" + screenWidthDp +
                ", mScreenHeightDp=" + screenHeightDp +
                ", mDensityDpi=" + densityDpi +
                ", mDensity=" + density +
                ", mStatusBarHeight=" + statusBarHeight +
                '}'
    }

}
