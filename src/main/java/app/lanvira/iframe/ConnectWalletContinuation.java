/*
 * Keeps the suspended state of WalletWebView.connectWallet. invokeSuspend stores the value it is
 * resumed with, sets label's top bit and calls connectWallet again with itself as the
 * continuation. It passes the COROUTINE_SUSPENDED marker through unchanged and wraps any other
 * outcome in a Result.
 */
package app.lanvira.iframe;

import continuations.ContinuationImpl;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class ConnectWalletContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final WalletWebView webView;

   public ConnectWalletContinuation(WalletWebView webView, ContinuationImpl completion) {
      super(completion);
      this.webView = webView;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.webView.connectWallet(null, null, this, null);
      if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = outcome;
      } else {
         result = new Result(outcome);
      }

      return result;
   }
}
