package sdk

import app.auth.flow.OAuthProvider

/** The OAuth provider of a login, link or unlink (AuthFlow.oauthLogin, linkAccount, unlinkAccount). */
class OAuthLink(val provider: OAuthProvider) : LinkRequest
