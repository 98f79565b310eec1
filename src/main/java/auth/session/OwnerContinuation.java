/*
 * Continuation for ApiClient.requestOwnerWallets, with a link to a previous continuation of the
 * same type plus the request and two wallet contexts; when resumed it calls the method again with
 * a null argument and itself.
 */
package auth.session;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import requests.WalletRequest;
import wallet.WalletContext;

public final class OwnerContinuation extends ContinuationImpl {
    public final ApiClient this$0;

    public Object result;

    public OwnerContinuation previous;

    public Object input;

    public WalletRequest request;

    public WalletContext context;

    public WalletContext previousContext;

    public int state;

    public OwnerContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the existing low bits and only sets the sign bit.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestOwnerWallets(null, this);
    }
}
