package app.auth2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

actual class SessionStore(
    private val config: AuthStore,
    private val client: AuthSessionManager,
    private val tokenStore: TokenStore,
    private val api: Logger2,
    private val flusher: MfaTokenRepository,
    emailOtp: OtpService,
    phoneOtp: OtpService,
    accessTokens: AccessTokenSource,
    siwe: SiweAuthService,
    siweAuthService: SiweAuthService,
    actions: AuthActionSource,
    passkey: PasskeyAuth,
    private val connectivity: ConnectivityMonitor,
) {
    /**
     * This starts collecting on the main dispatcher as soon as the store is created, and reports
     * Loading until the first auth state is mapped.
     */
    val state: StateFlow<SessionState> = config.authState
        .map { it.toState() }
        .stateIn(
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            SharingStarted.Eagerly,
            SessionState.Loading,
        )

    suspend fun <T : Any> execute(block: suspend CoroutineScope.() -> T?) = client.withSession(block)

    /**
     * The auth state is read only after the client reports ready.
     */
    suspend fun currentState(): SessionState {
        client.awaitReady()
        return config.authState.value.toState()
    }

    /**
     * The session callbacks are returned only while authenticated, and null in every other state.
     */
    fun getRefreshHandle(): User? {
        val handle = client.sessionCallbacks
        return if (config.authState.value is Authenticated) {
            handle
        } else null
    }

    /**
     * Ids load first on the store's own dispatcher. Logout and flush run only after awaitConnected
     * returns.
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

    suspend fun resetState() = client.refreshCurrentSession()

    private fun AuthState.toState(): SessionState = when (this) {
        NotReady -> SessionState.Loading
        AuthenticatedUnverified -> SessionState.AuthenticatedUnverifiedState()
        is Authenticated -> SessionState.AuthenticatedState(client.sessionCallbacks!!)
        Unauthenticated -> SessionState.SignedOut
    }
}
