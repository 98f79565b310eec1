package wallet.solana;

import network.SolanaRpcClient;

/**
 * Suspension state for SolanaRpcClient.getBalance. result holds the value the call resumes with.
 */
public final class SolanaRpcContinuation2 extends w9.c_2 {
    public Object result;
    public int label;
    public final SolanaRpcClient owner;

    public SolanaRpcContinuation2(SolanaRpcClient client, w9.c_2 completion) {
        super(completion);
        owner = client;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        Object outcome = owner.getBalance(null, this);
        // The suspension marker passes up unwrapped; any other outcome is wrapped.
        if (outcome == v9.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new q9.i_2(outcome);
    }
}
