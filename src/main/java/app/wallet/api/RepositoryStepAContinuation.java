/*
 * Resumes a suspended WalletApiClient call. On resume it stores the incoming result and sets the
 * sign bit of label, keeping its low bits. It then re-enters the client method named
 * executeWalletCall through KotlinCalls.call, passing nulls and itself as the continuation. A
 * suspension marker is returned unchanged so the caller suspends as well; any other outcome goes
 * through KotlinCalls.box.
 */
package app.wallet.api;

import app.core.KotlinCalls;
import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of the suspending {@link WalletApiClient#executeWalletCall} call. */
public final class RepositoryStepAContinuation extends ContinuationImpl {
    /**
     * Slots the re-entered method can use to keep values, including a client and request builders,
     * across a suspension.
     */
    public Object L$0;
    public RepositoryStepAContinuation L$1;
    public HttpClient L$2;
    public HttpRequestBuilder L$3;
    public HttpRequestBuilder L$4;
    public Object result;
    public int label;
    public final WalletApiClient repository;

    public RepositoryStepAContinuation(WalletApiClient walletApiClient, final ContinuationImpl completion) {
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
        Object outcome = KotlinCalls.call(this.repository, "executeWalletCall", null, null, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : KotlinCalls.box(outcome);
    }
}
