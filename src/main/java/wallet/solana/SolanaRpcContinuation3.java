/*
 * Resumes TransactionSender.getLatestBlockhash along the same n path as the other RPC
 * continuations. It stores the result, flags label, calls the method with one null argument and
 * this continuation, and passes the outcome on.
 */
package wallet.solana;

import app.core.KotlinCalls;
import app.transactions.TransactionSender;

public final class SolanaRpcContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransactionSender owner;

    public SolanaRpcContinuation3(TransactionSender client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Because this override only delegates to n, calling n directly has the same effect as
        // resuming.
        return n(result);
    }

    public final Object n(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Object outcome = KotlinCalls.call(owner, "getLatestBlockhash", null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return KotlinCalls.box(outcome);
    }
}
