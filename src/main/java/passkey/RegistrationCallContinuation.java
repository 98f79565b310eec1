package passkey;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegistrationCallContinuation extends ContinuationImpl {

    public Object result;
    public int signState;
    public final PasskeyAuth invoker;

    public RegistrationCallContinuation(PasskeyAuth invoker, ContinuationImpl completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the resumed value and sets the top bit of signState, leaving the lower bits
        // unchanged.
        this.signState |= Integer.MIN_VALUE;
        // Re-enters executeRequest with null arguments and this continuation. A suspension marker
        // is passed up unchanged; any other result is wrapped in kotlin.Result.
        Object value = KotlinCalls.call(this.invoker, "executeRequest", null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }

        return KotlinCalls.box(value);
    }
}
