/*
 * Resumes a suspended signWithKey call on a SolanaWalletAdapter by re-entering it with this object
 * as its continuation, then forwards either the suspension marker or a boxed outcome.
 */
package app.wallet;

import app.rpc2.WalletRpcService;
import app.core.KotlinCalls;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wallet.solana.SolanaCluster;
import wallet.solana.SendOptions;

public final class DelegateWalletsContinuation extends ContinuationImpl {
   public Object L$0;
   public SolanaCluster L$1;
   public String L$2;
   public SendOptions L$3;
   public Object result;
   public int label;
   public final SolanaWalletAdapter this$0;

   public DelegateWalletsContinuation(SolanaWalletAdapter adapter, ContinuationImpl completion) {
      super(completion);
      // this$0 is the adapter whose signWithKey is re-entered on every resumption.
      this.this$0 = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      // signWithKey takes six value arguments, all null here; the adapter must implement
      // WalletRpcService or the cast throws ClassCastException.
      Object delegateWallets = ((WalletRpcService) this.this$0).signWithKey(null, null, null, null, null, null, this);
      return delegateWallets == CoroutineSingletons.COROUTINE_SUSPENDED ? delegateWallets : KotlinCalls.box(delegateWallets);
   }
}
