package api

import sync.SyncResult

/**
 * Brings the embedded-wallet side in line after a session change (AuthSessionManager.syncClientState).
 * That side (app config, wallet page, wallet connector) is not in the build yet, so there is nothing to
 * sync: sync() reports Unchanged.
 */
class ClientConfig {
    suspend fun sync(): SyncResult = SyncResult.Unchanged
}
