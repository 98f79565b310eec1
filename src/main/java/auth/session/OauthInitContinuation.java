/*
 * Resumes ApiClient.oauthInit. invokeSuspend puts the delivered value in result and sets the sign
 * bit of I$0, then calls oauthInit with this continuation in the last position.
 */
package auth.session;

import api.ApiClient;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

public final class OauthInitContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public Serializable L$1;
    public OauthInitContinuation L$2;
    public HttpClient L$3;
    public HttpRequestBuilder L$4;
    public HttpRequestBuilder L$5;
    public Object result;
    public int I$0;
    public final ApiClient service;

    public OauthInitContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.I$0 |= Integer.MIN_VALUE;
        // The reply from oauthInit, either a value or COROUTINE_SUSPENDED, goes straight to the
        // caller without being checked or boxed here.
        return this.service.oauthInit(null, null, this);
    }
}
