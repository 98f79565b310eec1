/*
 * Keeps the resumable state of a suspending `lookup` call on an `AppConfig2` instance. When the
 * coroutine resumes, `invokeSuspend` saves the incoming value and calls `lookup` again with this
 * same object, so the call can carry on from where it stopped.
 */
package app.config;

import io.ktor.client.HttpClient;

import app.core.KotlinCalls;
import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

import kotlinx.coroutines.sync.Mutex;

public final class RepositoryContinuation extends ContinuationImpl {
    /**
     * These fields keep values across a suspension, so that `lookup` can read them back when it is
     * resumed.
     */
    public AppConfig2 stateHolder;
    public Mutex pendingRequest;
    public Serializable pendingPayload;
    public HttpClient appContext;
    public HttpRequestBuilder requestHeaders;
    public Object result;
    /**
     * Records where `lookup` stopped; it is set by code other than this class.
     */
    public int label;
    public final AppConfig2 repository;

    public RepositoryContinuation(AppConfig2 repository, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspending call that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object lookup = this.repository.lookup(this);
        // The suspension marker is passed up unchanged; any other value goes through
        // `KotlinCalls.box` first.
        if (lookup == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lookup;
        }
        return KotlinCalls.box(lookup);
    }
}
