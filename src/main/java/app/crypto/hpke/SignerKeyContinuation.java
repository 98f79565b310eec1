/*
 * Holds the suspended state for a call to SignerKeyStore.loadKey: label is the step counter,
 * result is the value it resumed with, and store is the object whose loadKey is called again on
 * resume.
 */
package app.crypto.hpke;

import core.Result;

import intrinsics.CoroutineSingletons;

import suspension.ContinuationImpl;

public final class SignerKeyContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final SignerKeyStore store;

    public SignerKeyContinuation(SignerKeyStore store, ContinuationImpl continuation) {
        this.store = store;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit and keeps the lower bits; for example, 2 becomes Integer.MIN_VALUE |
        // 2.
        this.label = i | Integer.MIN_VALUE;
        Object result = this.store.loadKey(null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }
        // Any value other than COROUTINE_SUSPENDED is wrapped in Result before it goes back to the
        // resumer.
        return new Result(result);
    }
}
