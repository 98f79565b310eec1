/*
 * Holds the resumable state for a suspending lookup on AuthManagerLookup. When resumed, it stores
 * the incoming result, flags the label and calls lookup again with itself. It returns the
 * suspension marker unchanged or wraps any other value in Result.
 */
package app.config;

import f6.e_2;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import t6.c_2;

import xa.b_2;

public final class RepositoryContinuation extends ContinuationImpl {
    /**
     * Public slots the lookup can use to keep values across suspension points; this class itself
     * only writes result and label.
     */
    public AuthManagerLookup stateHolder;
    public b_2 pendingRequest;
    public Serializable pendingPayload;
    public e_2 appContext;
    public c_2 requestHeaders;
    public Object result;
    public int label;
    public final AuthManagerLookup repository;

    public RepositoryContinuation(AuthManagerLookup repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending call that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object lookup = this.repository.lookup(this);
        // If lookup suspends again, the marker is handed straight up so the caller also suspends
        // instead of treating it as a value.
        if (lookup == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lookup;
        }
        return new Result(lookup);
    }
}
