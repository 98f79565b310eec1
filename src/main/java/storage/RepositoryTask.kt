package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import auth.session.store.AuthSessionRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the stored session ("auth_session_info") from the auth-session DataStore (run by
 * AuthStateManager on logout). The continuation and arity arguments are those of the compiled
 * lambda and are not used.
 */
class RepositoryTask(
    private val repository: AuthSessionRepository,
    continuation: Any?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (repository.sessionDataStore as DataStore<Preferences>).edit { it.remove(repository.sessionInfoKey) }
    }
}
