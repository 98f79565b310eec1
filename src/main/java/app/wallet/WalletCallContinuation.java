/*
 * Continuation object for WalletConnector.connectEmbeddedWallet. When resumed, n stores the
 * incoming result, marks label and calls connectEmbeddedWallet again with this same instance. The
 * state field holds an AuthSession alongside label and result.
 */
package app.wallet;

import auth.session.AuthSession;

public final class WalletCallContinuation extends w9.c_2 {
    public Object result;
    public int label;
    public final WalletConnector processor;
    public AuthSession state;

    public WalletCallContinuation(WalletConnector connector, w9.c_2 completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the top bit of label, which makes it negative, before calling back into the
        // connector.
        this.label |= 0x80000000;
        Object connectEmbeddedWallet = this.processor.connectEmbeddedWallet(this);
        // The suspension marker is passed straight up. Any other result is wrapped in q9.i_2.
        if (connectEmbeddedWallet == v9.a_2.COROUTINE_SUSPENDED) {
            return connectEmbeddedWallet;
        }
        return new q9.i_2(connectEmbeddedWallet);
    }
}
