package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import auth.session.AuthSession
import auth.session.store.AuthSessionRepository
import auth.session.store.InternalAuthSessionTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Writes a session's tokens to the auth-session DataStore under "auth_session_info", as the JSON of
 * InternalAuthSessionTokens (run by AuthStateManager on the repository's dispatcher). The continuation
 * and arity arguments are those of the compiled lambda and are not used.
 */
class UserStorageTask(
    private val repository: AuthSessionRepository,
    private val session: AuthSession,
    continuation: Any?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val tokens = InternalAuthSessionTokens(session.accessToken, session.refreshToken, session.loginMethod, session.identityToken)
        val text = Json.encodeToString(InternalAuthSessionTokens.Companion.serializer() as KSerializer<InternalAuthSessionTokens>, tokens)
        (repository.sessionDataStore as DataStore<Preferences>).edit { it[repository.sessionInfoKey] = text }
    }
}
