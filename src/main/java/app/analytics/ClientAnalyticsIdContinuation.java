/*
 * Holds the resumption state for a suspending ClientAnalyticsIdSource.load call; on resume it
 * stores the result and re-enters load with itself.
 */
package app.analytics;

import continuations.SuspendContinuation;

public final class ClientAnalyticsIdContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final ClientAnalyticsIdSource source;

    public ClientAnalyticsIdContinuation(ClientAnalyticsIdSource clientAnalyticsIdSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = clientAnalyticsIdSource;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before re-entering load.
        this.state |= 0x80000000;
        return this.source.load(null, this);
    }
}
