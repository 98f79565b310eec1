/*
 * Suspend step that writes one request to a Logger2. It first checks the incoming value for
 * failure, then logs a framed block with the request URL and its timer.
 */
package app.network;

import continuations.TokenProvider;

import logging.Logger2;

import protocol.RequestTimer;

import requests.WalletContext;

import result.Results;

import text.Strings;

public final class ApiRequestLogger extends TokenProvider implements q9.c_2 {
    public final Logger2 logger;
    public WalletContext request;

    public ApiRequestLogger(Logger2 logger2, f6.c_2 continuation) {
        super(4, continuation);
        this.logger = logger2;
    }

    @Override // continuations.TokenProvider
    public final Object invokeSuspend(Object obj) {
        v9.a_2 coroutineSingletons = v9.a_2.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure, so nothing is logged for a failed step.
        Results.throwOnFailure(obj);
        // request must be assigned before this step runs; a null request throws
        // NullPointerException here.
        WalletContext walletContext = this.request;
        String url = walletContext.request.url;
        RequestTimer requestTimer = walletContext.timer;
        Logger2 logger2 = this.logger;
        // The block puts the url and the timer on one line, in the form "url => timer", between
        // two banner lines.
        String trimIndent = Strings.trimIndent("\n          ============= API REQUEST ==============\n          " + url + " => " + requestTimer + "\n          =============END API REQUEST============\n        ");
        logger2.log(trimIndent);
        return q9.v_2.a;
    }
}
