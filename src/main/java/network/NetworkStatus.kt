package network

/** Whether the device has a network: what NetworkMonitor.status() answers. */
sealed interface NetworkStatus {
    data object Connected : NetworkStatus

    data object Disconnected : NetworkStatus
}
