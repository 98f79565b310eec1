package auth.session.store;

import androidx.datastore.preferences.core.Preferences;

import app.analytics.ClientAnalyticsIdProvider;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A Flow that maps each value of source for owner (JOINS.md auth.session.store.SessionStoreWrapper;
 * R8 merged the map lambdas, the stage picks one). Only stage 2 is known: the client analytics id
 * stored under ClientAnalyticsIdProvider.idStore.
 */
public final class SessionStoreWrapper implements Flow {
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
        if (this.stage != 2) {
            throw new IllegalStateException("SessionStoreWrapper stage " + this.stage);
        }
        ClientAnalyticsIdProvider provider = (ClientAnalyticsIdProvider) this.owner;
        return this.source.collect((value, cont) -> collector.emit(((Preferences) value).get(provider.idStore), cont), continuation);
    }
}
