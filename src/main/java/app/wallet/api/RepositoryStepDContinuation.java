/*
 * Keeps the state of a suspended WalletApiClient.updateWallet. n saves the resume value, flags
 * label, and re-enters updateWallet with three null arguments and this object.
 */
package app.wallet.api;

/** Continuation of the suspending {@link WalletApiClient#updateWallet} call. */
public final class RepositoryStepDContinuation extends w9.c_2 {
    /**
     * L$0 to L$4 store values that survive suspension, alongside result and label.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public t6.c_2 L$4;
    public Object result;
    public int label;
    public final WalletApiClient repository;

    public RepositoryStepDContinuation(WalletApiClient walletApiClient, final w9.c_2 completion) {
        super(completion);
        this.repository = walletApiClient;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The top bit is added, and the remaining bits of label are not altered.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.updateWallet(null, null, null, this);
        // The suspended marker passes straight through, and other outcomes are wrapped in q9.i_2.
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new q9.i_2(outcome);
    }
}
