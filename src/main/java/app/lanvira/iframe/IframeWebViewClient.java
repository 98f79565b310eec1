/*
 * WebView client that reacts to each finished page load. It sets a global flag telling the page it
 * runs inside the native Android host. It then starts a readiness ping on the manager's coroutine
 * scope, unless the manager's network monitor reports a disconnected state.
 */
package app.lanvira.iframe;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.LogHelper;
import network.NetworkStatus;

// Customized WebViewClient to check the ready state when a page has loaded
public final class IframeWebViewClient extends WebViewClient {

    /**
     * Used for logging, for the network status check, and as the coroutine scope and target of the
     * ping.
     */
    public final LanviraWebView manager;
    /**
     * The WebView that receives the flag script; `onPageFinished` uses this rather than its `view`
     * argument.
     */
    public final WebView webView;

    @Override
    public final void onPageFinished(WebView view, String url) {
        LogHelper.logWithPrefix("Page finished loading: ", url, this.manager);
        // Runs on every finished load, before the ping is launched. A null callback discards the
        // script's result.
        this.webView.evaluateJavascript("window.LANVIRA_NATIVE_ANDROID = true;", null);
        this.manager.logInfo("Preemptively checking webview ready state");
        // Only a `Disconnected` status skips the check; any other status launches the ping.
        if (this.manager.getNetworkMonitor().status() instanceof NetworkStatus.Disconnected) {
            this.manager.logInfo("No network, cancelling webview ready state check.");
        } else {
            // Hands the ready ping to the manager's scope rather than blocking the page callback.
            BuildersKt.launch(this.manager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) JsBridgeCoroutine.INSTANCE.pingReady(this.manager));
        }

    }

    public IframeWebViewClient(LanviraWebView manager, WebView webView) {
        this.manager = manager;
        this.webView = webView;
    }
}
