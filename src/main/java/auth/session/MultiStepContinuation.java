/*
 * Continuation for AuthSessionManager.handleCompleteAuth, with fields for the tokens, user,
 * manager and wallet client; when resumed it re-enters the method with null arguments and itself.
 */
package auth.session;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import model.User;

public final class MultiStepContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;

    public Object result;

    public Object state;

    public String accessToken;

    public String refreshToken;
    public User user;

    public String identityToken;
    public AuthSessionManager manager;
    public WalletClient walletClient;
    public int label;

    public MultiStepContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the other continuations here, the resume value goes into state and the flag bit
        // into label, so label, not state, is the int that receives the sign bit.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.handleCompleteAuth(null, null, null, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
