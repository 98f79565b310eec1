/*
 * Resumption object for SolanaRpcClient.sendTransaction: n stores the delivered result, sets the
 * sign bit of label and calls sendTransaction again.
 */
package wallet.solana;

import network.SolanaRpcClient;

public final class SolanaRpcContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SolanaRpcClient owner;

    public SolanaRpcContinuation(SolanaRpcClient client, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = client;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        // All four value arguments are null; this continuation is the only real argument.
        Object outcome = owner.sendTransaction(null, null, null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged; any other outcome is wrapped in q9.i_2.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new q9.i_2(outcome);
    }
}
