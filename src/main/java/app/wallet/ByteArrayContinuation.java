/*
 * Resumes a suspended sendRawTransaction call on a SolanaWalletAdapter by re-entering that method
 * with this object as its continuation.
 */
package app.wallet;

import app.rpc2.WalletRpcService;
import app.core.KotlinCalls;
import wallet.WalletRequestParams;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteArrayContinuation extends ContinuationImpl {
   public SolanaWalletAdapter L$0;
   public byte[] L$1;
   public WalletRequestParams L$2;
   public Object result;
   public int label;
   public final SolanaWalletAdapter this$0;

   public ByteArrayContinuation(SolanaWalletAdapter adapter, ContinuationImpl completion) {
      super(completion);
      this.this$0 = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // The adapter must also implement WalletRpcService, or this cast throws ClassCastException;
      // only the continuation argument is non-null.
      Object outcome = ((WalletRpcService) this.this$0).sendRawTransaction(null, null, null, this);
      // The suspension marker returns unchanged so the caller suspends too; other outcomes go
      // through KotlinCalls.box.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : KotlinCalls.box(outcome);
   }
}
