/*
 * Keeps the state of a suspended LanviraWebView.awaitReady call; invokeSuspend stores the resume
 * value, marks the label and re-enters awaitReady through KotlinCalls.call with this object as its
 * continuation.
 */
package app.lanvira.iframe;

import app.core.KotlinCalls;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

// Continuation for LanviraWebView.awaitReady
public final class ManagerSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Mutex lock;
    public LanviraWebView manager;
    public final LanviraWebView outer;

    public ManagerSuspendContinuation(LanviraWebView outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object
                                              result) {
        this.result = result;
        // Sets the top bit while keeping the state number in the lower bits, marking this object
        // as a continuation being resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(outer, "awaitReady", this);
        // A suspension marker passes through unchanged. Any other outcome is wrapped in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return KotlinCalls.box(outcome);
        }
    }
}
