/*
 * Four outcomes of a sync; only SyncedWithError and Failed carry the Throwable behind them.
 */
package sync

/** The result of ClientConfig.sync(). */
sealed interface SyncResult {
    data object Synced : SyncResult

    class SyncedWithError(val error: Throwable) : SyncResult

    data object Unchanged : SyncResult

    class Failed(val error: Throwable) : SyncResult
}
