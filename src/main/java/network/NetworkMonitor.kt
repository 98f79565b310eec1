/*
 * status() reads a single snapshot of the active network. onNetworkRestored() builds a cold flow
 * that registers a default-network callback each time it is collected and unregisters it when that
 * collection ends.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The SDK's connectivity check, over Android's ConnectivityManager. */
class NetworkMonitor(private val context: Context, logLevel: Any?) {
    @Suppress("DEPRECATION")
    fun status(): NetworkStatus {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager and a missing active network both give Disconnected.
        return if (manager?.activeNetworkInfo?.isConnected == true) NetworkStatus.Connected else NetworkStatus.Disconnected
    }

    /** Emits once each time a network is available again after it was lost. */
    fun onNetworkRestored(): Flow<Unit> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        // This starts false, so an onAvailable with no onLost before it emits nothing; only a loss
        // followed by availability sends Unit.
        var lost = false
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                if (lost) trySend(Unit)
                lost = false
            }

            override fun onLost(network: Network) {
                lost = true
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
