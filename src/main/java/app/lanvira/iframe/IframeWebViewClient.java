package app.lanvira.iframe;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import logging.LogHelper;
import network.NoNetwork;

// Customized WebViewClient to check the ready state when a page has loaded
public final class IframeWebViewClient extends WebViewClient {

    /**
     * The manager owns the scope, the network monitor and the logging used here.
     */
    public final IframeWebViewManager manager;
    public final WebView webView;

    @Override
    public final void onPageFinished(WebView view, String url) {
        LogHelper.logWithPrefix("Page finished loading: ", url, this.manager);
        // The flag is set before the ready check is scheduled, so page script can see it when the
        // check runs. The result is ignored.
        this.webView.evaluateJavascript("window.LANVIRA_NATIVE_ANDROID = true;", null);
        this.manager.logInfo("Preemptively checking webview ready state");
        // With no network the ready check is skipped entirely. Nothing here retries it later.
        if (this.manager.networkMonitor.getCurrentState() instanceof NoNetwork) {
            this.manager.logInfo("No network, cancelling webview ready state check.");
        } else {
            // Hands a WebViewSuspendAction with id 0 to the manager's scope rather than blocking
            // the page callback.
            pa.z_2.p(this.manager.scope, null, new WebViewSuspendAction(this.manager, null, 0), 3);
        }

    }

    public IframeWebViewClient(IframeWebViewManager manager, WebView webView) {
        this.manager = manager;
        this.webView = webView;
    }
}
