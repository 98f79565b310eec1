/*
 * Final AuthException subtype that adds nothing and only passes its message up.
 */
package app.auth2;

public final class AuthRequestException extends AuthException {
    public AuthRequestException(String message) {
        super(message);
    }
}
