package app.auth.flow

/** A provider redirect that AuthFlow.validateRedirect accepted: what the OAuth authenticate/link body is made of. */
class OAuthRedirect(val authorizationCode: String, val stateCode: String, val codeVerifier: String, val provider: String)

/** An OAuth attempt waiting for its redirect (kept in the flow store): its state, PKCE verifier and where the provider returns to. */
class OAuthAttempt(val provider: OAuthProvider, val stateCode: String, val codeVerifier: String, val redirectUrl: String)
