/*
 * Resumption stores the incoming result, sets the sign bit of label and re-enters collect with
 * this object as continuation. A suspended marker is returned as is, and any other outcome is
 * wrapped in q9.i_2.
 */
package app.crypto.hpke;

import app.data.DataRepository;

public final class CollectContinuation extends w9.c_2 {
    public DataRepository nextDelegate;
    public Object result;
    public final DataRepository delegate;
    public int label;
    public PendingState pendingState;
    public Object value;

    public CollectContinuation(DataRepository repository, w9.c_2 completion) {
        this.delegate = repository;
        super(completion);
    }

    @Override
    public final Object n(Object result) {
        Object outcome;
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        outcome = this.delegate.collect(null, null, this);
        return outcome == v9.a_2.COROUTINE_SUSPENDED ? outcome : new q9.i_2(outcome);
    }
}
