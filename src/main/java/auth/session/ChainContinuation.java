package auth.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    public int state;

    public AuthSessionManager manager;

    public ChainContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption of the current step.
        this.state |= Integer.MIN_VALUE;
        // initializeAuthState is the manager's handleOfflineStartup now; it is internal, so Java
        // calls it by its module-suffixed JVM name.
        return this.this$0.handleOfflineStartup$exfil_app(this);
    }
}
