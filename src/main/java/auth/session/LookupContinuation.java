package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    public int state;

    public LookupContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags resumption of the current step.
        this.state |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.this$0, "handleSessionUpdate", null, null, this);
        // Only a finished value is wrapped in Result; the suspension marker is passed through.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
