/*
 * Exposes session state by mapping the auth store's AuthState flow to SessionState and passing
 * session work to the session manager. The mapped flow is shared eagerly on the main dispatcher
 * and starts from Loading. currentState and load first await the manager's readiness, then read
 * the store's current value directly rather than the shared flow. ensureLoaded runs a fixed
 * startup sequence that ends in logout and a flush.
 */
package app.auth2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import analytics.AnalyticsIdRepository as TokenStore
import app.auth.flow.AuthFlow as AuthActionSource
import app.wallet.coroutines.OtpService
import app.webview.MfaTokenRepository
import auth.session.AuthSession
import auth.session.AuthSessionManager
import auth.session.AuthState
import auth.session.AuthStateManager as AuthStore
import auth.session.Authenticated
import auth.session.AuthenticatedUnverified
import auth.session.NotReady
import auth.session.Unauthenticated
import auth.siwe.SiweAuthService
import logging.Logger2
import token.AccessTokenSource
import app.auth2.LanviraUser as User

class SessionStore(
    val config: AuthStore,
    val client: AuthSessionManager,
    private val tokenStore: TokenStore,
    val api: Logger2,
    private val flusher: MfaTokenRepository,
    emailOtp: OtpService,
    phoneOtp: OtpService,
    accessTokens: AccessTokenSource,
    siwe: SiweAuthService,
    siweAuthService: SiweAuthService,
    actions: AuthActionSource,
    passkey: passkey.PasskeyAuth?,
    private val connectivity: ConnectivityMonitor,
) {
    /**
     * Eager sharing starts collecting at construction, so state already holds a mapped value
     * before any collector subscribes.
     */
    val state: StateFlow<SessionState> = config.state
        .map { it.toState() }
        .stateIn(
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            SharingStarted.Eagerly,
            SessionState.Loading,
        )

    suspend fun <T> execute(block: suspend (AuthSession) -> Result<T>) = client.withSession(block)

    suspend fun currentState(): SessionState {
        client.awaitReady()
        return config.state.value.toState()
    }

    /**
     * Returns the manager's user only while the store reports Authenticated, so an unverified or
     * signed-out state yields null even if a user handle exists.
     */
    fun currentUser(): User? {
        val handle = client.lanviraUser
        return if (config.state.value is Authenticated) {
            handle
        } else null
    }

    /**
     * The steps run in order: ids are loaded on the data store's own dispatcher, then the call
     * suspends until connectivity reports connected, and only then does it log out the client and
     * flush.
     */
    suspend fun ensureLoaded() {
        val dataStore = tokenStore.dataStore
        withContext(dataStore.dispatcher) {
            dataStore.loadIds()
        }
        connectivity.awaitConnected()
        client.logout()
        flusher.flush()
    }

    suspend fun resetState() = client.refresh()

    /** The internal auth state once the client is ready (LanviraClient.fetchResult). */
    suspend fun load(): AuthState {
        client.awaitReady()
        return config.state.value
    }

    /**
     * Each AuthState case maps to exactly one SessionState, and the Authenticated case reads the
     * manager's user at the moment of mapping.
     */
    private fun AuthState.toState(): SessionState = when (this) {
        is NotReady -> SessionState.Loading
        is AuthenticatedUnverified -> SessionState.AuthenticatedUnverifiedState()
        is Authenticated -> SessionState.AuthenticatedState(client.lanviraUser!!)
        is Unauthenticated -> SessionState.SignedOut
    }
}
