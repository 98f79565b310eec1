package passkey;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthenticationCallContinuation extends ContinuationImpl {

    public PasskeyAuth handler;
    public String requestId;
    public Object result;
    public int signState;
    public final PasskeyAuth invoker;

    public AuthenticationCallContinuation(PasskeyAuth invoker, ContinuationImpl completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Keeps the resumed value and sets the top bit of signState, leaving the lower bits
        // unchanged.
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        // Re-enters createPasskey with null arguments and this continuation. A suspension marker
        // is passed up unchanged; any other result is wrapped in kotlin.Result.
        Object value = KotlinCalls.call(this.invoker, "createPasskey", null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }

        return KotlinCalls.box(value);
    }
}
