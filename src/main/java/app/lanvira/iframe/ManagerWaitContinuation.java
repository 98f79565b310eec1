/*
 * Keeps the state of a suspended LanviraWebView.pingWithTimeout call; each resumption stores its
 * value, marks the label and re-enters that method through KotlinCalls.call, passing 0L ahead of
 * this continuation.
 */
package app.lanvira.iframe;

import app.core.KotlinCalls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for awaiting pings
public final class ManagerWaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LanviraWebView manager;
    public final LanviraWebView outer;

    public ManagerWaitContinuation(LanviraWebView outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object
                                              result) {
        this.result = result;
        // The top bit flags a resumption; the lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        // The value passed here is fixed at 0L on every resumption.
        Object outcome = KotlinCalls.call(outer, "pingWithTimeout", 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            // A suspension marker passes through unchanged. A finished outcome is wrapped in
            // kotlin.Result.
            return KotlinCalls.box(outcome);
        }
    }
}
