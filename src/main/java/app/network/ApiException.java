package app.network;

import java.util.Objects;

public final class ApiException extends Exception {
    public final HttpErrorResponse body;
    public final Integer statusCode;

    public ApiException(Integer num, HttpErrorResponse httpErrorResponse, String str, Throwable th) {
        // Message and cause are required; statusCode and body may be null.
        super(Objects.requireNonNull(str), Objects.requireNonNull(th));
        this.statusCode = num;
        this.body = httpErrorResponse;
    }
}
