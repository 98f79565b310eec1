/*
 * Logs each outgoing HTTP request as a short framed block showing its URL and method, then
 * completes with Unit.
 */
package app.network;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.Logger2;

import io.ktor.http.HttpMethod;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

public final class ApiRequestLogger extends SuspendLambda implements kotlin.Function<Object> {
    public final Logger2 logger;
    /**
     * Not set by the constructor, so it must be assigned before invokeSuspend runs, or reading it
     * throws a NullPointerException.
     */
    public HttpRequestBuilder request;

    public ApiRequestLogger(Logger2 logger2, kotlin.coroutines.Continuation continuation) {
        super(4, continuation);
        this.logger = logger2;
    }

    @Override // continuations.TokenProvider
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the exception if this resumption carries a failure, so nothing is logged.
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder walletContext = this.request;
        String url = walletContext.getUrl().buildString();
        HttpMethod requestTimer = walletContext.getMethod();
        Logger2 logger2 = this.logger;
        String trimIndent = StringsKt.trimIndent("\n          ============= API REQUEST ==============\n          " + url + " => " + requestTimer + "\n          =============END API REQUEST============\n        ");
        logger2.log(trimIndent);
        return kotlin.Unit.INSTANCE;
    }
}
