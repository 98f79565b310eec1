/*
 * Resumption frame for AuthFlowController.observe: n stores the value it is resumed with, flags
 * label, and re-enters observe with this same frame so that the call can continue.
 */
package app.crypto.hpke;

import app.auth.flow.AuthFlowController;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthFlowController nextDelegate;
    public Object result;
    public final AuthFlowController delegate;
    public int label;

    public ObserveContinuation(AuthFlowController flow, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        this.delegate = flow;
        super(completion);
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever observe returns is passed straight back to the caller, without the
        // kotlin.Result wrapping that the repository frames apply.
        return this.delegate.observe(null, this);
    }
}
