/*
 * Continuation for WalletConnector.recoverWallet. Its n method stores the resume value, sets the
 * sign bit of state and re-enters recoverWallet with two nulls and itself. COROUTINE_SUSPENDED is
 * returned unchanged, and any other result is wrapped in q9.i_2.
 */
package app.wallet;

public final class RecoverWalletContinuation extends w9.c_2 {
    public WalletConnector savedConnector;
    public String savedString;
    public t7.n_2 account;
    public Object result;
    public int state;
    public final WalletConnector owner;

    public RecoverWalletContinuation(WalletConnector walletConnector, w9.c_2 continuation) {
        super(continuation);
        this.owner = walletConnector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object objRecoverWallet = this.owner.recoverWallet(null, null, this);
        if (objRecoverWallet == v9.a_2.COROUTINE_SUSPENDED) {
            return objRecoverWallet;
        }
        return new q9.i_2(objRecoverWallet);
    }
}
