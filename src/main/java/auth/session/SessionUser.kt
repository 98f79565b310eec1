package auth.session

import app.auth2.MfaMethod

/** The signed-in user held by an AuthSession. */
data class SessionUser(
    val id: String,
    val linkedAccounts: List<Account>,
    val mfaMethods: List<MfaMethod>,
)
