/*
 * Builds the client's object graph from a context and config. The environment is chosen from the
 * app id, then a network monitor, web view, preferences store and dependency container are
 * created. Repositories, auth managers and the state store from that container feed the per-method
 * auth objects, which all go into the SessionComponent and are exposed as fields. Only after every
 * field is set are the configured token provider wired in, a ClientTask launched, and lazy
 * ClientProvider values handed to the web view. fetchResult unwraps a loaded session only when it
 * is Authenticated.
 */
package app.client2

import android.content.Context
import app.lanvira.iframe.LanviraWebView
import auth.session.AuthSession
import auth.session.Authenticated
import app.auth2.SessionStore as SessionComponent
import app.di.AppComponent as DependencyContainer
import app.auth.flow.AuthFlow as ExternalAuthHandler
import factory.HandlerFactory
import holder.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import launcher.ContextLauncher
import auth.siwe.SiweAuthService as AuthMethod
import network.NetworkMonitor
import network.Environment
import credentials.PasskeyClient as PreferencesStore
import startup.ClientTask
import app.webview.MfaTokenRepository
import app.wallet.coroutines.OtpService as TokenRefresher
import token.AccessTokenSource
import passkey.PasskeyAuth

public class LanviraClient internal constructor(
    context: Context,
    config: LanviraConfig
) {
    /**
     * Set in init before any other use; the mfa getter dereferences its container with !!, so it
     * relies on this assignment.
     */
    val containerHolder: ComponentHolder
    val sessionComponent: SessionComponent
    val stateFlow: StateFlow<*>
    /**
     * sms and email are both TokenRefresher instances built from the same container calls,
     * differing only in the final argument: 0 for sms, 1 for email.
     */
    val sms: TokenRefresher
    val email: TokenRefresher
    val sessionMonitor: AccessTokenSource
    val siwe: AuthMethod
    val siws: AuthMethod
    val externalAuthHandler: ExternalAuthHandler
    val passkey: PasskeyAuth
    /**
     * Wraps its own lazy call to container.mfaManager(), separate from the lazy value passed to
     * PasskeyAuth.
     */
    val lazyContainerHolder: ComponentHolder

    /** The MFA manager: complete(error?) completes a pending MFA prompt (AuthOperation case 2). */
    val mfa: mfa.MfaManager get() = containerHolder.container!!.mfaManager()

    init {
        val clientId = config.clientId
        val logLevel = config.logLevel
        // SupervisorJob keeps one failing child from cancelling the rest. The scope is local and
        // only used for the ClientTask launch.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val appId = config.appId
        // An app id found in stagingAppIds selects Staging; every other id, including one absent
        // from that set, selects Production.
        val environment = if (stagingAppIds.contains(appId)) {
            Environment.Staging
        } else {
            Environment.Production
        }
        val networkMonitor = NetworkMonitor(context, logLevel)
        // The web view gets a non-null client id through orEmpty(), while the container below
        // receives clientId unchanged.
        val apiClient = LanviraWebView(context, environment, appId, clientId.orEmpty(), config.logLevel, networkMonitor, config.networkConfig.walletPageUrl)
        val preferencesStore = PreferencesStore(context)
        val handlerFactory = HandlerFactory(26)
        val contextLauncher = ContextLauncher(context, false)
        val networkConfig = config.networkConfig
        val packageName = context.packageName
        val container = DependencyContainer(
            context,
            appId,
            clientId,
            logLevel,
            packageName,
            apiClient,
            preferencesStore,
            environment,
            networkConfig,
            networkMonitor,
            handlerFactory,
            contextLauncher,
            config.settings,
            config.featureEnabled
        )
        val holder = ComponentHolder()
        holder.container = container
        containerHolder = holder

        val authStateManager = container.internalAuthStateRepository()
        val authSessionManager = container.internalAuthManager()
        val accountManager = container.analyticsIdRepository()
        val logger = container.stateStore()
        val instanceStore = container.serviceCache
        // Fetched from serviceCache by key with a factory lambda; the passkey handler's repository
        // is requested under the same key.
        val mfaTokenRepository = instanceStore.get(
            "io.lanvira.auth.mfa.storage.MfaTokenRepository",
            { container.mfaTokenRepository() }
        ) as MfaTokenRepository
        val refresher = TokenRefresher(container.createSessionConfig(), container.internalAuthManager(), container.stateStore(), 0)
        val secondaryRefresher = TokenRefresher(container.createSessionConfig(), container.internalAuthManager(), container.stateStore(), 1)
        // Held in a local so the token provider can be attached to this manager after
        // construction.
        val monitorSessionManager = container.internalAuthManager()
        val monitor = AccessTokenSource(monitorSessionManager)
        val primaryAuth = AuthMethod(container.createSessionConfig(), container.internalAuthManager(), container.stateStore(), 0)
        val secondaryAuth = AuthMethod(container.createSessionConfig(), container.internalAuthManager(), container.stateStore(), 1)
        val externalHandler = ExternalAuthHandler(
            contextLauncher,
            handlerFactory,
            container.createSessionConfig(),
            container.internalAuthManager(),
            container.stateStore()
        )
        val handlerApiService = container.createSessionConfig()
        val handlerSessionManager = container.internalAuthManager()
        val handlerLogger = container.stateStore()
        val lazyContainer = lazy { container.mfaManager() }
        val handlerMfaRepository = instanceStore.get(
            "io.lanvira.auth.mfa.storage.MfaTokenRepository",
            { container.mfaTokenRepository() }
        ) as MfaTokenRepository
        // The session handler is passkey.PasskeyAuth(handlerApiService, handlerSessionManager,
        // preferencesStore, handlerLogger, lazyContainer, handlerMfaRepository), kept under its key for
        // passkey MFA (AppComponent.passkeyAuth).
        val handler = instanceStore.get("io.lanvira.auth.passkey.PasskeyAuth") {
            // The factory lambda runs only if serviceCache needs to build the entry; its
            // lazyContainer defers mfaManager() until first read.
            PasskeyAuth(handlerApiService, handlerSessionManager, preferencesStore, handlerLogger, lazyContainer, handlerMfaRepository)
        } as PasskeyAuth
        val eventTracker = container.walletService()
        sessionComponent = SessionComponent(
            authStateManager,
            authSessionManager,
            accountManager,
            logger,
            mfaTokenRepository,
            refresher,
            secondaryRefresher,
            monitor,
            primaryAuth,
            secondaryAuth,
            externalHandler,
            handler,
            eventTracker
        )
        stateFlow = sessionComponent.state
        sms = refresher
        email = secondaryRefresher
        sessionMonitor = monitor
        siwe = primaryAuth
        siws = secondaryAuth
        externalAuthHandler = externalHandler
        passkey = handler
        lazyContainerHolder = ComponentHolder(lazy { container.mfaManager() })

        // The configured token provider is shared by the monitor and the session manager.
        val tokenProvider = config.authConfig.tokenProvider
        sessionMonitor.tokenProvider = tokenProvider
        // The monitor takes the provider object, but the manager takes a reference to its fetch
        // function, or null when no provider is configured.
        monitorSessionManager.tokenProvider = tokenProvider?.let { it::fetch }

        // Launched last because ClientTask receives this, whose fields are all assigned by now.
        scope.launch(block = ClientTask(this, null, 6))
        // Indices 0, 1 and 2 select the iframe, MFA manager and token state; wrapping in lazy
        // means none is computed until the web view reads it.
        apiClient.iframeState = lazy(ClientProvider(this, 0))
        apiClient.mfaManagerState = lazy(ClientProvider(this, 1))
        apiClient.tokenState = lazy(ClientProvider(this, 2))
    }

    /**
     * Any state other than Authenticated, such as a signed-out one, yields null rather than an
     * error.
     */
    suspend fun fetchResult(): AuthSession? {
        val session = sessionComponent.load()
        if (session is Authenticated) {
            return session.session
        }
        return null
    }
}
