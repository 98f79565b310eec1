/*
 * Holds the resumption state for a suspending NetworkClient.authorize call; on resume it records
 * the result and calls authorize again, passing itself.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

public final class NetworkCallContinuation extends ContinuationImpl {
    public MfaRequestFactory auth;
    public final NetworkClient client;
    public int labelFlags;
    public HttpRequestBuilder request;
    public Object result;
    public NetworkClient session;

    public NetworkCallContinuation(NetworkClient networkCall, ContinuationImpl continuation) {
        super(continuation);
        this.client = networkCall;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the top bit of labelFlags before re-entering authorize.
        this.labelFlags |= 0x80000000;
        // Both arguments are null here.
        return this.client.authorize(null, null, this);
    }
}
