package auth.session.store;

import keys.PreferenceKey;

import preferences.PreferenceDataStore;

import androidx.datastore.core.DataStore;

import streams.DataStream;

public final class AuthSessionRepository {
    public final DataStore dataStore;
    public final DataStore sessionDataStore;
    public final PreferenceKey sessionInfoKey;
    public final SessionFlow sessionFlow;

    public AuthSessionRepository(AuthSessionDataStoreHolder holder, DataStore dataStore) {
        holder.getClass();
        this.dataStore = dataStore;
        sessionDataStore = holder.dataStore;
        // Preference entry that holds the stored session info.
        sessionInfoKey = new PreferenceKey("auth_session_info");
        DataStream data = ((PreferenceDataStore) sessionDataStore.instance).getData();
        // Stage 0 wraps the raw preference data and stage 1 wraps stage 0. Only the outer flow is
        // kept.
        SessionFlow storedSessions = new SessionFlow(data, this, 0);
        sessionFlow = new SessionFlow(storedSessions, this, 1);
    }
}
