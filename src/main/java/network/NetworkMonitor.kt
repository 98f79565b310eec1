package network

import android.content.Context
import android.net.ConnectivityManager

/** The SDK's connectivity check, over Android's ConnectivityManager. */
class NetworkMonitor(private val context: Context, logLevel: Any?) {
    @Suppress("DEPRECATION")
    fun status(): NetworkStatus {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        return if (manager?.activeNetworkInfo?.isConnected == true) NetworkStatus.Connected else NetworkStatus.Disconnected
    }
}
