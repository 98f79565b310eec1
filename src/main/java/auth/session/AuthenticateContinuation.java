/*
 * Holds the resumable state of ApiClient.authenticate. Each time the coroutine machinery resumes
 * it, invokeSuspend records the delivered value, flags I$0 and calls authenticate again with this
 * object as the continuation, returning that call's reply as it is.
 */
package auth.session;

import api.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

public final class AuthenticateContinuation extends ContinuationImpl {
    public Object L$0;
    public AuthenticateContinuation L$1;
    public HttpClient L$2;
    public HttpRequestBuilder L$3;
    public HttpRequestBuilder L$4;
    public Object result;
    public int I$0;
    public final ApiClient service;

    public AuthenticateContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps whatever step value I$0 already holds and only sets the sign bit, so 1
        // becomes -2147483647.
        this.I$0 |= Integer.MIN_VALUE;
        return this.service.authenticate(null, this);
    }
}
