/*
 * Keeps the state of a suspended OtpService.sendEmailOtp. n stores the resume value in input,
 * flags stateFlags, and calls sendEmailOtp again with null arguments and this object.
 */
package app.wallet.coroutines;

import q9.i_2;

/** Continuation of the suspending {@link OtpService#sendEmailOtp} call. */
public final class StepAContinuation extends w9.c_2 {
    public Object input;
    public int stateFlags;
    public final OtpService target;

    public StepAContinuation(OtpService otpService, final w9.c_2 completion) {
        super(completion);
        this.target = otpService;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        // Sets the top bit and leaves the lower bits unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        Object outcome = this.target.sendEmailOtp(null, null, this);
        // COROUTINE_SUSPENDED passes through, and other outcomes are wrapped in q9.i_2.
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new i_2(outcome);
    }
}
