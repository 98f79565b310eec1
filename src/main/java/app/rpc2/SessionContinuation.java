/*
 * Resumes a suspended fetchSession call on the held WalletSigner, storing the resume value in
 * result before calling fetchSession again with itself as continuation, then hands its caller
 * either the suspension marker or the boxed outcome.
 */
package app.rpc2;

import app.core.KotlinCalls;
import app.rpc.RpcRequestContext;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public RpcRequestContext session;
    public Object result;
    public int label;
    public final WalletSigner client;

    /**
     * The continuation passed in becomes the completion this frame resumes when it finishes, and
     * client stays fixed for the frame's life.
     */
    public SessionContinuation(WalletSigner walletSigner, ContinuationImpl continuation) {
        super(continuation);
        this.client = walletSigner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchSession = KotlinCalls.call(this.client, "fetchSession", null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (fetchSession == coroutineSingletons) {
            return coroutineSingletons;
        }
        return KotlinCalls.box(fetchSession);
    }
}
