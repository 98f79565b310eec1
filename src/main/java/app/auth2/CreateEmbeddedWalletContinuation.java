/*
 * Resumes a suspended createEmbeddedWallet call on AuthenticatedUser. invokeSuspend stores the
 * value it was resumed with, flags label and calls the method again with itself as continuation.
 * It then returns either the suspension marker or the finished value passed through
 * KotlinCalls.box.
 */
package app.auth2;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class CreateEmbeddedWalletContinuation extends ContinuationImpl {
    public int label;
    public final AuthenticatedUser service;
    public Object result;
    /**
     * These slots travel with the continuation across suspension, but this class never reads or
     * writes them.
     */
    public AuthenticatedUser cachedService;
    public Function0 cachedChallenge;
    public String cachedName;

    public CreateEmbeddedWalletContinuation(AuthenticatedUser service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        // The nulls fill the ordinary parameter slots. Under the Kotlin suspend-function
        // convention, a resumed call takes its progress from the continuation passed last, which
        // here is this object.
        Object obj = this.service.createEmbeddedWallet(null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return KotlinCalls.box(obj);
    }
}
