/*
 * Resumes the refreshTokens step of AuthSessionManager. It declares a manager slot, three String
 * slots and a LoginMethod slot beside result and I$0. invokeSuspend saves the incoming value and
 * re-enters refreshTokens through KotlinCalls.call.
 */
package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshTokensContinuation extends ContinuationImpl {
    public AuthSessionManager L$0;
    public String L$1;
    public String L$2;
    public LoginMethod L$3;
    public String L$4;
    public Object result;
    public int I$0;
    public final AuthSessionManager service;

    public RefreshTokensContinuation(AuthSessionManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        // The resumed value is stored before the re-entry, since the call that follows gets it
        // only through this object.
        this.result = result;
        // Setting the sign bit keeps I$0 apart from any non-negative step value, before
        // refreshTokens is re-entered.
        this.I$0 |= Integer.MIN_VALUE;
        // Four nulls fill the parameter positions ahead of the continuation, which goes last.
        Object refreshResult = KotlinCalls.call(this.service, "refreshTokens", null, null, null, null, this);
        // COROUTINE_SUSPENDED goes back unchanged so the caller suspends too; any other reply is
        // passed through KotlinCalls.box.
        return refreshResult == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshResult : KotlinCalls.box(refreshResult);
    }
}
