/*
 * Keeps the user's session in step with the backend by turning auth responses into events on
 * authStore. Login and token refreshes produce a Result of AuthResponse that handleAuthResponse
 * sorts by error type. Successful responses go to handleSessionUpdate, which picks the clear,
 * ignore or set handler, and each successful path ends in updateSession. Callers that need a token
 * go through getFreshSession, which refreshes expired or unverified sessions first. Startup and
 * the offline restore run in the instance's own IO scope, and restoreSession holds a mutex and
 * returns early once the state is determined.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package auth.session

import api.ApiClient
import api.ClientConfig
import network.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock
import logging.Logger2
import app.network.ApiException
import app.network.NetworkError
import network.NetworkStatus
import app.network.NoInternetException
import response.AuthResponse
import response.authResponseOf
import response.sessionUserOf
import response.SessionTokens
import response.SessionUpdateAction
import app.network.toResult
import retry.RetryPolicy
import sdk.AccountTransferRequiredException
import app.auth2.SdkConfig
import app.auth2.AuthException
import app.auth2.Credential
import app.auth2.LanviraUser
import app.auth2.CustomAccessToken
import app.auth2.EmailCredential
import sdk.LinkRequest
import sdk.OAuthLinkRequest
import sdk.ReadyState
import sdk.SessionClearedException
import app.auth2.SmsCredential
import sdk.UpdateContactRequest
import auth.session.store.InternalAuthSessionTokens
import sync.SyncResult
import token.TokenStorage

class AuthSessionManager(private val apiClient: ApiClient, internal val authStore: AuthStateManager, internal val logger: Logger2, private val storage: TokenStorage, private val config: SdkConfig, internal val sessionState: NetworkMonitor, private val isRefreshEnabled: Boolean, private val clientConfig: ClientConfig, retryPolicy: RetryPolicy, serviceFactory: (AuthSessionManager) -> Any?, ) {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others in this
     * scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the restore job launched by handleOfflineStartup; being internal, it is visible to
     * other code in the module.
     */
    internal var refreshJob: Job? = null
    /**
     * The factory receives this instance mid-construction, so the properties declared below
     * (mutex, tokenProvider, readiness) are still null while it runs. If it returns anything other
     * than a LanviraUser, the cast throws and construction fails.
     */
    val lanviraUser: LanviraUser = serviceFactory(this) as LanviraUser
    /**
     * Serializes restoreSession. A second concurrent caller waits, then sees the already
     * determined state and returns.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Read only by refreshWithCustomToken. A null provider, or a provider returning null, leads to
     * logout instead of a refresh.
     */
    var tokenProvider: (suspend () -> String?)? = null

    /**
     * awaitReady suspends until isReady emits true.
     */
    internal val readiness: ReadyState = ReadyState()

    init {
        // Startup (LanviraStateCoroutine case 0) chooses between the offline path and a full restore
        // based on the network status at this moment, then sets the ready flag.
        scope.launch { LanviraStateCoroutine(this@AuthSessionManager, 0).invoke(null) }
    }

    /**
     * Runs only when startup finds no connectivity. It never calls the API itself; it only sets a
     * provisional state and schedules the later restore.
     */
    internal suspend fun handleOfflineStartup() {
        // Takes the first emitted stored tokens; null means there is no prior session to keep.
        val tokens = authStore.config.sessionFlow.firstOrNull()
        if (tokens == null) {
            logger.debug("No prior session -- setting auth state to Unauthenticated")
            // The state here is not Authenticated, so logout only emits Unauthenticated and makes
            // no server call.
            logout()
            return
        }
        logger.debug("A prior user session exists, but Lanvira can't verify the authenticated state of the user\nuntil network connectivity is restored. The auth state will remain \"AuthenticatedUnverified\" until\nconnectivity is restored, at which point, Lanvira will automatically attempt to confirm\nthe user's authenticated state.\n\nAlternatively, you may call Lanvira.onNetworkRestored once you determine network is restored.")
        authStore.handleAuthEvent(AuthenticatedUnverified.INSTANCE)
        // The state stays AuthenticatedUnverified until the network is restored and the restore
        // launched then (LanviraStateCoroutine case 2) settles it.
        refreshJob = scope.launch { LanviraStateCoroutine(this@AuthSessionManager, 2).invoke(null) }
    }

    /**
     * Adds a new credential to the user's account (e.g., linking a passkey or wallet).
     */
    suspend fun linkCredential(request: LinkRequest): Result<LanviraUser> {
        // A failure from getFreshSession, such as a user who is not signed in, is returned before
        // any link request is sent.
        val session = getFreshSession().getOrElse { return Result.failure(it) }
        return apiClient.link(request, session.accessToken).toResult().map { user ->
            updateSession(AuthSession.copy(session, sessionUserOf(user), null, 8))
            // Callers receive the shared lanviraUser object, not the user from the response;
            // the response user only updates the session.
            lanviraUser
        }
    }

    /**
     * Updates the email address or phone number already linked to the user.
     */
    suspend fun updateContactInfo(request: Credential): Result<Unit> {
        val session = getFreshSession().getOrElse { return Result.failure(it) }
        // The contact update request carries both the old and the new value, so the user must
        // already have a linked account of the same kind. For example, a new email with its code
        // becomes Email(currentEmail, newEmail, code). Any credential other than email or SMS
        // fails without an API call.
        val updateRequest: Result<UpdateContactRequest> = when (request) {
            is EmailCredential -> {
                // When several email accounts are linked, only the first one found is treated as
                // the current address.
                val currentEmail = session.user.linkedAccounts.filterIsInstance<EmailAccount>().firstOrNull()?.emailAddress
                if (currentEmail == null) {
                    Result.failure(AuthException("User must have an existing email linked to update it."))
                } else {
                    Result.success(UpdateContactRequest.Email(currentEmail, request.emailAddress, request.code))
                }
            }
            is SmsCredential -> {
                val currentPhone = session.user.linkedAccounts.filterIsInstance<PhoneAccount>().firstOrNull()?.phoneNumber
                if (currentPhone == null) {
                    Result.failure(AuthException("User must have an existing phone number linked to update it."))
                } else {
                    Result.success(UpdateContactRequest.Phone(currentPhone, request.phoneNumber, request.code))
                }
            }
            else -> Result.failure(AuthException("Email address not specified."))
        }
        // A validation failure returns here, so no network call is made.
        val contactRequest = updateRequest.getOrElse { return Result.failure(it) }
        // On success, the returned user replaces the session user, and the Result carries Unit
        // from updateSession.
        return apiClient.updateContact(contactRequest, session.accessToken).toResult().map { user ->
            updateSession(AuthSession.copy(session, sessionUserOf(user), null, 8))
        }
    }

    /**
     * Every successful session change passes through here. When refresh is disabled it also syncs
     * client state, which on Synced or SyncedWithError calls refreshUser. That leads to fetchUser,
     * then updateUser, and back here, so the chain repeats until sync reports Unchanged or Failed.
     */
    suspend fun updateSession(session: AuthSession) {
        authStore.handleAuthEvent(Authenticated(session))
        if (!isRefreshEnabled) {
            syncClientState()
        }
    }

    /** Waits until the auth state is determined again after an offline start (the network-restored retry). */
    suspend fun awaitNetworkRestore() {
        // first returns as soon as a collected state satisfies isDetermined, so a state that is
        // already determined does not wait.
        authStore.state.first { it.isDetermined() }
    }

    suspend fun awaitReady() {
        // The log line is written only after the flag has turned true.
        readiness.isReady.first { it }
        logger.info("Lanvira is ready")
    }

    suspend fun updateUser(session: AuthSession, user: SessionUser, identityToken: String?): AuthSession {
        // A null identityToken keeps the one already on the session, so a user fetch without a new
        // identity token does not clear it.
        val updated = AuthSession.copy(session, user, identityToken ?: session.identityToken, 0)
        updateSession(updated)
        return updated
    }

    /**
     * The block runs only with a session that getFreshSession refreshed if needed; its Result is
     * passed back unchanged.
     */
    suspend fun <T> withSession(block: suspend (AuthSession) -> Result<T>): Result<T> {
        val session = getFreshSession().getOrElse { return Result.failure(it) }
        return block(session)
    }

    /**
     * The error checks run in this order: success goes to handleSessionUpdate; an account-transfer
     * error is returned as is; an HTTP 4xx logs the user out; anything else, such as a 503 or a
     * NoInternetException, is returned with credentials left in place.
     */
    suspend fun handleAuthResponse(result: Result<AuthResponse>, existingTokens: InternalAuthSessionTokens?): Result<AuthSession> {
        val error = result.exceptionOrNull()
            ?: return handleSessionUpdate(result.getOrThrow(), existingTokens)
        // This check runs before the 4xx test, so an account-transfer error keeps the user signed
        // in even if its status is in 400..499.
        val transferError = isTransferRequired(error)
        if (transferError != null) {
            logger.info("Account transfer required during authentication.")
            return Result.failure(transferError)
        }
        if (!isHttpClientError(error)) {
            logger.debug(
                """
                    Auth request failed, but not because Lanvira API returned a 401.
                    Bubbling error up without clearing user credentials.
                    Error: $error
                    Cause: ${error.cause}
                """.trimIndent()
            )
        } else {
            // isHttpClientError is true only for an ApiException, so this cast does not yield null
            // on this branch.
            val apiException = error as? ApiException
            val statusCode = apiException?.statusCode
            val code = apiException?.body?.error
            logger.error("Lanvira API rejected auth request (HTTP $statusCode, code=$code), logging user out.")
            logout()
        }
        return Result.failure(error)
    }

    /**
     * restoreSession recognizes the SessionClearedException returned here and does not log out a
     * second time.
     */
    suspend fun handleClearAction(): Result<AuthSession> {
        logger.debug("Session action 'clear': logging user out.")
        logout()
        return Result.failure(SessionClearedException("Authenticate was successful, but Lanvira backend requested this user be logged out."))
    }

    /**
     * Fills in missing tokens from fallbacks. The access token comes from the response, then
     * existingTokens. The refresh token comes from the response, then the current Authenticated
     * session, then stored tokens, then existingTokens. The identity token comes from the
     * response, then existingTokens. During a refresh, existingTokens holds the tokens just sent,
     * so an ignore action that returns no tokens keeps them.
     */
    suspend fun handleIgnoreAction(
        user: SessionUser,
        accessToken: String?,
        refreshToken: String?,
        identityToken: String?,
        existingTokens: InternalAuthSessionTokens?,
        tokenType: LoginMethod,
    ): Result<AuthSession> {
        logger.info("Session action 'ignore': freshAccessToken=${accessToken != null}, freshRefreshToken=${refreshToken != null}, freshIdentityToken=${identityToken != null}")
        // On login, existingTokens is null, so an ignore action without an access token fails
        // here.
        val resolvedAccessToken = accessToken ?: existingTokens?.accessToken
        if (resolvedAccessToken == null) {
            logger.error("Cannot restore session: no access token available from response or existing session.")
            return Result.failure(AuthException("Cannot restore session: no access token available."))
        }
        // The live in-memory session takes priority over the stored one, and both take priority
        // over the tokens the caller passed in.
        val currentRefreshToken = (authStore.state.value as? Authenticated)?.session?.refreshToken
            ?: authStore.config.sessionFlow.firstOrNull()?.refreshToken
        val resolvedRefreshToken = refreshToken ?: currentRefreshToken ?: existingTokens?.refreshToken
        if (resolvedRefreshToken == null) {
            logger.error("Cannot restore session: no refresh token available from response or existing session.")
            return Result.failure(AuthException("Cannot restore session: no refresh token available."))
        }
        val session = AuthSession(user, resolvedAccessToken, resolvedRefreshToken, identityToken ?: existingTokens?.identityToken, tokenType)
        updateSession(session)
        logger.info("Ignore: session updated.")
        return Result.success(session)
    }

    /**
     * The response's tokens are taken as they are, including a null identity token, with no
     * fallback to earlier values.
     */
    suspend fun handleSetAction(user: SessionUser, tokens: SessionTokens, tokenType: LoginMethod): Result<AuthSession> {
        logger.info("Session action 'set': storing new session tokens.")
        val session = AuthSession(user, tokens.accessToken, tokens.refreshToken, tokens.identityToken, tokenType)
        updateSession(session)
        return Result.success(session)
    }

    /**
     * Only Clear may arrive without a user; Ignore and Set fail when the user is null.
     */
    suspend fun handleSessionUpdate(response: AuthResponse, existingTokens: InternalAuthSessionTokens?): Result<AuthSession> {
        val action = response.sessionUpdateAction
        val user = response.user
        return when (action) {
            is SessionUpdateAction.Clear -> handleClearAction()
            is SessionUpdateAction.Ignore -> {
                if (user == null) {
                    logger.error("Lanvira backend returned a null user for a non-clear session update action.")
                    return Result.failure(AuthException("Lanvira backend returned a null user for a non-clear session update action."))
                }
                handleIgnoreAction(user, action.accessToken, action.refreshToken, action.identityToken, existingTokens, response.tokenType)
            }
            is SessionUpdateAction.Set -> {
                if (user == null) {
                    logger.error("Lanvira backend returned a null user for a non-clear session update action.")
                    return Result.failure(AuthException("Lanvira backend returned a null user for a non-clear session update action."))
                }
                handleSetAction(user, action.tokens, response.tokenType)
            }
        }
    }

    suspend fun login(event: Credential): Result<AuthSession> {
        // authResponseOf also receives the credential, so the response can depend on how the user
        // signed in.
        val result = apiClient.authenticate(event).toResult().map { authResponseOf(it, event) }
        val error = result.exceptionOrNull()
        if (error != null) {
            logger.info("Login failed, error: $error")
        }
        // Passing null existing tokens means an ignore action can only reuse tokens from current
        // or stored state.
        return handleAuthResponse(result, null)
    }

    /**
     * Unlike handleAuthResponse, a 4xx error here does not log the user out. Only an
     * account-transfer error is rewritten, and every other error is returned unchanged.
     */
    suspend fun linkOAuth(request: OAuthLinkRequest): Result<LanviraUser> {
        val session = getFreshSession().getOrElse { return Result.failure(it) }
        var result = apiClient.linkOAuth(request, session.accessToken).toResult()
        val error = result.exceptionOrNull()
        if (error != null) {
            val transferError = isTransferRequired(error)
            if (transferError != null) {
                result = Result.failure(transferError)
            }
        }
        return result.map { user ->
            updateSession(AuthSession.copy(session, sessionUserOf(user), null, 8))
            lanviraUser
        }
    }

    /**
     * Attempts to authenticate the user using the provided login credentials.
     *
     * If authentication is successful, updates local session state.
     * If authentication fails with a client error (4xx), the user is logged out.
     *
     * @param event An [Credential] representing the authentication credentials.
     */
    suspend fun authenticate(event: Credential): Result<LanviraUser> {
        // On success, callers get the shared lanviraUser object rather than the session.
        return login(event).map { lanviraUser }
    }

    /**
     * The prior state is read before Unauthenticated is emitted, so the old access token is still
     * available for the server call. Local state is cleared first, so a failed server call cannot
     * leave the user signed in. An AuthenticatedUnverified session is cleared locally with no
     * server call.
     */
    suspend fun logout() {
        val currentState = authStore.state.value
        authStore.handleAuthEvent(Unauthenticated.INSTANCE)
        if (currentState !is Authenticated) {
            return
        }
        logger.info("Calling /sessions/logout")
        val result = apiClient.logout(currentState.session.accessToken)
        // A network failure is only logged; logout still completes.
        if (result is NetworkError) {
            logger.error("Failed to call /sessions/logout: $result")
        }
    }

    suspend fun syncClientState(): Result<Unit> {
        // Synced and SyncedWithError both refresh the user, and the refreshUser result is ignored.
        // SyncedWithError still returns its error after that refresh. Unchanged skips the refresh.
        return when (val syncResult = clientConfig.sync()) {
            SyncResult.Synced -> {
                refreshUser()
                Result.success(Unit)
            }
            is SyncResult.SyncedWithError -> {
                refreshUser()
                Result.failure(syncResult.error)
            }
            SyncResult.Unchanged -> Result.success(Unit)
            is SyncResult.Failed -> Result.failure(syncResult.error)
        }
    }

    /**
     * Re-authenticates through login with a new token from the provider, so the result goes
     * through handleAuthResponse like any login.
     */
    suspend fun refreshWithCustomToken(): Result<AuthSession> {
        val customToken = tokenProvider?.invoke()
        if (customToken != null) {
            return login(CustomAccessToken(customToken))
        }
        logger.debug("Custom access token from tokenProvider null. Logging user out.")
        logout()
        return Result.failure(AuthException("Custom access token from tokenProvider null. Logging user out."))
    }

    /**
     * Always refreshes, unlike getFreshSession, which refreshes only an expired token.
     */
    suspend fun refresh(): Result<AuthSession> {
        return when (val state = authStore.state.value) {
            is Authenticated -> refreshSession(state.session)
            is AuthenticatedUnverified -> refreshUnverified()
            else -> Result.failure(AuthException("User must be authenticated before calling refresh."))
        }
    }

    suspend fun refreshStoredTokens(tokens: InternalAuthSessionTokens): Result<AuthSession> {
        // When offline, the call fails without contacting the API or changing auth state;
        // restoreSession then lands in its AuthenticatedUnverified branch.
        if (sessionState.status() is NetworkStatus.Disconnected) {
            return Result.failure(NoInternetException.NOT_CONNECTED)
        }
        return when (tokens.loginMethod) {
            // Sessions from custom tokens are renewed through the provider, not with the stored
            // refresh token.
            LoginMethod.CustomAccessToken -> refreshWithCustomToken()
            else -> refreshTokens(tokens.accessToken, tokens.refreshToken, tokens.loginMethod, tokens.identityToken)
        }
    }

    suspend fun refreshSession(session: AuthSession): Result<AuthSession> {
        if (sessionState.status() is NetworkStatus.Disconnected) {
            return Result.failure(NoInternetException.NOT_CONNECTED)
        }
        return when (session.loginMethod) {
            LoginMethod.CustomAccessToken -> refreshWithCustomToken()
            else -> refreshTokens(session.accessToken, session.refreshToken, session.loginMethod, session.identityToken)
        }
    }

    /**
     * Refreshes from stored tokens because an unverified state has no in-memory session. With
     * nothing stored, it logs out.
     */
    suspend fun refreshUnverified(): Result<AuthSession> {
        val tokens = authStore.config.sessionFlow.firstOrNull()
        if (tokens != null) {
            return refreshStoredTokens(tokens)
        }
        logout()
        return Result.failure(AuthException("User must be authenticated before calling refresh session."))
    }

    /**
     * Returns the current session unchanged while its access token is unexpired; otherwise the
     * result of a refresh.
     */
    suspend fun getFreshSession(): Result<AuthSession> {
        return when (val state = authStore.state.value) {
            is Authenticated -> refreshIfExpired(state.session)
            is AuthenticatedUnverified -> refreshUnverified()
            else -> Result.failure(AuthException("User must be authenticated before calling refresh session."))
        }
    }

    suspend fun refreshIfExpired(session: AuthSession): Result<AuthSession> {
        // An expired access token triggers a full refresh, including the connectivity check.
        if (storage.parse(session.accessToken).isExpired()) {
            return refreshSession(session)
        }
        return Result.success(session)
    }

    suspend fun refreshTokens(accessToken: String, refreshToken: String, tokenType: LoginMethod, identityToken: String?): Result<AuthSession> {
        // coroutineScope waits for any child coroutines started inside before the result is
        // converted.
        val result = coroutineScope {
            config.refreshSession(accessToken, refreshToken, tokenType)
        }.toResult()
        // The tokens sent are passed on as existingTokens so that an ignore response can reuse
        // them.
        return handleAuthResponse(result, InternalAuthSessionTokens(accessToken, refreshToken, tokenType, identityToken))
    }

    /**
     * Only an Authenticated state qualifies; an AuthenticatedUnverified user gets a failure.
     */
    suspend fun refreshUser(): Result<AuthSession> {
        val state = authStore.state.value
        if (state is Authenticated) {
            return fetchUser(state.session)
        }
        return Result.failure(AuthException("User must be authenticated before calling refresh user."))
    }

    suspend fun fetchUser(session: AuthSession): Result<AuthSession> {
        // When the token has expired, the refreshed session is returned and getUser is skipped.
        if (storage.parse(session.accessToken).isExpired()) {
            return refreshSession(session)
        }
        val response = apiClient.getUser(session.accessToken).toResult().getOrElse { return Result.failure(it) }
        // The fetched user and identity token go through updateUser, which emits Authenticated
        // again.
        return Result.success(updateUser(session, sessionUserOf(response.user), response.identityToken))
    }

    suspend fun restoreSession() {
        mutex.withLock {
            // Checked while holding the lock, so repeated or concurrent calls become no-ops once
            // the state is settled.
            if (authStore.state.value.isDetermined()) {
                logger.debug("User auth state already determined. No need to restore.")
                return
            }
            val tokens = authStore.config.sessionFlow.firstOrNull()
            if (tokens == null) {
                logger.info("No prior session to restore, setting auth state to Unauthenticated.")
                logout()
                return
            }
            logger.debug("Prior session exists! Attempting to restore")
            // Timestamps and error details are computed here but not reported anywhere.
            Clock.System.now().toEpochMilliseconds()
            // On success, handleAuthResponse has already emitted Authenticated, so nothing further
            // is needed.
            val result = refreshStoredTokens(tokens)
            val error = result.exceptionOrNull()
            if (error == null) {
                logger.debug("Prior session successfully restored.")
                Clock.System.now().toEpochMilliseconds()
                return
            }
            if (isHttpClientError(error)) {
                logger.debug("Lanvira API rejected session refresh when restoring session, clearing user credentials.")
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("error" to message)
                // handleAuthResponse has already logged out on a 4xx, so this call finds no
                // Authenticated state and only emits Unauthenticated again.
                logout()
            } else if (error is SessionClearedException) {
                logger.debug("Lanvira backend requested session clear during restoration. User has been logged out.")
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                // handleClearAction has already logged the user out, so no further state change is
                // made.
                mapOf("error" to message)
            } else {
                logger.debug(
                    """
                                Session restoration failed, but not from Lanvira API rejection.
                                Updating auth state to AuthenticatedUnverified, and will not
                                clear user credentials.
                                Error: $error
                            """.trimIndent()
                )
                val message = error.message ?: error.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf("error" to message)
                // Stored tokens are kept, so a later refresh or getFreshSession can retry from
                // them.
                authStore.handleAuthEvent(AuthenticatedUnverified.INSTANCE)
            }
        }
    }

    companion object {
        @JvmStatic
        fun isTransferRequired(error: Throwable): AccountTransferRequiredException? {
            val body = (error as? ApiException)?.body
            if (body != null && body.error == "account_transfer_required") {
                val transferData = body.transferErrorData
                if (transferData?.nonce != null && transferData.otherUser != null) {
                    return AccountTransferRequiredException("Account transfer required")
                }
            }
            return null
        }

        @JvmStatic
        fun isHttpClientError(error: Throwable): Boolean {
            val statusCode = (error as? ApiException)?.statusCode
            // The range is inclusive: 400 and 499 count, 500 does not, and a Throwable that is not
            // an ApiException never counts.
            return statusCode != null && statusCode in 400..499
        }
    }
}
