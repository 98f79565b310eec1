/*
 * Checked exception that carries an optional HTTP status code and parsed error body. Its message
 * and cause are required: a null for either throws NullPointerException at construction.
 */
package app.network;

import java.util.Objects;

public final class ApiException extends Exception {
    public final LanviraHttpErrorResponse body;
    public final Integer statusCode;

    public ApiException(Integer num, LanviraHttpErrorResponse httpErrorResponse, String str, Throwable th) {
        super(Objects.requireNonNull(str), Objects.requireNonNull(th));
        this.statusCode = num;
        this.body = httpErrorResponse;
    }
}
