/*
 * Resumes a suspended WalletApiClient call. It records the incoming result, flags the resumption
 * in label's sign bit, and re-enters the method named sendWalletRequest via KotlinCalls.call with
 * two nulls and itself as the continuation. COROUTINE_SUSPENDED is passed straight back so
 * suspension propagates; other outcomes are passed through KotlinCalls.box.
 */
package app.wallet.api;

import app.core.KotlinCalls;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;

/** Continuation of the suspending {@link WalletApiClient#sendWalletRequest} call. */
public final class RepositoryStepBContinuation extends ContinuationImpl {
    /**
     * Slots for values the re-entered method keeps across a suspension.
     */
    public Serializable L$0;
    public HttpClient L$1;
    public HttpRequestBuilder L$2;
    public Object result;
    public int label;
    public final WalletApiClient repository;

    public RepositoryStepBContinuation(WalletApiClient walletApiClient, final ContinuationImpl completion) {
        super(completion);
        this.repository = walletApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return n(obj);
    }

    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.repository, "sendWalletRequest", null, null, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : KotlinCalls.box(outcome);
    }
}
