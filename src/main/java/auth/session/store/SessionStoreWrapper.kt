package auth.session.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A map stage over a DataStore's data (the R8-merged map lambdas of the stores). Stage 0 picks the
 * "auth_session_info" string out of the auth-session preferences; stage 1 decodes that string into
 * the stored InternalAuthSessionTokens, null when nothing is stored or it cannot be read.
 */
class SessionStoreWrapper<T>(private val upstream: Flow<*>, private val owner: Any, private val stage: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            val mapped: Any? = when (stage) {
                0 -> (value as Preferences)[(owner as AuthSessionRepository).sessionInfoKey]
                else -> (value as String?)?.let { text ->
                    runCatching { json.decodeFromString(InternalAuthSessionTokens.Companion.serializer() as KSerializer<InternalAuthSessionTokens>, text) }.getOrNull()
                }
            }
            collector.emit(mapped as T)
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
