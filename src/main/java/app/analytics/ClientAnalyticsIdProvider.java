/*
 * Builds, once per instance, the string preference key used for the id and a SessionStoreWrapper
 * over the store's data flow. The wrapper is handed this provider and the value 2.
 */
package app.analytics;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlinx.coroutines.flow.Flow;

import auth.session.store.SessionStoreWrapper;

public final class ClientAnalyticsIdProvider {
    public final SessionStoreWrapper idFlow;
    public final Preferences.Key<String> idStore;
    public final DataStore<Preferences> dataStore;

    public ClientAnalyticsIdProvider(ClientAnalyticsIdDataStoreHolder clientAnalyticsIdDataStoreHolder) {
        // getClass() acts as a null check: a null holder fails with NullPointerException before
        // any field is set.
        clientAnalyticsIdDataStoreHolder.getClass();
        this.dataStore = clientAnalyticsIdDataStoreHolder.dataStore;
        this.idStore = PreferencesKeys.stringKey("client_analytics_id");
        Flow<Preferences> data = this.dataStore.getData();
        // The wrapper gets this provider before the constructor returns, so dataStore and idStore
        // are assigned above it.
        this.idFlow = new SessionStoreWrapper(data, this, 2);
    }
}
