/*
 * Kotlin coroutine continuation: when invokeSuspend is called, it stores the incoming result, sets
 * the sign bit of flags while keeping its other bits, and returns whatever run(0, this) on the
 * StateMachine given at construction returns.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final StateMachine dispatcher;
    public int flags;
    public Object result;
    public StateMachine handler;
    public int label;

    public ResultContinuation(StateMachine stateMachine, Continuation continuationImpl) {
        super(continuationImpl);
        this.dispatcher = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.dispatcher.run(0, this);
    }
}
