/*
 * Resumes SiweAuthService.unlinkWallet, which takes one argument plus a continuation.
 * invokeSuspend passes null for that argument and this object, then forwards either the suspension
 * marker or the boxed outcome.
 */
package auth.siwe;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SiweAuthContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resumption re-enters the same service instance.
     */
    public final SiweAuthService owner;

    public SiweAuthContinuation4(SiweAuthService service, ContinuationImpl completion) {
        super(completion);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Object outcome = KotlinCalls.call(owner, "unlinkWallet", null, this);
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return KotlinCalls.box(outcome);
    }
}
