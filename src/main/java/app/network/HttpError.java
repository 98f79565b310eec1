/*
 * NetworkError for a failed HTTP response. It keeps the status code, an optional parsed error
 * body, the Ktor ResponseException and a readable message, and it exposes the exception as the
 * cause.
 */
package app.network;

import io.ktor.client.plugins.ResponseException;

import kotlin.jvm.internal.Intrinsics;

public final class HttpError extends NetworkError {
    /**
     * May be null. equals and hashCode tolerate a null body, but exception and message are
     * dereferenced directly.
     */
    public final LanviraHttpErrorResponse body;
    public final int code;
    public final ResponseException exception;
    public final String message;

    public HttpError(int i, LanviraHttpErrorResponse httpErrorResponse, ResponseException requestException, String str) {
        this.code = i;
        this.body = httpErrorResponse;
        this.exception = requestException;
        this.message = str;
    }

    @Override // app.network.NetworkError
    public final Throwable getCause() {
        return this.exception;
    }

    @Override // app.network.NetworkError
    public final String getHumanReadableMessage() {
        return this.message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HttpError) {
                HttpError httpError = (HttpError) obj;
                // The code is compared first, the body null-safely, and the exception and message
                // with equals.
                if (this.code == httpError.code && Intrinsics.areEqual(this.body, httpError.body) && this.exception.equals(httpError.exception) && this.message.equals(httpError.message)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds fields in the order code, body, exception, message, multiplying by 31 between
        // them, with a null body counting as 0. Example: code 404, no body, exception hash 1,
        // message hash 2 gives 404*31 = 12,524, then *31 = 388,244, +1 = 388,245, *31 =
        // 12,035,595, +2 = 12,035,597.
        int m = Integer.hashCode(this.code) * 31;
        LanviraHttpErrorResponse httpErrorResponse = this.body;
        return this.message.hashCode() + ((this.exception.hashCode() + ((m + (httpErrorResponse == null ? 0 : httpErrorResponse.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        // The text labels body as responseBody and message as humanReadableMessage rather than by
        // the field names.
        return "HttpError(code=" + this.code + ", responseBody=" + this.body + ", exception=" + this.exception + ", humanReadableMessage=" + this.message + ")";
    }
}
