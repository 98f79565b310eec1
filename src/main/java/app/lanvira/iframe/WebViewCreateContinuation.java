/*
 * Keeps the state of a suspended LanviraWebView.injectAuthToken call; invokeSuspend stores the
 * resume value, flags the label and re-enters injectAuthToken with a null first argument.
 */
package app.lanvira.iframe;

import android.webkit.WebView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LanviraWebView.injectAuthToken
public final class WebViewCreateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LanviraWebView manager;
    public WebView webView;
    public final LanviraWebView outer;

    public WebViewCreateContinuation(LanviraWebView outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object

                                              result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result, including a suspension marker, returns as is, with no kotlin.Result boxing.
        return outer.injectAuthToken(null, this);
    }
}
