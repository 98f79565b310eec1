/*
 * Suspended state of NetworkCall.retry. On resume it records the result, sets the top bit of flags
 * and calls retry again with a null first argument and itself, leaving request untouched.
 */
package app.network;

import continuations.SuspendContinuation;

import requests.WalletContext;

public final class NetworkRetryContinuation extends SuspendContinuation {
    public final NetworkCall client;
    public int flags;
    public WalletContext request;
    public Object result;

    public NetworkRetryContinuation(NetworkCall networkCall, SuspendContinuation continuation) {
        super(continuation);
        this.client = networkCall;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.client.retry(null, this);
    }
}
