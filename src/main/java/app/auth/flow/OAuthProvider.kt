package app.auth.flow

/** The OAuth providers a user can sign in or link with; [value] is the provider's name on the wire (account type "<value>_oauth"). */
enum class OAuthProvider(val value: String) {
    Google("google"),
    Discord("discord"),
    Twitter("twitter"),
}
