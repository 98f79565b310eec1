/*
 * Holds one session attempt: the SessionProvider that made it, a scope created at construction,
 * and delegate, which stays null until SessionProvider.getOrCreateSession fills it for the
 * published session.
 */
package app.client;

import coroutines.CoroutineScopes;
import coroutines.ManagerFactory;

import jobs.ApiClientFactory;

public final class ClientSession {
    public ApiClientFactory delegate;
    public final SessionProvider provider;
    public final ManagerFactory scope;

    public ClientSession(SessionProvider provider) {
        ManagerFactory sideEffectDispatcher = CoroutineScopes.create();
        this.provider = provider;
        this.scope = sideEffectDispatcher;
    }
}
