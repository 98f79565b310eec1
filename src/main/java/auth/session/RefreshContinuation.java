/*
 * Resumes the refresh step of AuthSessionManager. The delivered value is saved and I$0 is flagged,
 * then refresh is re-entered through KotlinCalls.call.
 */
package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public final AuthSessionManager service;

    public RefreshContinuation(AuthSessionManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.I$0 |= Integer.MIN_VALUE;
        // Here the continuation is the only argument passed besides the receiver and the name.
        Object refreshResult = KotlinCalls.call(this.service, "refresh", this);
        // A suspended reply passes through untouched; anything else is boxed by KotlinCalls.box.
        return refreshResult == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshResult : KotlinCalls.box(refreshResult);
    }
}
