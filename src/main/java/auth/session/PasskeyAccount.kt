package auth.session

/** A passkey linked to the user (domain side of the wire app.auth.PasskeyAccount). */
data class PasskeyAccount(
    val credentialId: String,
    val authenticatorName: String?,
    val enrolledInMfa: Boolean,
) : Account
