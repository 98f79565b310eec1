package app.client2

import android.content.Context
import api.ApiClient
import component.AuthSession
import component.Authenticated
import component.SessionComponent
import defaults.Defaults
import di.ContainerProvider
import di.DependencyContainer
import externalauth.ExternalAuthHandler
import factory.HandlerFactory
import handler.SessionHandler
import holder.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import launcher.ContextLauncher
import login.AuthMethod
import monitor.NetworkMonitor
import network.Environment
import prefs.PreferencesStore
import startup.ClientTask
import storage.MfaTokenRepository
import token.TokenRefresher

public class LanviraClient internal constructor(
    context: Context,
    config: LanviraConfig
) {
    val containerHolder: ComponentHolder
    val sessionComponent: SessionComponent
    val stateFlow: StateFlow<*>
    val tokenRefresher: TokenRefresher
    val tokenRefresherSecondary: TokenRefresher
    val sessionMonitor: NetworkMonitor
    val authMethod: AuthMethod
    val alternateAuthMethod: AuthMethod
    val externalAuthHandler: ExternalAuthHandler
    val sessionHandler: SessionHandler
    val lazyContainerHolder: ComponentHolder

    init {
        val clientId = config.clientId
        val logLevel = config.logLevel
        // SupervisorJob keeps one failing launched task from cancelling the others in this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        val appId = config.appId
        // Only app ids in stagingAppIds get Staging; every other id gets Production.
        val environment = if (stagingAppIds.contains(appId)) {
            Environment.Staging
        } else {
            Environment.Production
        }
        val networkMonitor = NetworkMonitor(context, logLevel)
        val apiClient = ApiClient(context, environment, appId, clientId, config.logLevel, networkMonitor)
        val preferencesStore = PreferencesStore(context)
        val handlerFactory = HandlerFactory(26)
        val contextLauncher = ContextLauncher(context, false)
        val networkConfig = Defaults.networkConfig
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

        val authStateManager = container.authStateManager()
        val authSessionManager = container.authSessionManager()
        val accountManager = container.accountManager()
        val logger = container.logger()
        val instanceStore = container.store
        // The same key and provider index are used for the handler's repository below.
        val mfaTokenRepository = instanceStore.i(
            "io.lanvira.auth.mfa.storage.MfaTokenRepository",
            ContainerProvider(container, 0)
        ) as MfaTokenRepository
        // Both refreshers share the same dependencies and differ only in the final argument.
        val refresher = TokenRefresher(container.apiService(), container.authSessionManager(), container.logger(), 0)
        val secondaryRefresher = TokenRefresher(container.apiService(), container.authSessionManager(), container.logger(), 1)
        val monitorSessionManager = container.authSessionManager()
        // This monitor is built from the session manager and is separate from networkMonitor
        // above.
        val monitor = NetworkMonitor(monitorSessionManager)
        val primaryAuth = AuthMethod(container.apiService(), container.authSessionManager(), container.logger(), 0)
        val secondaryAuth = AuthMethod(container.apiService(), container.authSessionManager(), container.logger(), 1)
        val externalHandler = ExternalAuthHandler(
            contextLauncher,
            handlerFactory,
            container.apiService(),
            container.authSessionManager(),
            container.logger()
        )
        val handlerApiService = container.apiService()
        val handlerSessionManager = container.authSessionManager()
        val handlerLogger = container.logger()
        // Each lazy computes its value once, on first access, and lazyContainerHolder gets its own
        // lazy below.
        val lazyContainer = lazy(ContainerProvider(container, 1))
        val handlerMfaRepository = instanceStore.i(
            "io.lanvira.auth.mfa.storage.MfaTokenRepository",
            ContainerProvider(container, 0)
        ) as MfaTokenRepository
        val handler = SessionHandler(
            handlerApiService,
            handlerSessionManager,
            preferencesStore,
            handlerLogger,
            lazyContainer,
            handlerMfaRepository
        )
        val eventTracker = container.eventTracker()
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
        tokenRefresher = refresher
        tokenRefresherSecondary = secondaryRefresher
        sessionMonitor = monitor
        authMethod = primaryAuth
        alternateAuthMethod = secondaryAuth
        externalAuthHandler = externalHandler
        sessionHandler = handler
        lazyContainerHolder = ComponentHolder(lazy(ContainerProvider(container, 1)))

        // The configured token provider is shared by the monitor and the session manager.
        val tokenProvider = config.authConfig.tokenProvider
        // The token provider is assigned before the startup task is launched below.
        sessionMonitor.tokenProvider = tokenProvider
        monitorSessionManager.tokenProvider = tokenProvider

        scope.launch(block = ClientTask(this, null, 6))
        // Lazy wrappers defer reading this client until first use, after construction has
        // finished.
        apiClient.primaryDependency = lazy(ClientProvider(this, 0))
        apiClient.secondaryDependency = lazy(ClientProvider(this, 1))
        apiClient.tertiaryDependency = lazy(ClientProvider(this, 2))
    }

    /**
     * Only an Authenticated load yields a session; every other loaded state returns null.
     */
    suspend fun fetchResult(): AuthSession? {
        val session = sessionComponent.load()
        if (session is Authenticated) {
            return session.session
        }
        return null
    }
}
