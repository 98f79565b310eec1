/*
 * Suspension frame for the owner's fetchSession. On resume it saves the value it was given, flags
 * its state and calls fetchSession again with null arguments and itself as the continuation.
 */
package app.wallet;

import app.rpc2.WalletRpcService;
import app.core.KotlinCalls;
import app.rpc.RpcRequest;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wallet.WalletRequestParams;

public final class FetchSessionContinuation extends ContinuationImpl {
    public SolanaWalletAdapter savedAdapter;
    public RpcRequest savedArgument;
    public WalletRequestParams savedExtra;
    public Object result;
    public int state;
    public final SolanaWalletAdapter owner;

    public FetchSessionContinuation(SolanaWalletAdapter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit of state marks a resumption, so
        // fetchSession reuses this frame instead of allocating one.
        this.state |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED is passed up as is. Any other result is wrapped in kotlin.Result.
        Object objFetchSession = ((WalletRpcService) this.owner).fetchSession(null, null, null, this);
        if (objFetchSession == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objFetchSession;
        }
        return KotlinCalls.box(objFetchSession);
    }
}
