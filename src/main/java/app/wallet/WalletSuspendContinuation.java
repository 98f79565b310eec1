/*
 * Continuation object for WalletConnector.connectUserWallet, keeping an AuthSession in state along
 * with label and result. On resume, n stores the value, sets label's top bit and calls
 * connectUserWallet again with a null first argument and itself.
 */
package app.wallet;

import auth.session.AuthSession;

public final class WalletSuspendContinuation extends w9.c_2 {
    public Object result;
    public int label;
    public final WalletConnector processor;
    public AuthSession state;

    public WalletSuspendContinuation(WalletConnector connector, w9.c_2 completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object connectUserWallet = this.processor.connectUserWallet(null, this);
        // The suspension marker passes through unchanged. Any other result is wrapped in q9.i_2.
        if (connectUserWallet == v9.a_2.COROUTINE_SUSPENDED) {
            return connectUserWallet;
        }
        return new q9.i_2(connectUserWallet);
    }
}
