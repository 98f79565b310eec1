/*
 * Suspension frame for WalletConnector.recoverWallet. When resumed, it stores the result it was
 * given, flags its state and calls recoverWallet again with itself as the continuation.
 */
package app.wallet;

import auth.session.WalletAccount;
import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecoverWalletContinuation extends ContinuationImpl {
    public WalletConnector savedConnector;
    public String savedString;
    public WalletAccount account;
    public Object result;
    public int state;
    public final WalletConnector owner;

    public RecoverWalletContinuation(WalletConnector walletConnector, ContinuationImpl continuation) {
        super(continuation);
        this.owner = walletConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit of state marks a resumption, so the
        // re-entered function continues with this frame.
        this.state |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is passed up as is. Any other result is wrapped in kotlin.Result.
        Object objRecoverWallet = KotlinCalls.call(this.owner, "recoverWallet", null, null, this);
        if (objRecoverWallet == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objRecoverWallet;
        }
        return KotlinCalls.box(objRecoverWallet);
    }
}
