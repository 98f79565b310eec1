package app.auth2;

/**
 * A login credential handed to the auth session manager. Sealed in the SDK: EmailCredential,
 * SmsCredential, OAuthCredential, PasskeyRegistration, PasskeyAuthentication, SiweCredential,
 * SiwsCredential and CustomAccessToken.
 */
public interface Credential {
}
