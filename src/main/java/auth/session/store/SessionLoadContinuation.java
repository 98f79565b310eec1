/*
 * Resumes a FlowCollector emission. Each resumption stores the incoming value, sets the label's
 * sign bit and emits null again with itself as the continuation.
 */
package auth.session.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SessionLoadContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final FlowCollector store;

    public SessionLoadContinuation(FlowCollector store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // Whatever emit returns, the suspension marker included, goes straight back to the caller
        // without boxing.
        return this.store.emit(null, this);
    }
}
