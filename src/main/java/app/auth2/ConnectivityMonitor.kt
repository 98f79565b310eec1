package app.auth2

import kotlinx.coroutines.flow.first
import network.NetworkMonitor
import network.NetworkStatus

/**
 * Waits for connectivity before work that needs the server (SessionStore's logout); made by the
 * component's walletService() accessor over its network monitor.
 */
class ConnectivityMonitor(private val monitor: NetworkMonitor) {
    /** Returns at once when connected, else when the network is next restored. */
    suspend fun awaitConnected() {
        if (monitor.status() is NetworkStatus.Disconnected) {
            monitor.onNetworkRestored().first()
        }
    }
}
