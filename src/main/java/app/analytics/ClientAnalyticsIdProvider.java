package app.analytics;

import k0.f_2;

import prefs.PreferenceKey;

import sa.d_2;

import auth.session.store.SessionStoreWrapper;

public final class ClientAnalyticsIdProvider {
    public final SessionStoreWrapper idFlow;
    public final PreferenceKey idStore;
    public final f5.c_2 dataStore;

    public ClientAnalyticsIdProvider(ClientAnalyticsIdDataStoreHolder clientAnalyticsIdDataStoreHolder) {
        clientAnalyticsIdDataStoreHolder.getClass();
        this.dataStore = clientAnalyticsIdDataStoreHolder.dataStore;
        // Saved ids live under client_analytics_id; a different key would not find ids already
        // stored.
        this.idStore = new PreferenceKey("client_analytics_id");
        d_2 data = ((f_2) this.dataStore.e).f();
        this.idFlow = new SessionStoreWrapper(data, this, 2);
    }
}
