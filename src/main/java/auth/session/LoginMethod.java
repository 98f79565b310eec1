package auth.session;

/**
 * How a session was obtained; serialized as "io.lanvira.auth.internal.LoginMethod". A
 * CustomAccessToken session is refreshed by logging in again with a new custom token.
 */
public enum LoginMethod {
    CustomAccessToken,
    Lanvira
}
