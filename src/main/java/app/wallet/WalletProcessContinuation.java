package app.wallet;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletConnector processor;

    public WalletProcessContinuation(WalletConnector connector, ContinuationImpl completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // Sets bit 31, so label turns negative with its lower bits kept, before this object is
        // passed into connectWallet.
        this.label |= 0x80000000;
        Object connectWallet = KotlinCalls.call(this.processor, "connectWallet$exfil_app", null, null, this);
        // The suspension marker goes straight up so the caller suspends too. Any other result is
        // wrapped.
        if (connectWallet == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return connectWallet;
        }
        return KotlinCalls.box(connectWallet);
    }
}
