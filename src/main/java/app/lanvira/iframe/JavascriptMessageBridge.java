package app.lanvira.iframe;

import android.webkit.JavascriptInterface;
import callback.ValueCallback2;

/**
 * Forwards strings posted from page script to the handler unchanged.
 */
public final class JavascriptMessageBridge {
    public final ValueCallback2 handler;

    public JavascriptMessageBridge(ValueCallback2 handler) {
        this.handler = handler;
    }

    /**
     * Exposed to JavaScript. WebView calls it off the UI thread, so the handler must not assume
     * the main thread.
     */
    @JavascriptInterface
    public final void postMessage(String message) {
        this.handler.invoke(message);
    }
}
