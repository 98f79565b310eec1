package app.webview

import auth.session.AuthSessionManager
import auth.session.store.AuthSessionDataStoreHolder

/**
 * The MFA token of the current session ("...RealMfaTokenRepository"), next to the auth-session
 * store. Only clearing it is used here (SessionStore's logout); setting it belongs to the MFA flows.
 */
class MfaTokenRepository(
    private val store: AuthSessionDataStoreHolder,
    private val authManager: Lazy<AuthSessionManager>,
) {
    @Volatile
    var token: String? = null

    /** Forgets the MFA token (after logout). */
    fun flush() {
        token = null
    }
}
