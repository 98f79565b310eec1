package app.auth2;

/**
 * Names one linked account of the user, e.g. for unlinking. Sealed in the SDK: EmailAddress and
 * OAuthIdentity.
 */
public interface LinkedAccount {
}
