/*
 * Resumes AuthSessionManager.updateSession with this continuation after saving the delivered value
 * and flagging I$0.
 */
package auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSessionContinuation extends ContinuationImpl {
    public AuthSessionManager L$0;
    public Object result;
    public int I$0;
    public final AuthSessionManager service;

    public StoreSessionContinuation(AuthSessionManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.I$0 |= Integer.MIN_VALUE;
        // The reply of updateSession, whether a value or COROUTINE_SUSPENDED, is returned
        // unchanged to the resuming caller.
        return this.service.updateSession(null, this);
    }
}
