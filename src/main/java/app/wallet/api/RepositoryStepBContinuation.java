/*
 * Keeps the state of a suspended WalletApiClient.sendWalletRequest. n stores the resume value,
 * flags label, and re-enters sendWalletRequest with null arguments plus this object as its
 * continuation.
 */
package app.wallet.api;

import java.io.Serializable;

/** Continuation of the suspending {@link WalletApiClient#sendWalletRequest} call. */
public final class RepositoryStepBContinuation extends w9.c_2 {
    /**
     * L$0 to L$2 carry values that must outlive the suspension.
     */
    public Serializable L$0;
    public f6.e_2 L$1;
    public t6.c_2 L$2;
    public Object result;
    public int label;
    public final WalletApiClient repository;

    public RepositoryStepBContinuation(WalletApiClient walletApiClient, final w9.c_2 completion) {
        super(completion);
        this.repository = walletApiClient;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Only the top bit changes, and the other bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.sendWalletRequest(null, null, this);
        // Suspension is reported as is, and a finished outcome is wrapped in q9.i_2.
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new q9.i_2(outcome);
    }
}
