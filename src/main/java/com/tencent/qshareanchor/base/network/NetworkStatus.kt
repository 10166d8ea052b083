/*
 * Reports whether the device has a connection, what kind it is and the SIM operator name, using
 * stateless calls to ConnectivityManager and TelephonyManager. getNetworkType asks
 * ConnectivityManager first and reads the radio technology from TelephonyManager only when the
 * active network is not Wi-Fi.
 */
package com.tencent.qshareanchor.base.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import com.tencent.qshareanchor.base.system.BaseApplication

/**
 * <pre>
 *     desc   : 网络状态相关类，检测用户设置的网络设置状态，与用户实际网络情况无关。
 *     tips   : 请确保 app 拥有网络权限 ACCESS_NETWORK_STATE
 * </pre>
 */
@SuppressLint("MissingPermission")
object NetworkStatus {

    /**
     * 判断是否已连接网络
     *
     */
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are read; a missing active network or
        // missing capabilities makes the ?. chain yield null, which fails the != true test and
        // returns false.
        if (Build.VERSION.SDK_INT >= 23) {
            if(cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true) return false
        } else {
            // Before API 23 the older NetworkInfo is used; a null active network also counts as
            // not connected.
            if(cm.activeNetworkInfo?.isConnected != true) return false
        }
        return true
    }

    /**
     * 获取网络类型。
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): NetworkType {
        var netType: NetworkType = NetworkType.NETWORK_UNKNOWN
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isWifi = false
        // Wi-Fi is decided by the active network's transport on API 23 and above, or by its legacy
        // type below that; with no active network isWifi stays false.
        if (Build.VERSION.SDK_INT >= 23) {
            if(cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) isWifi =  true
        } else {
            if(cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) isWifi =  true
        }
        if (isWifi) {
            netType = NetworkType.NETWORK_WIFI
            return netType
        }
        // The radio type is read through the application instance, not the passed context; for
        // example, a device on mobile data that reports NETWORK_TYPE_LTE yields NETWORK_4G.
        val tm = BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        when (tm.networkType) {
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> netType = NetworkType.NETWORK_2G
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> netType = NetworkType.NETWORK_3G
            TelephonyManager.NETWORK_TYPE_LTE -> netType = NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> netType = NetworkType.NETWORK_5G
            // IWLAN, cellular service carried over a WLAN, is reported as NETWORK_WIFI; any code
            // not listed here falls to NETWORK_UNKNOWN.
            TelephonyManager.NETWORK_TYPE_IWLAN -> netType = NetworkType.NETWORK_WIFI
            else -> netType = NetworkType.NETWORK_UNKNOWN
        }
        return netType
    }

    /**
     * 获取网络运营商名称
     */
    @SuppressLint("MissingPermission")
    fun getOperatorName(context: Context): String {
        val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Returns the operator name stored on the SIM, which can differ from the network the
        // device is currently registered on.
        return telephonyService.simOperatorName
    }


}
