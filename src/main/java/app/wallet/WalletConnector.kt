package app.wallet

import auth.session.AuthSession
import auth.session.AuthState
import auth.session.Authenticated
import auth.session.WalletAccount
import errors.WalletError
import extensions.embeddedWallet
import wallet.WalletRequestParams.entropyWalletDetails
import app.rpc.walletType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import app.rpc.WalletType
import network.NetworkStatus
import app.lanvira.iframe.ConnectWalletRequestData
import app.lanvira.iframe.RecoverWalletRequestData
import app.lanvira.iframe.LanviraWebView
import app.lanvira.iframe.MfaPromptErrorMapper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds

class WalletConnector internal constructor(
    private val client: LanviraWebView,
    private val logger: Logger2,
    private val authStateCollector: StateFlow<AuthState>
) {
    /**
     * SupervisorJob keeps one failed connect job from cancelling this scope and, with it, the
     * auth-state collector.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Map of wallet address to connection state
    private val connectedWallets: MutableMap<String, MutableStateFlow<ConnectState>> = ConcurrentHashMap()

    // Mutex to ensure that only one connectWallet call is running at a time
    private val connectMutex = Mutex()

    init {
        // Try to connect the user's embedded wallet whenever the auth state changes
        scope.launch {
            authStateCollector.collectLatest {
                // The connect runs in a separate job, so collectLatest never cancels a connect
                // already in flight. Later auth changes only start further attempts, which the
                // mutex then serialises.
                scope.launch {
                    // This reads the state current when the job runs, not the emitted item, so a
                    // quick sign-out before it runs skips the connect.
                    val authState = authStateCollector.value
                    if (authState is Authenticated) {
                        val session = authState.session
                        val wallet = session.user.linkedAccounts.embeddedWallet
                        if (wallet != null) {
                            connectWallet(session, wallet)
                        }
                    }
                }
            }
        }
    }

    /**
     * Connect and initialize a wallet if it is on-device and not already connected and available for use.
     *
     * @param user The user to connect the wallet for
     * @param wallet The wallet to connect
     * @returns The wallet address if the wallet was connected successfully or failure if it was not
     */
    internal suspend fun connectWallet(
        user: AuthSession,
        wallet: WalletAccount,
    ): Result<String> {
        val walletType = wallet.walletType

        // Only on-device wallets go through the webview. Other types fail with needsRelogin =
        // false so callers do not force a sign-in.
        if (walletType != WalletType.OnDevice) {
            logger.warn("This wallet type does not need to be connected via webview.")
            return Result.failure(
                WalletError(
                    message = "Wallet type does not need to be connected via webview.",
                    needsRelogin = false
                )
            )
        }

        // Fast path: if the wallet is already connected, return the wallet without calling the webview
        val connected = connectedWallets[wallet.address]?.value as? Connected
        // Checked before taking the mutex so already-connected wallets never wait behind another
        // connect.
        if (connected != null) {
            logger.verbose("Wallet already connected.")
            return Result.success(connected.walletAddress)
        }

        logger.verbose("Wallet exists and is not connected, attempting to connect.")
        return connectWallet(user.accessToken, wallet)
    }

    /**
     * Connect a wallet that is a part of the currently authenticated user.
     *
     * @param wallet The wallet to connect
     * @returns The connected state if the wallet was connected successfully or failure if it was not
     */
    internal suspend fun connectUserWallet(wallet: WalletAccount): Result<AuthenticatedAndConnectedState> {
        val user = getAuthenticatedUser().getOrElse {
            return Result.failure(it)
        }

        return connectWallet(user, wallet).map {
            AuthenticatedAndConnectedState(user.accessToken, it)
        }
    }

    /**
     * Connect the user's embedded wallet.
     *
     * Must be authenticated.
     *
     * @returns The connected state if the wallet was connected successfully. If an error occurs during the connection, or calling this method when not authenticated results in an error.
     */
    suspend fun connectEmbeddedWallet(): Result<AuthenticatedAndConnectedState> {
        val user = getAuthenticatedUser().getOrElse {
            return Result.failure(it)
        }

        val wallet = user.user.linkedAccounts.embeddedWallet ?: return Result.failure(
            WalletError(message = "User doesn't have an embedded wallet.", needsRelogin = false)
        )

        return connectWallet(user, wallet).map { address ->
            AuthenticatedAndConnectedState(user.accessToken, address)
        }
    }

    private suspend fun connectWallet(accessToken: String, wallet: WalletAccount): Result<String> {
        val connected = connectedWallets[wallet.address]?.value as? Connected
        if (connected != null) {
            logger.debug("Wallet already connected, no op.")
            return Result.success(connected.walletAddress)
        }

        // Recovery and the follow-up connect also run inside this lock. They call
        // connectWalletInternal directly because Mutex is not reentrant, and going through
        // connectWallet here would deadlock.
        return connectMutex.withLock {
            // Finally, try to connect the wallet
            connectWalletInternal(accessToken, wallet, true)
        }
    }

    private suspend fun connectWalletInternal(
        accessToken: String,
        wallet: WalletAccount,
        allowRecover: Boolean
    ): Result<String> {
        // Check again if the wallet is connected because connectWallet could have been called
        // while the connectMutex was locked and another connectWallet call was already running
        val connected = connectedWallets[wallet.address]?.value as? Connected
        // Second check under the lock: a caller that waited on the mutex returns the result stored
        // by the call that held it.
        if (connected != null) {
            logger.debug("Wallet already connected, no op.")
            return Result.success(connected.walletAddress)
        }

        val requestData = entropyWalletDetails(wallet, wallet)

        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(),
            WebViewRequestType.Connect,
            ConnectWalletRequestData(accessToken, requestData)
        )
        client.logInfo("Attempting to connect to wallet")
        val timeout = 30.seconds
        // When offline, no request is sent. The "device_not_connected" error never triggers
        // recovery and ends as a failure with needsRelogin = true.
        val result = if (client.networkMonitor.status() is NetworkStatus.Disconnected) {
            Error(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        } else {
            // Each webview request is limited to 30 seconds. A connect that needs recovery sends
            // up to three requests (connect, recover, connect), so it can take about 90 seconds
            // plus any MFA prompt time.
            client.mfaManagerState?.value?.send(
                { client.sendRequest(request, timeout) },
                { client.isIgnorableError(it) },
                { MfaPromptErrorMapper.ERROR_MAPPER_4.invoke(it) as WalletResult }
            ) ?: run {
                client.logError("MFA manager not available for ${WebViewRequestType.Connect} request")
                Error(
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            }
        }

        return when (result) {
            is Success -> {
                logger.debug("Wallet '${wallet.address}' connected!")
                val address = (result.value as ConnectWalletResponse).data.entropyId
                // The entry is keyed by the account's address, but it stores the address returned
                // by the webview. Callers of the fast path get the returned one.
                connectedWallets
                    .getOrPut(wallet.address) { MutableStateFlow(NotConnected) }
                    .value = Connected(address)

                Result.success(address)
            }

            is Error -> {
                // allowRecover is false on the connect that follows a recovery, so a wallet still
                // reported as not on device fails instead of looping through recovery again.
                if (result.type == "wallet_not_on_device" && allowRecover) {
                    logger.debug("Wallet needs recovery. Attempting to recover.")

                    // If wallet needs recovery, try to recover it
                    recoverWallet(accessToken, wallet)
                } else {
                    logger.error("Error connecting wallet: ${result.message}")
                    // Every webview error other than the recoverable one is reported with
                    // needsRelogin = true. Auth and wallet-type failures above use false.
                    Result.failure(
                        WalletError(message = result.message, needsRelogin = true)
                    )
                }
            }
        }
    }

    /**
     * Reads the current auth state once. A sign-out after this point does not stop a connect
     * already running with this session's token.
     */
    private fun getAuthenticatedUser(): Result<AuthSession> {
        val authState = authStateCollector.value
        return if (authState is Authenticated) {
            Result.success(authState.session)
        } else {
            Result.failure(
                WalletError(message = "User is not authenticated.", needsRelogin = false)
            )
        }
    }

    /**
     * Recover a wallet by calling the webview's recover function.
     *
     * @param accessToken The access token of the user
     * @param wallet The wallet to recover
     * @returns The wallet address if the wallet was recovered and connected, or failure if it was not
     */
    private suspend fun recoverWallet(
        accessToken: String,
        wallet: WalletAccount
    ): Result<String> {
        val requestData = entropyWalletDetails(wallet, wallet)
        val requestId = UUID.randomUUID().toString().lowercase()

        val request = LanviraIFrameRequest(
            requestId,
            WebViewRequestType.Recover,
            RecoverWalletRequestData(
                accessToken,
                requestData.entropyWalletDetails.entropyId,
                requestData.entropyWalletDetails.entropyIdVerifier
            )
        )
        client.logInfo("Attempting to recover wallet")
        val timeout = 30.seconds
        val result = if (client.networkMonitor.status() is NetworkStatus.Disconnected) {
            Error(
                "device_not_connected",
                "The device is not connected to the internet."
            )
        } else {
            client.mfaManagerState?.value?.send(
                { client.sendRequest(request, timeout) },
                { client.isIgnorableError(it) },
                { MfaPromptErrorMapper.ERROR_MAPPER_4.invoke(it) as WalletResult }
            ) ?: run {
                client.logError("MFA manager not available for ${WebViewRequestType.Recover} request")
                Error(
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            }
        }

        return when (result) {
            is Success -> {
                logger.debug("Successfully recovered wallet. Attempting to connect wallet now.")
                // Don't allow recovering again, this wallet should now be on-device
                connectWalletInternal(accessToken, wallet, false)
            }

            is Error -> {
                logger.error("Error recovering wallet: ${result.message}")
                Result.failure(
                    WalletError(message = result.message, needsRelogin = true)
                )
            }
        }
    }

    /** True when the user has a primary embedded wallet, which wallet creation connects first. */
    fun isConnected(): Boolean = hasEmbeddedWallet() == true

    suspend fun connect(): Result<AuthenticatedAndConnectedState> = connectEmbeddedWallet()

    /**
     * Signed-out users report false. A null result is never returned here.
     */
    internal fun hasEmbeddedWallet(): Boolean? {
        val authState = authStateCollector.value
        return if (authState is Authenticated) {
            authState.session.user.linkedAccounts.embeddedWallet != null
        } else {
            false
        }
    }
}
