/*
 * Suspension frame for WalletConnector.connectWallet. When resumed, it stores the result it was
 * given, flags its state and re-enters connectWallet with itself as the continuation.
 */
package app.wallet;

import auth.session.WalletAccount;
import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ConnectWalletLockedContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedString;
    public WalletAccount account;
    public Mutex mutex;
    public Object result;
    public int state;
    /**
     * The connector whose connectWallet is called again on resume. It is set once in the
     * constructor.
     */
    public final WalletConnector owner;

    public ConnectWalletLockedContinuation(WalletConnector walletConnector, ContinuationImpl continuation) {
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
        // called function continues from this frame rather than starting a new one.
        this.state |= Integer.MIN_VALUE;
        // Re-enters with null arguments. COROUTINE_SUSPENDED is passed up as is; any other result
        // is wrapped in kotlin.Result.
        Object objConnectWalletLocked = KotlinCalls.call(this.owner, "connectWallet", null, null, this);
        if (objConnectWalletLocked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objConnectWalletLocked;
        }
        return KotlinCalls.box(objConnectWalletLocked);
    }
}
