/*
 * Receives the result of a WebView `evaluateJavascript` call and logs it through
 * `LogHelper.logWithPrefix` with a fixed prefix and the given manager. Every id branch, the
 * default included, makes the same call, so the id never changes what is logged.
 */
package app.lanvira.iframe;

import android.webkit.ValueCallback;
import logging.LogHelper;

public final class EvaluateJavascriptCallback implements ValueCallback<String> {

    /**
     * Copied from the creating `EvaluateEventLambda` (0 to 10). It only selects a switch branch.
     */
    public final int id;
    /**
     * `EvaluateEventLambda` passes an `IframeWebViewManager` here, so that type must be usable as
     * a `LanviraWebView`.
     */
    public final LanviraWebView manager;

    @Override
    public final void onReceiveValue(String value) {
        // Android delivers the script's result as JSON text. For the `dispatchEvent` script this
        // is typically `true` or `false`.
        String result = (String) value;

        switch (id) {
            case 0:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 1:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 2:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 3:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 4:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 5:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 6:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 7:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 8:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            case 9:
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
                return;

            default:
                // Handles ids outside 0 to 9, such as the 10 sent by the default dispatch branch.
                LogHelper.logWithPrefix("Performed lanvira i frame request received value: ", result, manager);
        }
    }

    /**
     * Argument order here is (manager, id), the reverse of the field declaration order.
     */
    public EvaluateJavascriptCallback(LanviraWebView manager, int id) {
        this.id = id;
        this.manager = manager;
    }
}
