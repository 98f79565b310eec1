package app.network

/**
 * Authorization with the access token plus the MFA token a verification handed to the request
 * (PasskeyAuth.Verifier.withVerification); the network client sends it as lanvira-mfa-token instead
 * of the held one. An empty [mfaToken] sends none.
 */
class MfaAuthorization(val accessToken: String, val mfaToken: String) : MfaRequestFactory
