/*
 * Checked exception that carries a message; the request and session exceptions in this package
 * extend it.
 */
package app.auth2;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
