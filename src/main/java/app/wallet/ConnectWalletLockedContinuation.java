/*
 * Continuation for WalletConnector.connectWalletLocked. Its n method stores the resume value, sets
 * the sign bit of state and calls that method again with two nulls and itself. COROUTINE_SUSPENDED
 * is returned as is, and any other result is wrapped in q9.i_2.
 */
package app.wallet;

public final class ConnectWalletLockedContinuation extends w9.c_2 {
    public Object savedObject;
    public String savedString;
    public t7.n_2 account;
    public xa.b_2 mutex;
    public Object result;
    public int state;
    public final WalletConnector owner;

    public ConnectWalletLockedContinuation(WalletConnector walletConnector, w9.c_2 continuation) {
        super(continuation);
        this.owner = walletConnector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object objConnectWalletLocked = this.owner.connectWalletLocked(null, null, this);
        if (objConnectWalletLocked == v9.a_2.COROUTINE_SUSPENDED) {
            return objConnectWalletLocked;
        }
        return new q9.i_2(objConnectWalletLocked);
    }
}
