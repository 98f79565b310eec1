package analytics

import androidx.datastore.preferences.core.edit
import app.analytics.ClientAnalyticsIdProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * The client analytics id (filesDir/client-analytics-id.preferences_pb, key client_analytics_id),
 * made once and kept for this install.
 */
class AnalyticsIdRepository(private val provider: ClientAnalyticsIdProvider) {
    /** The id store as the session component reads it: on its own dispatcher. */
    val dataStore = IdStore()

    inner class IdStore {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        /** The stored id; the first read makes a random one and stores it. */
        suspend fun loadIds(): String {
            provider.dataStore.data.first()[provider.idStore]?.let { return it }
            val id = UUID.randomUUID().toString()
            provider.dataStore.edit { it[provider.idStore] = id }
            return id
        }
    }
}
