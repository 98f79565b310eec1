/*
 * Resumes a suspended call on a PasskeyAuth: when the awaited value arrives, invokeSuspend records
 * it and re-enters the owner's "unlink" operation, passing itself as the continuation.
 */
package passkey;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiAuthenticationOptionsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasskeyAuth owner;

    public ApiAuthenticationOptionsContinuation(PasskeyAuth passkeyAuth, ContinuationImpl completion) {
        super(completion);
        this.owner = passkeyAuth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the re-entered method reuses
        // it rather than allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.owner, "unlink", (String) null, false, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (outcome == suspended) {
            return suspended;
        }
        return KotlinCalls.box(outcome);
    }
}
