package auth.session;

/**
 * Marker of a domain linked account (not the wire type app.auth.LinkedAccount).
 */
public interface Account {
}
