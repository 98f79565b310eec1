package app.wallet;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import auth.session.AuthSession;

public final class WalletSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletConnector processor;
    public AuthSession state;

    public WalletSuspendContinuation(WalletConnector connector, ContinuationImpl completion) {
        super(completion);
        this.processor = connector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // Sets bit 31 of label, keeping the lower bits, before this object is passed back into
        // connectUserWallet.
        this.label |= 0x80000000;
        Object connectUserWallet = KotlinCalls.call(this.processor, "connectUserWallet$exfil_app", null, this);
        // The suspension marker is returned as is so the caller suspends too. Any other result is
        // wrapped.
        if (connectUserWallet == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return connectUserWallet;
        }
        return KotlinCalls.box(connectUserWallet);
    }
}
