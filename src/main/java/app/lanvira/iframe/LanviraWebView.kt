/*
 * Keeps one WebView that loads the auth page with a bearer token and exchanges JSON messages with
 * the page's scripts. A caller first runs awaitReady, which creates the view on demand and waits
 * up to 15 s for readyState. Each request method then builds a request with a random lowercase
 * UUID id and returns a Failure at once when the device is offline or no MFA manager is set.
 * Otherwise it hands sendRequest to MfaManager.send, together with the ignorable-error test and
 * the error mapper. Replies come back through the AndroidProxy bridge and are matched to their
 * request by id. After a network restore, an existing view is replaced, readiness is reset and the
 * page is reloaded with a fresh token.
 */
package app.lanvira.iframe

import android.content.Context
import android.util.Log
import android.webkit.WebView
import sdk.ReadyState
import network.Environment
import network.NetworkStatus.Disconnected as Offline
import errors.WalletError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import logging.LoggingConfig
import mfa.IGNORABLE_ERRORS
import mfa.MfaManager
import app.lanvira.iframe.MfaPromptErrorMapper
import network.NetworkMonitor
import wallet.WalletRequestParams
import app.rpc2.SolanaSignMessageParams
import app.rpc2.SolanaSignMessageRequest
import auth.session.AuthState
import auth.session.Authenticated
import app.wallet.SolanaSignMessageResponseData as SolanaSignature
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import token.TokenProvider
import app.wallet.ClearMfaRequestData
import app.wallet.Error as Failure
import app.wallet.MfaSetTokenRequestData
import app.wallet.LanviraIFrameRequest
import app.wallet.WalletResult as Response
import app.wallet.WalletRpcResponse
import app.wallet.Success
import app.wallet.WebViewRequestType
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A class holding the web view state.
 */
