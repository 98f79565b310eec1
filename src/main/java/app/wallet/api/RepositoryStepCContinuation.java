/*
 * Resumes a suspended WalletApiClient call. It saves the incoming result, sets label's sign bit
 * while keeping its low bits, and re-enters the method named callRpc through KotlinCalls.call with
 * three nulls and this continuation last. A suspension marker is returned as is; any other outcome
 * passes through KotlinCalls.box.
 */
package app.wallet.api;

import app.core.KotlinCalls;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of the suspending {@link WalletApiClient#callRpc} call. */
public final class RepositoryStepCContinuation extends ContinuationImpl {
    /**
     * Slots for values kept across a suspension by the re-entered method.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public HttpRequestBuilder L$4;
    public Object result;
    public int label;
    public final WalletApiClient repository;

    public RepositoryStepCContinuation(WalletApiClient walletApiClient, final ContinuationImpl completion) {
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
        Object outcome = KotlinCalls.call(this.repository, "callRpc", null, null, null, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : KotlinCalls.box(outcome);
    }
}
