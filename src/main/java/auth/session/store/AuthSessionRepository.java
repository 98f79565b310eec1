/*
 * Exposes the stored auth session by reading a preferences DataStore under the string key
 * auth_session_info. It layers two SessionStoreWrapper stages, selector 0 and then selector 1,
 * over the store's data flow. dispatcher is stored as given.
 */
package auth.session.store;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class AuthSessionRepository {
    public final CoroutineContext dispatcher;
    public final DataStore sessionDataStore;
    public final Preferences.Key<String> sessionInfoKey;
    public final SessionStoreWrapper<InternalAuthSessionTokens> sessionFlow;

    public AuthSessionRepository(AuthSessionDataStoreHolder holder, CoroutineContext dispatcher) {
        // holder must not be null; otherwise getClass() throws NullPointerException.
        holder.getClass();
        this.dispatcher = dispatcher;
        sessionDataStore = holder.dataStore;
        sessionInfoKey = PreferencesKeys.stringKey("auth_session_info");
        Flow data = sessionDataStore.getData();
        // Both wrappers receive this while the constructor is still running. At that point
        // dispatcher, sessionDataStore and sessionInfoKey are already assigned, but sessionFlow is
        // not.
        SessionStoreWrapper storedSessions = new SessionStoreWrapper(data, this, 0);
        sessionFlow = new SessionStoreWrapper<>(storedSessions, this, 1);
    }
}
