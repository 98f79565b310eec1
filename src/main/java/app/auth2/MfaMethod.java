package app.auth2;

/**
 * A verified MFA method of the user. Sealed in the SDK: PasskeyVerification, SmsVerification and
 * TotpVerification.
 */
public interface MfaMethod {
}
