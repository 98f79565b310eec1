/*
 * Continuation for SolanaWalletAdapter.fetchSession. Its n method records the resume value, sets
 * the sign bit of state and calls fetchSession again with three nulls and itself.
 * COROUTINE_SUSPENDED passes through, and other results are wrapped in q9.i_2.
 */
package app.wallet;

public final class FetchSessionContinuation extends w9.c_2 {
    public SolanaWalletAdapter savedAdapter;
    public c9.z_2 savedArgument;
    public a9.f_2 savedExtra;
    public Object result;
    public int state;
    public final SolanaWalletAdapter owner;

    public FetchSessionContinuation(SolanaWalletAdapter owner, w9.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object objFetchSession = this.owner.fetchSession(null, null, null, this);
        if (objFetchSession == v9.a_2.COROUTINE_SUSPENDED) {
            return objFetchSession;
        }
        return new q9.i_2(objFetchSession);
    }
}
