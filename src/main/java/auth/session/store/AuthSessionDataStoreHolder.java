/*
 * Wraps a single DataStore so it can be passed around as one value. Equality, hash and text are
 * all delegated to that DataStore.
 */
package auth.session.store;

import androidx.datastore.core.DataStore;

public final class AuthSessionDataStoreHolder {
    public final DataStore dataStore;

    /**
     * The constructor does no null check, so a null dataStore makes equals, when called on another
     * object, and hashCode throw NullPointerException.
     */
    public AuthSessionDataStoreHolder(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthSessionDataStoreHolder) {
                AuthSessionDataStoreHolder other = (AuthSessionDataStoreHolder) obj;
                if (this.dataStore.equals(other.dataStore)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dataStore.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthSessionDataStoreHolder(dataStore=" + this.dataStore + ")";
    }
}
