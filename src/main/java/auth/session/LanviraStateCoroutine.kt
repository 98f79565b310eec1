/*
 * Drives the session manager's startup and recovery. Case 0 restores the session or takes the
 * offline path, then marks the manager ready. Case 1 restores again once the network returns while
 * auth is still undetermined. The other case subscribes case 1 to network-restored emissions.
 */
package auth.session

import kotlinx.coroutines.flow.collectLatest
import network.NetworkStatus

// One class serves three coroutine bodies; caseId selects which one runs.
class LanviraStateCoroutine(
    private val parent: AuthSessionManager,
    private val caseId: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                val logger = parent.logger
                val networkState = parent.sessionState.status()
                if (networkState is NetworkStatus.Disconnected) {
                    logger.info("Lanvira initialized with no network connectivity.")
                    parent.handleOfflineStartup()
                } else {
                    parent.restoreSession()
                }
                logger.debug("Setting lanvira ready state to true")
                // Readiness is set only after the offline or restore branch has returned.
                parent.readiness.isReady.value = true
            }
            1 -> {
                // Once auth is determined, later network-restored emissions return here without
                // restoring again.
                if (parent.authStore.state.value.isDetermined()) {
                    return
                }
                parent.logger.info("Automatically determining user's auth state because network has been restored and auth state had not yet been determined.")
                parent.restoreSession()
                parent.refreshJob?.cancel(null)
                parent.refreshJob = null
            }
            else -> {
                // Each emission of the connectivity flow runs the caseId 1 body.
                val networkRestored = parent.sessionState.onNetworkRestored()
                // collectLatest cancels a restore that is still running when a newer emission
                // arrives.
                networkRestored.collectLatest(LanviraStateCoroutine(parent, 1))
            }
        }
    }
}
