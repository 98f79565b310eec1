package factory

import app.auth.flow.OAuthAttempt

/** The OAuth flow store (the component's dataStore/authFlowStore field); 26 is its merged-class id. */
class HandlerFactory(val id: Int) {
    /** The OAuth attempt waiting for its provider redirect, or null. */
    @Volatile
    var pendingOAuth: OAuthAttempt? = null
}
