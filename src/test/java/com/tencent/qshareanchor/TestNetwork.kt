/*
 * Gives the test application's active network the internet capability through Robolectric's
 * shadows, so app requests that check for a connection go ahead; call it before any such request.
 */
package com.tencent.qshareanchor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's active network claims no internet; the app's requests check that it does. */
fun connectNetwork() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Only the network that is active at this moment gets the new capabilities.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}
