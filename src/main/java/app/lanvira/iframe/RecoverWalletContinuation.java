/*
 * Keeps the suspended state of the static WalletWebView.recoverWallet. On resume it stores the
 * incoming result, sets label's top bit and calls recoverWallet again with the saved webView and
 * itself, returning whatever that call returns.
 */
package app.lanvira.iframe;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RecoverWalletContinuation extends ContinuationImpl {
   public WalletWebView savedWebView;

   public Object result;

   public int label;

   public final WalletWebView webView;

   public RecoverWalletContinuation(WalletWebView webView, Continuation completion) {
      super(completion);
      this.webView = webView;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return WalletWebView.recoverWallet(this.webView, null, this);
   }
}
