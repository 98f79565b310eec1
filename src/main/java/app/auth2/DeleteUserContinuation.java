/*
 * Resumes a suspended deleteUser call on LanviraUser. invokeSuspend keeps the resumed value, sets
 * bit 31 of label and calls deleteUser by name with only this continuation. It forwards the
 * suspension marker or a boxed result.
 */
package app.auth2;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteUserContinuation extends ContinuationImpl {
    /**
     * This is the continuation's state word. Bit 31 of it is set in invokeSuspend to flag
     * resumption.
     */
    public int label;
    public final LanviraUser service;
    public Object result;

    public DeleteUserContinuation(LanviraUser service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        Object obj = KotlinCalls.call(this.service, "deleteUser", this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return KotlinCalls.box(obj);
    }
}
