package auth.session;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiStepContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    /**
     * In this continuation the resumed value goes into state and the flag bit into label. That is
     * the reverse of how the sibling continuations use those names.
     */
    public Object state;

    public String accessToken;

    public String refreshToken;
    public SessionUser user;

    public String identityToken;
    public AuthSessionManager manager;
    public LoginMethod walletClient;
    public int label;

    public MultiStepContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit marks a resumption; the remaining bits of label hold the step.
        this.label |= Integer.MIN_VALUE;
        Object outcome = KotlinCalls.call(this.this$0, "handleIgnoreAction", null, null, null, null, null, null, this);
        // A finished result is boxed in Result; the suspension marker is returned as is.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
    }
}
