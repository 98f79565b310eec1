/*
 * Resumes a suspended decryptBytes call on AuthenticatedUser. invokeSuspend records the resumed
 * value, marks label and re-enters decryptBytes with itself. It returns the suspension marker or
 * the boxed result.
 */
package app.auth2;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecryptBytesContinuation extends ContinuationImpl {
    public int label;
    public final AuthenticatedUser service;
    /**
     * This holds what the awaited step resumed with, which in kotlin.coroutines may be a value or
     * an encoded failure. It is stored before re-entry.
     */
    public Object result;

    public DecryptBytesContinuation(AuthenticatedUser service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        // The null fills the data parameter, and this continuation carries the call's state.
        Object obj = this.service.decryptBytes(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return KotlinCalls.box(obj);
    }
}
