package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    public AuthSession session;

    public int state;

    public HandlerContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption; the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.this$0, "handleSetAction", null, null, null, this);
        // A finished value is boxed in Result, while a suspension marker must stay unwrapped so
        // the caller can recognize it.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
