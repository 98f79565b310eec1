/*
 * Resumes AuthSessionManager.restoreSession. invokeSuspend records the delivered value, flags I$0
 * and calls restoreSession directly with this continuation, returning its reply unchanged.
 */
package auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RestoreSessionContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public final AuthSessionManager service;

    public RestoreSessionContinuation(AuthSessionManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so the step value already held in the low bits survives.
        this.I$0 |= Integer.MIN_VALUE;
        return this.service.restoreSession(this);
    }
}
