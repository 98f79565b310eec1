/*
 * Continuation for ApiClient.requestUserWallets, carrying the request, two wallet contexts and a
 * link to a previous continuation of the same type; on resumption it re-enters the method with a
 * null argument and itself.
 */
package auth.session;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import requests.WalletRequest;
import wallet.WalletContext;

public final class UserContinuation extends ContinuationImpl {
    public final ApiClient this$0;

    public Object result;

    public UserContinuation previous;

    public Object input;

    public WalletRequest request;

    public WalletContext context;

    public WalletContext previousContext;

    public int state;

    public UserContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, so the value in the low bits survives.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestUserWallets(null, this);
    }
}
