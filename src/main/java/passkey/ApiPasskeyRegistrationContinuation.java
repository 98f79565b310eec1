/*
 * Resumes a suspended "signup" call on a PasskeyAuth, re-entering it with null arguments and
 * itself as continuation.
 */
package passkey;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiPasskeyRegistrationContinuation extends ContinuationImpl {
    public PasskeyAuth savedAuth;
    public String savedFirst;
    public String savedSecond;
    public Object result;
    public int label;
    public final PasskeyAuth owner;

    public ApiPasskeyRegistrationContinuation(PasskeyAuth passkeyAuth, ContinuationImpl completion) {
        super(completion);
        this.owner = passkeyAuth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so the re-entered method can read the value delivered on resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.owner, "signup", (String) null, (String) null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A repeated suspension passes the marker upward; any other outcome is boxed and returned
        // as the result.
        if (outcome == suspended) {
            return suspended;
        }
        return KotlinCalls.box(outcome);
    }
}
