package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowableContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Throwable throwable;

    public Object result;

    public int state;

    public ThrowableContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption; the low bits still hold the step
        // label.
        this.state |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.this$0, "handleAuthResponse", null, null, this);
        // The suspension marker must pass through unwrapped; any finished value is boxed in
        // Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
