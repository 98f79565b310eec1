/*
 * Drives the linkCredential step of AuthSessionManager on resume. The delivered value is stored,
 * the sign bit of I$0 is set, and the step is re-entered through KotlinCalls.call before the reply
 * is filtered.
 */
package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkCredentialContinuation extends ContinuationImpl {
    public AuthSessionManager L$0;
    public Object L$1;
    public Object result;
    public int I$0;
    public final AuthSessionManager service;

    /**
     * completion is the continuation the superclass resumes once this one finishes. service is the
     * manager that is re-entered on every resume.
     */
    public LinkCredentialContinuation(AuthSessionManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.I$0 |= Integer.MIN_VALUE;
        Object linkResult = KotlinCalls.call(this.service, "linkCredential", null, this);
        // A suspension marker is returned as is, so the caller suspends as well. A finished value
        // is passed through KotlinCalls.box first.
        return linkResult == CoroutineSingletons.COROUTINE_SUSPENDED ? linkResult : KotlinCalls.box(linkResult);
    }
}
