package app.wallet;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import auth.session.AuthSession;

public final class WalletCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletConnector processor;
    public AuthSession state;

    public WalletCallContinuation(WalletConnector connector, ContinuationImpl completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // Sets bit 31, so label goes negative with its lower bits intact, before re-entering
        // connectEmbeddedWallet with this object.
        this.label |= 0x80000000;
        Object connectEmbeddedWallet = KotlinCalls.call(this.processor, "connectEmbeddedWallet", this);
        // The suspension marker is passed straight up so the caller also suspends. Any other
        // result is wrapped.
        if (connectEmbeddedWallet == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return connectEmbeddedWallet;
        }
        return KotlinCalls.box(connectEmbeddedWallet);
    }
}
