package auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleAuthEventContinuation extends ContinuationImpl {
    public final AuthStateManager this$0;

    public Object result;

    public AuthState event;

    public int state;

    public AuthStateManager manager;

    public HandleAuthEventContinuation(AuthStateManager authStateManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption and leaves the step label in the lower bits.
        this.state |= Integer.MIN_VALUE;
        // handleAuthEvent's return value, including a suspension marker, is passed back without
        // wrapping.
        return this.this$0.handleAuthEvent(null, this);
    }
}
