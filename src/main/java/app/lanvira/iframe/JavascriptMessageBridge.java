/*
 * Object for `addJavascriptInterface`: page script calling `postMessage(text)` forwards that text
 * to `handler`. Android runs such calls off the main thread.
 */
package app.lanvira.iframe;

import android.webkit.JavascriptInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JavascriptMessageBridge {
    public final Function1<String, Unit> handler;

    public JavascriptMessageBridge(Function1<String, Unit> handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        this.handler.invoke(message);
    }
}