class LanviraWebView(
    private val context: Context,
    environment: Environment,
    val appId: String,
    val clientId: String,
    loggingConfig: LoggingConfig,
    val networkMonitor: NetworkMonitor,
    pageUrl: String? = null,
) {
    /**
     * Only Staging uses the staging host; every other environment uses production. A given
     * pageUrl (a setting) replaces both.
     */
    val baseUrl: String = pageUrl ?:
        if (environment == Environment.Staging) "https://auth.staging.lanvira.io" else "https://auth.lanvira.io"
    /**
     * SupervisorJob keeps one failing child, such as a bridge message handler, from cancelling the
     * scope and with it the network-restore collector; steps that touch the view switch to Main
     * explicitly.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set to false on network restore; pingWithTimeout waits for it to turn true.
     */
    val readyState = ReadyState()
    /**
     * Serializes readiness checks, so concurrent awaitReady callers wait one after another instead
     * of each racing its own ping.
     */
    private val lock = Mutex()
    /**
     * Keyed by request id; a reply string for an id goes to that request's channel.
     */
    val pendingRequests = java.util.concurrent.ConcurrentHashMap<String, Channel<String>>()

    /**
     * Any config other than NONE turns on error and info logs; debug logs also need debugWebView.
     */
    private val loggingEnabled = loggingConfig != LoggingConfig.NONE
    /**
     * True only when appId equals the single listed value; it gates remote WebView debugging and
     * debug-level logs.
     */
    private val debugWebView = appId in listOf("YOUR_APP_ID")
    /**
     * ignoreUnknownKeys lets replies carry fields the models lack without failing to decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    @Volatile // make the variable `webView` visible to other threads immediately
    @JvmField internal var webView: WebView? = null

    /**
     * Read by syncMfaToken; while null, syncing returns without doing anything.
     */
    var iframeState: Lazy<StateFlow<AuthState>>? = null

    /**
     * While null, every MFA-routed request returns the mfa_manager_not_available Failure.
     */
    var mfaManagerState: Lazy<MfaManager>? = null

    /**
     * When null, or when fetch yields null, orEmpty puts an empty token in the Authorization
     * header.
     */
    var tokenState: Lazy<TokenProvider>? = null

    init {
        if (debugWebView) {
            // This setting is process-wide, so it applies to every WebView in the app, not just
            // this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // collectLatest cancels the handling of an earlier restore if a newer one arrives while it
        // is still suspended.
        scope.launch {
            // Recreate the webview whenever the network is restored.
            networkMonitor.onNetworkRestored().collectLatest {
                // Keeps creation lazy: a restore before the first awaitReady or getWebView call
                // creates nothing.
                if (webView == null) {
                    logDebug("Network restored but webview not yet needed, skipping reload.")
                    return@collectLatest
                }
                logInfo("Network restored, resetting webview.")
                // Cleared before the swap so awaitReady pings again instead of taking the fast
                // path against the old page.
                readyState.isReady.value = false // Reset state to retrigger awaitReady.
                // WebView creation and destroy must run on the main thread; the new view is
                // assigned before the old one is destroyed, so webView never points at a destroyed
                // view.
                val newWebView = withContext(Dispatchers.Main.immediate) {
                    val oldWebView = webView
                    createWebView().also { webView = it; oldWebView?.destroy() }
                }
                // Runs back on the IO scope; injectAuthToken switches to Main itself for loadUrl.
                injectAuthToken(newWebView)
            }
        }
    }

    suspend fun awaitReady(): Result<Unit> {
        if (webView == null) {
            // When offline, no view is made, but the ping below still runs, so the caller waits up
            // to 15 s and gets a failure unless readiness turns true meanwhile.
            if (networkMonitor.status() is Offline) {
                logDebug("No network, not loading webview until network is restored.")
            } else {
                withContext(Dispatchers.Main.immediate) {
                    // Here we create a WebView lazily when requested (e.g, for RPC calls)
                    // instead of at app startup.
                    getWebView()
                }
            }
        }

        lock.withLock {
            // Fast path - if already ready, return success
            if (readyState.isReady.value) {
                return Result.success(Unit)
            }

            // Perform health check ping with 15-second timeout
            val result = pingWithTimeout(
                timeout = 15.seconds,
            )

            if (result.isSuccess) {
                logInfo("Webview is ready.")
            }
            result.exceptionOrNull()?.let {
                logInfo("Webview ready check failed: ${it.message}")
            }
            return result
        }
    }

    /**
     * Returns the existing view or creates and stores one; this is not synchronized, so it relies
     * on callers running on the main thread, as awaitReady does.
     */
    fun getWebView(): WebView {
        webView?.let { return it }
        val webView = createWebView()
        this.webView = webView
        // The token fetch runs asynchronously so the view returns at once; the page starts loading
        // only after the fetch completes.
        scope.launch { injectAuthToken(webView) }
        return webView
    }

    /**
     * Only a Failure whose type is in IGNORABLE_ERRORS counts; a Success is never ignorable.
     */
    fun isIgnorableError(error: Response): Boolean {
        return error is Failure && error.type in IGNORABLE_ERRORS
    }

    suspend fun injectAuthToken(webView: WebView) {
        // The token is fetched off the main thread, and only loadUrl runs on Main.
        val jwt = tokenState?.value?.fetch().orEmpty()
        withContext(Dispatchers.Main) {
            webView.loadUrl(baseUrl, mapOf("Authorization" to "Bearer $jwt"))
        }
    }

    /**
     * Stores the MFA token in the page, with a 30 s reply timeout.
     */
    suspend fun setMfaToken(data: MfaSetTokenRequestData): Response {
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(Locale.ROOT),
            WebViewRequestType.SetMfaToken,
            data,
        )
        val timeout = 30.seconds

        // Checked before the MFA manager, so an offline device gets device_not_connected even when
        // no manager is set.
        if (networkMonitor.status() is Offline) {
            return Failure(
                "device_not_connected", "The device is not connected to the internet."
            )
        }

        // The return inside run leaves setMfaToken itself, not just the lambda.
        val mfaManager = mfaManagerState?.value ?: run {
            logError("MFA manager not available for ${request.event} request")
            return Failure(
                "mfa_manager_not_available", "MFA manager is not initialized. This should never happen."
            )
        }

        // The first lambda performs the request, the second decides whether a reply can be
        // ignored, and the third maps an error result through the first prompt mapper.
        return mfaManager.send(
            { sendRequest(request, timeout) },
            { response -> isIgnorableError(response) },
            { error -> MfaPromptErrorMapper.ERROR_MAPPER_0.invoke(error) as Response },
        )
    }

    /**
     * Never throws: every failure is only logged, and missing state ends it silently.
     */
    suspend fun syncMfaToken(email: String?) {
        try {
            logDebug("Attempting to sync MFA token to iFrame")
            val manager = iframeState?.value ?: return  // early return with Unit

            // Any state other than Authenticated ends the sync without sending a request.
            val session = (manager.value as? Authenticated)?.session ?: return

            val noLinkedAccounts = session.user.linkedAccounts.isEmpty()

            // A non-null email is used as given; with a null email and no linked accounts it
            // returns without a request; with a null email and at least one linked account it
            // sends "stub-mfa-token".
            val finalEmail = email ?: if (noLinkedAccounts) return else "stub-mfa-token"

            val result = setMfaToken(
                MfaSetTokenRequestData(
                    session.accessToken,
                    finalEmail,
                )
            )
            if (result is Failure) {
                logError("Failed to sync MFA token to iframe: ${result.message}")
                return
            }

            logDebug("Successfully synced MFA token to iFrame")
        } catch (e: Exception) {
            logError("Failed to sync MFA token to iframe: ${e.message}")
        }
    }

    /**
     * Sends a CreateAdditional request with a 60 s timeout, double that of the other MFA-routed
     * calls; the offline and manager checks match setMfaToken.
     */
    suspend fun createAdditionalMfa(
        accessToken: String?,
        chainType: String,
        entropyId: String,
        entropyIdVerifier: String,
        hdWalletIndex: Int,
    ): Response {

        // hdWalletIndex comes first in the constructor call, ahead of the access token.
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(Locale.ROOT),
            WebViewRequestType.CreateAdditional,
            CreateAdditionalWalletRequestData(
                hdWalletIndex,
                accessToken,
                chainType,
                entropyId,
                entropyIdVerifier,
            ),
        )
        val timeout = 60.seconds

        if (networkMonitor.status() is Offline) {
            return Failure(
                "device_not_connected", "The device is not connected to the internet."
            )
        }

        val mfaManager = mfaManagerState?.value ?: run {
            logError("MFA manager not available for ${request.event} request")
            return Failure(
                "mfa_manager_not_available", "MFA manager is not initialized. This should never happen."
            )
        }

        return mfaManager.send(
            { sendRequest(request, timeout) },
            { response -> isIgnorableError(response) },
            { error -> MfaPromptErrorMapper.ERROR_MAPPER_0.invoke(error) as Response },
        )
    }

    /**
     * Sends a ClearMfa request through the same offline, manager and MFA steps, with a 30 s
     * timeout.
     */
    suspend fun clearMfa(data: ClearMfaRequestData): Response {
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(Locale.ROOT),
            WebViewRequestType.ClearMfa,
            data,
        )
        val timeout = 30.seconds

        if (networkMonitor.status() is Offline) {
            return Failure(
                "device_not_connected", "The device is not connected to the internet."
            )
        }

        val mfaManager = mfaManagerState?.value ?: run {
            logError("MFA manager not available for ${request.event} request")
            return Failure(
                "mfa_manager_not_available", "MFA manager is not initialized. This should never happen."
            )
        }

        return mfaManager.send(
            { sendRequest(request, timeout) },
            { response -> isIgnorableError(response) },
            { error -> MfaPromptErrorMapper.ERROR_MAPPER_0.invoke(error) as Response },
        )
    }

    /**
     * Builds a new view but does not store it; getWebView and the restore collector assign the
     * field.
     */
    fun createWebView(): WebView {
        return WebView(context).apply {
            settings.apply {
                // JavaScript is needed for the page scripts and the bridge; DOM storage lets the
                // page keep web storage across reloads of this view.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Exposed to page scripts as AndroidProxy. Each reply goes to the request waiting for its id.
            addJavascriptInterface(
                JavascriptMessageBridge { scope.launch(block = JsBridgeCoroutine.handleMessage(this@LanviraWebView, it)) },
                "AndroidProxy"
            )
            // The client receives both this instance and the new view.
            webViewClient = IframeWebViewClient(this@LanviraWebView, this)
        }
    }

    /**
     * Waits up to [timeout] for the iframe to report that it is ready.
     * A timeout is returned as a failure.
     */
    private suspend fun pingWithTimeout(
        timeout: Duration
    ): Result<Unit> {
        // withTimeout throws TimeoutCancellationException, a subclass of CancellationException.
        // A timeout comes back as a failed Result; outer cancellation is thrown on.
        try {
            return withTimeout(timeout) {
                // first { it } returns at once when readiness is already true, so an already-ready
                // page costs no wait.
                readyState.isReady.first { it }
                Result.success(Unit)
            }
        } catch (e: TimeoutCancellationException) {
            logInfo("Ping ready cancelled with exception: ${e.message}")
            return Result.failure(e)
        }
    }

    /**
     * Signs payload through the page and unwraps the reply into a Kotlin Result, turning a Failure
     * into a WalletError that carries its message.
     */
    suspend fun sendRpc(
        rpcRequest: WalletRequestParams,
        accessToken: String,
        payload: ByteArray,
    ): Result<SolanaSignature> {
        val request = LanviraIFrameRequest(
            UUID.randomUUID().toString().lowercase(Locale.ROOT),
            WebViewRequestType.Rpc,
            RpcRequestData(
                accessToken,
                rpcRequest,
                SolanaSignMessageRequest(SolanaSignMessageParams(payload)),
            ),
        )
        val timeout = 30.seconds

        // Offline and missing-manager cases become Failure values here, so they too end up as
        // Result.failure below.
        val result: Response = if (networkMonitor.status() is Offline) {
            Failure(
                "device_not_connected", "The device is not connected to the internet."
            )
        } else {
            val mfaManager = mfaManagerState?.value
            if (mfaManager == null) {
                logError("MFA manager not available for ${request.event} request")
                Failure(
                    "mfa_manager_not_available", "MFA manager is not initialized. This should never happen."
                )
            } else {
                mfaManager.send(
                    { sendRequest(request, timeout) },
                    { response -> isIgnorableError(response) },
                    { error -> MfaPromptErrorMapper.ERROR_MAPPER_0.invoke(error) as Response },
                )
            }
        }
        // On Success, the value is read as a WalletRpcResponse, and its nested response data is
        // returned as the signature.
        return when (result) {
            is Success -> (result.value as WalletRpcResponse<*>).data.response.let { responseData ->
                Result.success(responseData.data as SolanaSignature)
            }
            is Failure -> {
                Result.failure(WalletError(message = result.message))
            }
        }
    }

    /**
     * Sends one request to the page and waits up to [timeout] for the reply carrying its id; the
     * request's event picks the reply type.
     */
    suspend fun sendRequest(request: LanviraIFrameRequest<*>, timeout: Duration): Response {
        // The serializer follows the runtime class of data; a request with null data is encoded
        // with the String serializer.
        val dataSerializer = request.data?.let { serializer(it.javaClass) } ?: String.serializer()
        // This code number tells IFrameRequestCoroutine how to decode the reply for this event.
        val responseType = when (request.event) {
            WebViewRequestType.Ready -> 0
            WebViewRequestType.Connect -> 1
            WebViewRequestType.Recover -> 2
            WebViewRequestType.CreateEthereumWallet -> 3
            WebViewRequestType.CreateSolanaWallet -> 4
            WebViewRequestType.SetMfaToken -> 5
            WebViewRequestType.ClearMfa -> 7
            WebViewRequestType.CreateAdditional -> 8
            WebViewRequestType.DelegateWallets -> 9
            // An Ethereum RPC request (SolanaWalletAdapter.fetchSession) is answered with the method's result as a string.
            WebViewRequestType.Rpc -> if ((request.data as? RpcRequestData)?.request is app.rpc2.EthereumRpcRequestBody) 6 else 10
            else -> 10 // Rpc and UserSign replies carry {signature}
        }
        // The casts let one IFrameRequestCoroutine type handle requests of any data type.
        @Suppress("UNCHECKED_CAST")
        return IFrameRequestCoroutine(
            this, request as LanviraIFrameRequest<Any?>, timeout.inWholeMilliseconds, null,
            dataSerializer as kotlinx.serialization.KSerializer<Any?>, responseType,
        ).performRequest()
    }

    /** Hands [payload] (JSON) to the page as the data of a window message event. */
    fun evaluateEvent(payload: String) {
        // payload is inserted verbatim as a JavaScript expression, so a JSON object text such as
        // {"id":"a"} becomes the event's data object.
        val dispatchEvent = "window.dispatchEvent(new MessageEvent('message', { data: $payload}));"
        logDebug("Dispatching event: $dispatchEvent")
        // getWebView creates the view first if none exists yet.
        getWebView().evaluateJavascript(dispatchEvent, EvaluateJavascriptCallback(this, 0))
    }

    /**
     * Error logs are written whenever logging is not NONE.
     */
    fun logError(message: String) {
        if (loggingEnabled) Log.e("LanviraWebView", message)
    }

    fun logDebug(message: String) {
        // Debug lines carry an "(Internal)" prefix and need both logging and debugWebView.
        if (loggingEnabled && debugWebView) Log.d("LanviraWebView", "(Internal) $message")
    }

    fun logInfo(message: String) {
        if (loggingEnabled) Log.i("LanviraWebView", message)
    }
}
