/*
 * Carries the suspended state of ApiClient.link. Each resume stores the delivered value in result,
 * flags I$0 and calls link again with this continuation, handing back whatever link returns.
 */
package auth.session;

import api.ApiClient;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;

public final class LinkAccountContinuation extends ContinuationImpl {
    public int I$0;
    public ApiClient L$0;
    public Serializable L$1;
    public HttpClient L$2;
    public HttpRequestBuilder L$3;
    public Object result;
    public final ApiClient service;

    public LinkAccountContinuation(ApiClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // With I$0 at 0 the OR gives -2147483648, and at 3 it gives -2147483645, so the low bits
        // are kept.
        this.I$0 |= Integer.MIN_VALUE;
        return this.service.link(null, null, this);
    }
}
