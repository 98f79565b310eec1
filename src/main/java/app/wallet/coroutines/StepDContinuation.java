/*
 * Keeps the state of a suspended OtpService.requestCode. n stores the resume value, flags
 * stateFlags, and re-enters requestCode with a null argument and this object.
 */
package app.wallet.coroutines;

import q9.i_2;

/** Continuation of the suspending {@link OtpService#requestCode} call. */
public final class StepDContinuation extends w9.c_2 {
    public Object input;
    public int stateFlags;
    public final OtpService target;

    public StepDContinuation(OtpService otpService, final w9.c_2 completion) {
        super(completion);
        this.target = otpService;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        // The top bit is set, and the lower bits are untouched.
        this.stateFlags |= Integer.MIN_VALUE;
        Object outcome = this.target.requestCode(null, this);
        // COROUTINE_SUSPENDED passes through, and anything else is wrapped in q9.i_2.
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new i_2(outcome);
    }
}
