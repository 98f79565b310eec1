package passkey;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionCallContinuation extends ContinuationImpl {

    public PasskeyAuth handler;
    public String requestId;
    public Object result;
    public int signState;
    public final PasskeyAuth invoker;
    public AuthenticationOptions options;

    public SelectionCallContinuation(PasskeyAuth invoker, ContinuationImpl completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the resumed value and sets the top bit of signState, leaving the lower bits
        // unchanged.
        this.signState |= Integer.MIN_VALUE;
        // Re-enters login with a null argument and this continuation. A suspension marker is
        // passed up unchanged; any other result is wrapped in kotlin.Result.
        Object value = KotlinCalls.call(this.invoker, "login", null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }

        return KotlinCalls.box(value);
    }
}
