package logging;

import app.lanvira.iframe.LanviraWebView;

/** One debug line of the wallet-page host: the prefix followed by the value. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logWithPrefix(String prefix, Object value, LanviraWebView manager) {
        manager.logDebug(prefix + value);
    }
}
