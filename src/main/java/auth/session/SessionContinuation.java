/*
 * Continuation for ApiClient.requestSessionWallets, holding the client, config, request, two
 * wallet contexts and a link to a previous continuation of the same type; when resumed it flags
 * its state and calls the method again with a null argument and itself.
 */
package auth.session;

import api.ApiClient;
import app.auth2.AuthConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import requests.WalletRequest;
import wallet.WalletContext;

public final class SessionContinuation extends ContinuationImpl {
    public final ApiClient this$0;

    public ApiClient client;

    public Object result;

    public AuthConfig config;

    public SessionContinuation previous;

    public Object input;

    public WalletRequest request;

    public WalletContext context;

    public WalletContext previousContext;

    public int state;

    public SessionContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the low bits of state are preserved.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestSessionWallets(null, this);
    }
}
