package auth.session;

import java.io.Serializable;
import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleClearActionContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    public int state;

    public HandleClearActionContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption, while the lower bits keep the current step.
        this.state |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.this$0, "handleClearAction", this);
        // Only a finished value is boxed in Result; the suspension marker goes back to the caller
        // unchanged.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
