/*
 * Suspension frame for WalletConnector.connectWalletInternal. When resumed, it stores the incoming
 * result, flags its state and calls back into the owner with itself as the continuation.
 */
package app.wallet;

import auth.session.WalletAccount;
import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectWalletInternalContinuation extends ContinuationImpl {
    public WalletConnector savedConnector;
    public String savedString;
    public WalletAccount account;
    public boolean savedFlag;
    public Object result;
    public int state;
    /**
     * The connector whose connectWalletInternal is re-entered on each resume. It is fixed at
     * construction.
     */
    public final WalletConnector owner;

    public ConnectWalletInternalContinuation(WalletConnector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit of state marks a resumption, so the
        // re-entered function uses this frame instead of creating a new one.
        this.state |= Integer.MIN_VALUE;
        // Re-enters with placeholder arguments. COROUTINE_SUSPENDED is passed up as is; any other
        // result is wrapped in kotlin.Result.
        Object objConnectWalletInternal = KotlinCalls.call(this.owner, "connectWalletInternal", null, null, false, this);
        if (objConnectWalletInternal == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objConnectWalletInternal;
        }
        return KotlinCalls.box(objConnectWalletInternal);
    }
}
