/*
 * Suspended state of NetworkCall.call. On resume it stores the result, sets the top bit of
 * labelFlags and calls call again with two null arguments and itself. The auth, request and
 * session fields stay as call last set them.
 */
package app.network;

import continuations.SuspendContinuation;

import requests.WalletContext;

public final class NetworkCallContinuation extends SuspendContinuation {
    public MfaRequestFactory auth;
    public final NetworkCall client;
    public int labelFlags;
    public WalletContext request;
    public Object result;
    public NetworkCall session;

    public NetworkCallContinuation(NetworkCall networkCall, SuspendContinuation continuation) {
        super(continuation);
        this.client = networkCall;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= 0x80000000;
        return this.client.call(null, null, this);
    }
}
