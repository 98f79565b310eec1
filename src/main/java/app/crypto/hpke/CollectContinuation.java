package app.crypto.hpke;

import app.core.KotlinCalls;
import app.data.DataRepository;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DataRepository nextDelegate;
    public Object result;
    public final DataRepository delegate;
    public int label;
    public PendingState pendingState;
    public Object value;

    public CollectContinuation(DataRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.delegate = repository;
    }

    @Override
    public final Object n(Object result) {
        Object outcome;
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        outcome = this.delegate.collect(null, null, this);
        // COROUTINE_SUSPENDED passes through unchanged. Any other outcome is wrapped in kotlin.Result,
        // and the sign bit of label marks the frame as resumed.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
