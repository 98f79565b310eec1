/*
 * Continuation used when WalletConnector.connectWallet suspends. When resumed, n keeps the
 * incoming result, sets the top bit of label and calls connectWallet again, passing null for both
 * leading arguments and this instance.
 */
package app.wallet;

public final class WalletProcessContinuation extends w9.c_2 {
    public Object result;
    public int label;
    public final WalletConnector processor;

    public WalletProcessContinuation(WalletConnector connector, w9.c_2 completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object connectWallet = this.processor.connectWallet(null, null, this);
        // The suspension marker is returned as is, and any other result is wrapped in q9.i_2.
        if (connectWallet == v9.a_2.COROUTINE_SUSPENDED) {
            return connectWallet;
        }
        return new q9.i_2(connectWallet);
    }
}
