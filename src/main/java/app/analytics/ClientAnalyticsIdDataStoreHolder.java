/*
 * Wraps one preferences DataStore as a value object. Equality, hash and text form all come from
 * that store alone, so two holders over the same store compare equal and hash alike.
 */
package app.analytics;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public final class ClientAnalyticsIdDataStoreHolder {
    public final DataStore<Preferences> dataStore;

    public ClientAnalyticsIdDataStoreHolder(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }

    public final boolean equals(Object obj) {
        // The identity check comes first; a different holder is equal only when its store is equal
        // by the store's own equals.
        if (this != obj) {
            if (obj instanceof ClientAnalyticsIdDataStoreHolder) {
                return this.dataStore.equals(((ClientAnalyticsIdDataStoreHolder) obj).dataStore);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.dataStore.hashCode();
    }

    public final String toString() {
        return "ClientAnalyticsIdDataStoreHolder(dataStore=" + this.dataStore + ")";
    }
}
