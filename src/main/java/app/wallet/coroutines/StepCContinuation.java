/*
 * Keeps the state of a suspended OtpService.sendOtp. n saves the resume value in input, flags
 * stateFlags, and calls sendOtp again with one null argument and this object.
 */
package app.wallet.coroutines;

import q9.i_2;

/** Continuation of the suspending {@link OtpService#sendOtp} call. */
public final class StepCContinuation extends w9.c_2 {
    public Object input;
    /**
     * n never writes name or operationsBackup.
     */
    public String name;
    public OtpService operationsBackup;
    public int stateFlags;
    public final OtpService target;

    public StepCContinuation(OtpService otpService, final w9.c_2 completion) {
        super(completion);
        this.target = otpService;
    }

    @Override
    public final Object n(Object obj) {
        this.input = obj;
        // Adds the top bit and keeps the other bits of stateFlags.
        this.stateFlags |= Integer.MIN_VALUE;
        Object outcome = this.target.sendOtp(null, this);
        // The suspended marker is returned as is, and other outcomes are wrapped in q9.i_2.
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new i_2(outcome);
    }
}
