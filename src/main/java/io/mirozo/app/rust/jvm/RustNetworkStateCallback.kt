/*
 * Turns ConnectivityManager network callbacks into a single connected flag passed to
 * RustNetworkState.notifyNetworkChanged. onAvailable always reports connected, and capability
 * changes report whether the network has internet capability.
 */
package io.mirozo.app.rust.jvm

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import logging.Logger2

/**
 * Network callback for monitoring network state changes.
 */
class RustNetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Logger2.debug("RustNetworkState", "Network available: $network", null)
        RustNetworkState.notifyNetworkChanged(connected = true)
    }

    /**
     * Losing one network need not mean offline. This checks the active network through
     * RustNetworkState's shared manager and reports disconnected if there is no manager, no active
     * network or no internet capability.
     */
    override fun onLost(network: Network) {
        Logger2.debug("RustNetworkState", "Network lost: $network", null)
        val cm = RustNetworkState.connectivityManager
        val activeNetwork = cm?.activeNetwork
        val capabilities = if (cm != null && activeNetwork != null) {
            cm.getNetworkCapabilities(activeNetwork)
        } else {
            null
        }
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        RustNetworkState.notifyNetworkChanged(connected = hasInternet)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Logger2.debug("RustNetworkState", "Network capabilities changed, hasInternet: $hasInternet", null)
        RustNetworkState.notifyNetworkChanged(connected = hasInternet)
    }
}
