package accounts

import auth.session.Account

/** A linked Google OAuth identity of the session user (the domain side of app.auth.GoogleOAuthAccount). */
data class OAuthAccount(
    val subject: String,
    val email: String,
    val name: String?,
    val firstVerifiedAt: Int?,
    val latestVerifiedAt: Int?,
) : Account
