/*
 * Checked exception for a device with no connection. NOT_CONNECTED is one shared instance, so its
 * stack trace is captured only once, at class load.
 */
package app.network;

public final class NoInternetException extends Exception {
    public static final NoInternetException NOT_CONNECTED = new NoInternetException("The device is not connected to the internet.");

    public NoInternetException(String str) {
        super(str);
    }
}
