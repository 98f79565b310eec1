package auth.session.store;

import androidx.datastore.preferences.core.Preferences;

import app.analytics.ClientAnalyticsIdProvider;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * A Flow that maps each value of source for owner (JOINS.md auth.session.store.SessionStoreWrapper;
 * R8 merged the map lambdas, the stage picks one). Stage 0: the "auth_session_info" string of the
 * auth-session preferences (AuthSessionRepository.sessionInfoKey); stage 1: that string decoded into
 * InternalAuthSessionTokens, null when nothing is stored or it cannot be read; stage 2: the client
 * analytics id stored under ClientAnalyticsIdProvider.idStore.
 */
public final class SessionStoreWrapper<T> implements Flow<T> {
    public final Flow source;
    public final Object owner;
    public final int stage;

    public SessionStoreWrapper(Flow source, Object owner, int stage) {
        this.source = source;
        this.owner = owner;
        this.stage = stage;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.stage) {
            case 0:
                AuthSessionRepository repository = (AuthSessionRepository) this.owner;
                return this.source.collect((value, cont) -> collector.emit(((Preferences) value).get(repository.sessionInfoKey), cont), continuation);
            case 1:
                return this.source.collect((value, cont) -> collector.emit(decodeTokens((String) value), cont), continuation);
            case 2:
                ClientAnalyticsIdProvider provider = (ClientAnalyticsIdProvider) this.owner;
                return this.source.collect((value, cont) -> collector.emit(((Preferences) value).get(provider.idStore), cont), continuation);
            default:
                throw new IllegalStateException("SessionStoreWrapper stage " + this.stage);
        }
    }

    private static InternalAuthSessionTokens decodeTokens(String text) {
        if (text == null) {
            return null;
        }
        try {
            return (InternalAuthSessionTokens) Json.Default.decodeFromString((KSerializer) InternalAuthSessionTokens.Companion.serializer(), text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
