/*
 * Resumes an RpcController call. Each resumption stores the incoming value, flags the label,
 * reruns "fetchKey" through KotlinCalls.call with itself as the continuation, and returns either
 * the suspension marker unchanged or a boxed result.
 */
package app.crypto.hpke;

import app.core.KotlinCalls;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignerKeyContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final RpcController store;

    public SignerKeyContinuation(RpcController store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets only the sign bit and keeps the lower bits, so a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label = i | Integer.MIN_VALUE;
        Object result = KotlinCalls.call(this.store, "fetchKey", null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }
        return KotlinCalls.box(result);
    }
}
