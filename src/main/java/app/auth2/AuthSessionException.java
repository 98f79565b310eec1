/*
 * Final AuthException subtype that differs by type only; its message goes straight to the base
 * class.
 */
package app.auth2;

public final class AuthSessionException extends AuthException {
    public AuthSessionException(String message) {
        super(message);
    }
}
