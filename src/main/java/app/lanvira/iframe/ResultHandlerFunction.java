/*
 * Adapts LanviraWebView.isIgnorableError to a one-argument Kotlin function, so a caller holding a
 * Function1 can ask the manager whether a WalletResult is ignorable. invoke casts its argument and
 * returns the manager's answer; the id picks a branch, but every branch makes the same call.
 */
package app.lanvira.iframe;

import kotlin.jvm.functions.Function1;
import app.wallet.WalletResult;

// Passes a wallet result to LanviraWebView.isIgnorableError
public final class ResultHandlerFunction implements Function1 {
    /**
     * Only selects the switch branch; no branch reads it otherwise, so any value gives the same
     * result.
     */
    public final int id;
    /**
     * Receives every call; invoke adds no logic of its own.
     */
    public final LanviraWebView manager;

    public ResultHandlerFunction(LanviraWebView manager, int id) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (id) {
            case 0:
                // A non-WalletResult argument throws ClassCastException here; null passes the cast
                // and goes on to isIgnorableError.
                WalletResult result = (WalletResult) receiver;
                return this.manager.isIgnorableError(result);

            case 1:
                WalletResult result1 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result1);

            case 2:
                WalletResult result2 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result2);

            case 3:
                WalletResult result3 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result3);

            case 4:
                WalletResult result4 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result4);

            case 5:
                WalletResult result5 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result5);

            case 6:
                WalletResult result6 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result6);

            case 7:
                WalletResult result7 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result7);

            case 8:
                WalletResult result8 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result8);

            case 9:
                WalletResult result9 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result9);

            default:
                // Ids outside 0..9 land here and behave exactly like the numbered cases.
                WalletResult result10 = (WalletResult) receiver;
                return this.manager.isIgnorableError(result10);
        }
    }
}
