package auth.session

/** The signed-in user held by an AuthSession. */
data class SessionUser(
    val id: String,
    val linkedAccounts: List<Account>,
    val mfaMethods: List<Any>,
)
