package app.auth2

/**
 * The public auth state of the session component (SessionStore.state): Loading until the SDK has
 * settled the stored session, then SignedOut, AuthenticatedUnverifiedState (stored tokens not yet
 * checked) or AuthenticatedState with the signed-in user's handle.
 */
sealed interface SessionState {
    object Loading : SessionState

    class AuthenticatedUnverifiedState : SessionState

    class AuthenticatedState(val user: LanviraUser) : SessionState

    object SignedOut : SessionState
}
