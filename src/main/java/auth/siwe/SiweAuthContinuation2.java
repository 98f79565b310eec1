/*
 * Resumes SiweAuthService.loginWithSiwe. invokeSuspend stores the incoming value in result, sets
 * the sign bit of label, and re-enters loginWithSiwe with four null arguments followed by this
 * continuation.
 */
package auth.siwe;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SiweAuthContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SiweAuthService owner;

    public SiweAuthContinuation2(SiweAuthService service, ContinuationImpl completion) {
        super(completion);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Object outcome = KotlinCalls.call(owner, "loginWithSiwe", null, null, null, null, this);
        // Identity check against the shared suspension marker; on a match the marker goes back to
        // the caller unchanged, so the caller suspends too.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return KotlinCalls.box(outcome);
    }
}
