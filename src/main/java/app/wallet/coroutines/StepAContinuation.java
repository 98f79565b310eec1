/*
 * Resumes a suspended OtpService call. It stores the incoming result in input, sets the sign bit
 * of stateFlags, and re-enters the method named login via KotlinCalls.call with two nulls and
 * itself. COROUTINE_SUSPENDED is returned untouched; other outcomes pass through KotlinCalls.box.
 */
package app.wallet.coroutines;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.core.KotlinCalls;

/** Continuation of the suspending {@link OtpService#sendEmailOtp} call. */
public final class StepAContinuation extends ContinuationImpl {
    public Object input;
    public int stateFlags;
    public final OtpService target;

    public StepAContinuation(OtpService otpService, final ContinuationImpl completion) {
        super(completion);
        this.target = otpService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.input = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.target, "login", null, null, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : KotlinCalls.box(outcome);
    }
}
