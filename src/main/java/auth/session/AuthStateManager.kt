/*
 * Keeps the current auth state in a flow and publishes each incoming event after running the
 * storage task that matches it on the repository's dispatcher.
 */
package auth.session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import auth.session.store.AuthSessionRepository
import storage.RepositoryTask
import storage.UserStorageTask

class AuthStateManager(
    val config: AuthSessionRepository
) {
    // Holds the latest auth state; listeners observe it through [state].
    private val _state: MutableStateFlow<AuthState> = MutableStateFlow(NotReady.INSTANCE)
    val state = _state.asStateFlow()

    /**
     * Storage work finishes before the state update, so observers see Authenticated or
     * Unauthenticated only after the session is written or cleared. The other two states are
     * published without storage work.
     */
    suspend fun handleAuthEvent(event: AuthState) {
        when (event) {
            is NotReady, is AuthenticatedUnverified -> {
                // No op
            }
            is Authenticated -> {
                withContext(config.dispatcher, UserStorageTask(config, event.session, null, 2))
            }
            is Unauthenticated -> {
                withContext(config.dispatcher, RepositoryTask(config, null, 1))
            }
        }
        _state.update { event }
    }
}
