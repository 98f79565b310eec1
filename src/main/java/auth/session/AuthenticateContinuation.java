/*
 * Holds the paused state of ApiClient.authenticate between resumptions. The L$ fields keep values
 * across a suspension, and result and I$0 carry the resume value and flags. invokeSuspend
 * re-enters authenticate with this object and a null argument, so that call depends on the state
 * stored here.
 */
package auth.session;

import client.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import request.WalletRequest;
import wallet.WalletContext;

public final class AuthenticateContinuation extends ContinuationImpl {
    public Object L$0;
    public AuthenticateContinuation L$1;
    public WalletRequest L$2;
    public WalletContext L$3;
    public WalletContext L$4;
    public Object result;
    public int I$0;
    public final ApiClient service;

    public AuthenticateContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the top bit of I$0 and leaves the lower bits as they were.
        this.I$0 |= Integer.MIN_VALUE;
        return this.service.authenticate(null, this);
    }
}
