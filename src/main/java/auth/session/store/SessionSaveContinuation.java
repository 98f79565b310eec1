/*
 * Holds the suspended state for another call path into AuthSessionStore.emit, storing the step
 * counter, the resumed value and the store to call again.
 */
package auth.session.store;

import continuations.Continuation;

import suspension.ContinuationImpl;

public final class SessionSaveContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final AuthSessionStore store;

    public SessionSaveContinuation(AuthSessionStore store, Continuation continuation) {
        this.store = store;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Marks label with the sign bit, for example 1 becomes Integer.MIN_VALUE | 1. emit's
        // return value is then passed straight back to the caller.
        this.label = i | Integer.MIN_VALUE;
        return this.store.emit(null, this);
    }
}
