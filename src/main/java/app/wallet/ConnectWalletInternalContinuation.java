/*
 * Continuation for WalletConnector.connectWalletInternal. Its n method stores the resume value,
 * sets the sign bit of state and re-enters that method with null arguments, false and itself. A
 * COROUTINE_SUSPENDED return passes through unchanged, and any other result is wrapped in q9.i_2.
 */
package app.wallet;

public final class ConnectWalletInternalContinuation extends w9.c_2 {
    public WalletConnector savedConnector;
    public String savedString;
    public t7.n_2 account;
    public boolean savedFlag;
    public Object result;
    public int state;
    public final WalletConnector owner;

    public ConnectWalletInternalContinuation(WalletConnector owner, w9.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object objConnectWalletInternal = this.owner.connectWalletInternal(null, null, false, this);
        if (objConnectWalletInternal == v9.a_2.COROUTINE_SUSPENDED) {
            return objConnectWalletInternal;
        }
        return new q9.i_2(objConnectWalletInternal);
    }
}
