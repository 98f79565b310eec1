/*
 * Resumes WalletRpcHandler.handleRequest, calling it directly rather than through
 * KotlinCalls.call. n stores the resumed value in result, sets the sign bit of label, and passes
 * four nulls and this continuation. It returns the suspension marker or the boxed Serializable
 * outcome. The saved fields are never written in this class.
 */
package wallet.solana;

import app.core.KotlinCalls;
import context.WalletContext;
import java.io.Serializable;
import request.WalletRequest;
import walletrpc.WalletRpcHandler;

public final class WalletRpcContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public WalletRpcContinuation savedContinuation;
    public WalletRequest savedRequest;
    public WalletContext savedContext;
    public WalletContext savedOtherContext;
    public Object result;
    public int label;
    public final WalletRpcHandler owner;

    public WalletRpcContinuation(WalletRpcHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = handler;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }

    public final Object n(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Serializable outcome = owner.handleRequest(null, null, null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return KotlinCalls.box(outcome);
    }
}
