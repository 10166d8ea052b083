package com.tencent.qshareanchor.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/** The network state handed to GlobalNetworkChangeManager's listeners. */
data class NetworkStateData(val isConnected: Boolean)

/**
 * Watches the system's default network and tells each registered listener, on the main thread,
 * when the connection comes or goes.
 */
object GlobalNetworkChangeManager {

    private val listeners = mutableListOf<(NetworkStateData) -> Unit>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun initNetworkGlobalListener(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyListeners(true)

            override fun onLost(network: Network) = notifyListeners(NetworkStatus.isConnected(context))
        })
    }

    fun registerNetworkChangeListener(listener: (NetworkStateData) -> Unit) {
        listeners.add(listener)
    }

    fun unRegisterNetworkChangeListener(listener: (NetworkStateData) -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyListeners(connected: Boolean) {
        mainHandler.post {
            listeners.toList().forEach { it(NetworkStateData(connected)) }
        }
    }
}
