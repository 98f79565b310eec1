/*
 * Resumes a suspended sendRawTransaction call on the held WalletSigner, calling it again with this
 * frame as continuation and returning either the suspension marker or the boxed result.
 */
package app.rpc2;

import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletSigner client;

    public SignerContinuation(WalletSigner walletSigner, ContinuationImpl continuation) {
        super(continuation);
        this.client = walletSigner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit turns a label of 2 into Integer.MIN_VALUE + 2, which marks
        // resumption while the low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        Object sendRawTransaction = KotlinCalls.call(this.client, "sendRawTransaction", null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (sendRawTransaction == coroutineSingletons) {
            return coroutineSingletons;
        }
        return KotlinCalls.box(sendRawTransaction);
    }
}
