package app.webview

import auth.session.AuthSessionManager
import auth.session.Authenticated
import auth.session.store.AuthSessionDataStoreHolder

/**
 * The MFA token of the current session ("...RealMfaTokenRepository"), next to the auth-session
 * store: a verify (SMS or TOTP) keeps the token it answers ([store]); the NetworkClient sends it as
 * lanvira-mfa-token; logout clears it ([flush]).
 */
class MfaTokenRepository(
    private val store: AuthSessionDataStoreHolder,
    private val authManager: Lazy<AuthSessionManager>,
) {
    @Volatile
    var token: String? = null

    /** The user the token was issued to. */
    @Volatile
    private var subject: String? = null

    /** Keeps the MFA token a verify answered for the user [subject]. */
    fun store(token: String, subject: String) {
        this.subject = subject
        this.token = token
    }

    /** Drops the token when the signed-in user is no longer the one it was issued to. */
    fun refresh() {
        val current = (authManager.value.authStore.state.value as? Authenticated)?.session?.user?.id
        if (current == null || current != subject) {
            flush()
        }
    }

    /** Forgets the MFA token (after logout). */
    fun flush() {
        token = null
    }
}
