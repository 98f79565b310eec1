package auth.session;

/**
 * A linked account of the signed-in user (email, custom auth, Discord, wallets, ...), the domain
 * side of the wire type app.auth.LinkedAccount.
 */
public interface Account {
}
