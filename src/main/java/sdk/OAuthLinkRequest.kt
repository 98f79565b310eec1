package sdk

/** The body of an OAuth account link. */
class OAuthLinkRequest(val authorizationCode: String, val stateCode: String, val codeVerifier: String, val provider: String)
