/*
 * Carries the suspended state of SiweAuthService.generateSiweMessage. When resumed, invokeSuspend
 * records the delivered value, flags label and calls that method again with this object as its
 * continuation. It then returns either the suspension marker or the final value.
 */
package auth.siwe;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SiweAuthContinuation extends ContinuationImpl {
    public SiweAuthService savedService;
    public SiweMessageParams savedParams;
    public Object result;
    public int label;
    public final SiweAuthService owner;

    public SiweAuthContinuation(SiweAuthService service, ContinuationImpl completion) {
        super(completion);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Object outcome = KotlinCalls.call(owner, "generateSiweMessage", null, this);
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return KotlinCalls.box(outcome);
    }
}
