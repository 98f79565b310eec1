package app.di

import passkey.PasskeyAuth
import credentials.PasskeyClient
import app.auth.flow.MfaRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import api.ApiClient
import api.ClientConfig
import analytics.AnalyticsIdRepository
import app.analytics.ClientAnalyticsIdDataStoreHolder
import app.analytics.ClientAnalyticsIdProvider
import app.auth2.ConnectivityMonitor
import app.auth.flow.AuthFlow
import app.auth2.LanviraUser
import app.auth2.SessionStore
import app.wallet.coroutines.OtpService
import auth.siwe.SiweAuthService
import factory.HandlerFactory
import launcher.ContextLauncher
import token.AccessTokenSource
import wallet.signers.SignerManager
import app.auth2.SdkConfig
import app.config.AppConfig2
import app.lanvira.iframe.LanviraWebView
import app.network.NetworkClient
import app.network.NetworkConfig
import app.crypto.hpke.RpcController
import app.rpc.EmbeddedWalletManager
import app.rpc.RpcHandler
import app.rpc2.WalletSigner
import app.bridge.ChannelHandler
import app.transactions.TransactionSender
import app.wallet.SolanaWalletAdapter
import app.wallet.api.PayloadEncoder
import app.wallet.api.WalletApiClient
import app.wallet.WalletConnector
import app.webview.MfaTokenRepository
import auth.session.AuthSessionManager
import auth.session.AuthStateManager
import auth.session.store.AuthSessionDataStoreHolder
import auth.session.store.AuthSessionRepository
import auth.session.store.FilePathProvider
import engine.lanviraHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.internal.Ref
import logging.Logger2
import logging.LoggingConfig
import mfa.MfaManager
import network.Environment
import network.NetworkMonitor
import okio.Path.Companion.toPath
import retry.RetryPolicy
import token.TokenStorage
import wallet.ProviderPair
import wallet.WalletApi
import wallet.WalletApiImpl
import wallet.WalletCreator

/**
 * The SDK's root component (kotlin-inject's generated component, also called AuthComponent and
 * DependencyContainer), built by app.client2.LanviraClient from its 14 values. Its scoped
 * singletons live in [serviceCache] under the keys the app/di recipes use; the accessors hand out
 * what the recipes ask for. Values with no class of their own yet (the passkey client, the OAuth
 * flow store and launcher, the MFA settings) are kept as given.
 */
class AppComponent(
    @JvmField val context: Context,
    @JvmField val appId: String,
    @JvmField val clientId: String?,
    @JvmField val logLevel: LoggingConfig,
    @JvmField val appName: String?,
    @JvmField val keyStorage: LanviraWebView,
    @JvmField val httpConfig: Any?,
    @JvmField val environment: Environment,
    @JvmField val networkConfig: NetworkConfig,
    @JvmField val timeSource: NetworkMonitor,
    @JvmField val dataStore: Any?,
    @JvmField val preferences: Any?,
    @JvmField val mfaConfig: Any?,
    @JvmField val debugMode: Boolean,
) {
    /** The scoped cache (kotlin-inject's LazyMap): one value per key, made on first use. */
    class ServiceCache {
        private val values = HashMap<String, Any?>()

        /** The value under [key], made by [init] the first time; a recipe may ask for others inside. */
        @Synchronized
        fun get(key: String, init: () -> Any?): Any? {
            if (values.containsKey(key)) return values[key]
            val value = init()
            values[key] = value
            return value
        }
    }

    @JvmField val serviceCache = ServiceCache()

    /** Runs the DataStores of the component's files. */
    private val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val logger = Logger2()

    fun stateStore(): Logger2 = logger

    /** filesDir/auth-session.preferences_pb (ServiceFactory case 20). */
    private val authSessionStore by lazy {
        AuthSessionDataStoreHolder(PreferenceDataStoreFactory.createWithPath(scope = storeScope) {
            (FilePathProvider(context, 0).invoke() as String).toPath()
        })
    }

    fun authSessionStore(): AuthSessionDataStoreHolder = authSessionStore

    /** The SDK's HTTP client, its connectivity check and the request headers (ServiceFactory case 4). */
    private val networkClient by lazy {
        NetworkClient(timeSource, lanviraHttpClient(networkConfig, appId, clientId, appName) { logger.debug(it) }, networkConfig) { mfaTokenRepository().token }
    }

    fun networkClient(): NetworkClient = networkClient

    private val apiClient by lazy { ApiClient(networkClient()) }

    /** The auth API client (LanviraClient's apiService(), the recipes' apiClient()/verifyClient()). */
    fun createSessionConfig(): ApiClient = apiClient

    /** AuthStateManager over the auth-session store (ServiceFactory cases 8, 10, 18). */
    fun internalAuthStateRepository(): AuthStateManager =
        serviceCache.get("io.lanvira.auth.`internal`.RealInternalAuthStateRepository") {
            val repository = serviceCache.get("io.lanvira.auth.persistence.AuthSessionDataStore") {
                serviceCache.get("io.lanvira.auth.persistence.RealAuthSessionDataStore") {
                    AuthSessionRepository(authSessionStore(), Dispatchers.IO)
                }
            } as AuthSessionRepository
            AuthStateManager(repository)
        } as AuthStateManager

    /**
     * The auth core (ServiceFactory case 7): made into the captured lateinit holder (Ref.ObjectRef)
     * that the recipes' `{ internalAuthManager }` (AuthManagerProvider) reads.
     */
    fun internalAuthManager(): AuthSessionManager =
        serviceCache.get("io.lanvira.auth.`internal`.InternalAuthManager") {
            val holder = Ref.ObjectRef<AuthSessionManager>()
            val refreshService = serviceCache.get("io.lanvira.auth.RealAuthRefreshService") {
                SdkConfig(createSessionConfig(), stateStore())
            } as SdkConfig
            holder.element = AuthSessionManager(
                createSessionConfig(), internalAuthStateRepository(), stateStore(), TokenStorage(18), refreshService,
                timeSource, debugMode, ClientConfig(), RetryPolicy(26),
                { LanviraUser(it, lazy { embeddedWalletManager() }, stateStore(), lazy { userSigner }, lazy { signerManager() }) },
            )
            // The user handle's MFA methods (ServiceProvider2 case 19), made on first use.
            holder.element.lanviraUser.mfaMethods = lazy { mfaMethods() }
            AuthManagerProvider(holder, 0).invoke()
        } as AuthSessionManager

    /** filesDir/user-signer-key.preferences_pb: the server wallets' user signer key (FilePathProvider 1). */
    private val userSignerStore by lazy {
        PreferenceDataStoreFactory.createWithPath(scope = storeScope) { (FilePathProvider(context, 1).invoke() as String).toPath() }
    }

    /** The server wallets' authorization signer, its key fetched over HPKE (AuthProvider case 18 / MfaServiceFactory 14-20). */
    private val userSigner by lazy { RpcController(networkClient(), internalAuthManager(), userSignerStore, stateStore()) }

    /** The server wallets' API client. */
    private val walletApiClient by lazy { WalletApiClient(networkClient(), userSigner, appId, networkConfig, PayloadEncoder()) }

    /**
     * Picks the wallet page or the server wallets by the app config's wallet mode (the
     * "...EmbeddedWalletManager" of ServiceFactory2 case 0; AuthFactory case 13 pairs ServiceFactory 24,
     * the wallet page's SolanaWalletAdapter, with the server wallets' WalletSigner).
     */
    fun embeddedWalletManager(): EmbeddedWalletManager =
        serviceCache.get("io.lanvira.wallet.EmbeddedWalletManager") {
            EmbeddedWalletManager(
                stateStore(), internalAuthStateRepository(), webViewWalletConnector(),
                ProviderPair<Any>(lazy { solanaWalletAdapter() }, lazy { WalletSigner(walletApiClient) }),
                lazy { Unit }, appConfigRepository(),
                ProviderPair<WalletApi>(lazy { walletCreator() }, lazy { WalletApiImpl(walletApiClient, stateStore()) }),
                embeddedWalletRepository(), RetryPolicy(26),
            )
        } as EmbeddedWalletManager

    /**
     * The wallet page's RPC service (ServiceFactory's default case, a new one each time): signs through the
     * page and broadcasts through a TransactionSender (the recipe's Binding) at the cluster RPC URL setting.
     */
    internal fun solanaWalletAdapter(): SolanaWalletAdapter =
        SolanaWalletAdapter(webViewWalletConnector(), keyStorage, stateStore(), ChannelHandler(stateStore()),
            TransactionSender(networkClient(), stateStore(), networkConfig.clusterRpcUrl))

    private val walletConnector by lazy { WalletConnector(keyStorage, stateStore(), internalAuthStateRepository().state) }

    /** Connects the embedded wallet through the wallet page (ServiceFactory case 15). */
    fun webViewWalletConnector(): WalletConnector = walletConnector

    /** Creates wallets through the wallet page (ServiceFactory case 22). */
    fun walletCreator(): WalletCreator = WalletCreator(keyStorage, stateStore(), webViewWalletConnector())

    /** The MFA manager of the wallet page ("...RealMfaManager", ServiceFactory case 9). */
    fun mfaManager(): MfaManager = serviceCache.get("io.lanvira.auth.mfa.RealMfaManager") { MfaManager() } as MfaManager

    /** The MFA token store ("...RealMfaTokenRepository", ServiceFactory cases 0, 11). */
    fun mfaTokenRepository(): MfaTokenRepository =
        serviceCache.get("io.lanvira.auth.mfa.storage.RealMfaTokenRepository") {
            MfaTokenRepository(authSessionStore(), lazy { internalAuthManager() })
        } as MfaTokenRepository

    /**
     * The user's MFA methods (ServiceProvider2 case 19): SMS and TOTP, each an enrolment, a verifier
     * and unenrolment through the MFA manager, over the MFA API.
     */
    fun mfaMethods(): mfa.MfaMethods = serviceCache.get("io.lanvira.auth.mfa.MfaMethods") {
        val sms = mfa.MfaApi(createSessionConfig(), mfa.MfaApi.SMS)
        val totp = mfa.MfaApi(createSessionConfig(), mfa.MfaApi.TOTP)
        val ia = internalAuthManager()
        mfa.MfaMethods(
            mfa.MfaMethod(app.auth.mfa.MfaEnrollmentFlow(ia, sms, mfaTokenRepository(), stateStore()), verify.VerifyClient(ia, sms, mfaTokenRepository(), stateStore()),
                ia, sms, mfaTokenRepository(), stateStore(), lazy { mfaManager() }),
            mfa.MfaMethod(mfa.MfaSetup(ia, totp, mfaTokenRepository(), stateStore()), verify.VerifyClient(ia, totp, mfaTokenRepository(), stateStore()),
                ia, totp, mfaTokenRepository(), stateStore(), lazy { mfaManager() }),
            lazy { passkeyAuth() },
        )
    } as mfa.MfaMethods

    /** The passkey service (LanviraClient's session handler slot, and passkey MFA). */
    fun passkeyAuth(): PasskeyAuth = serviceCache.get("io.lanvira.auth.passkey.PasskeyAuth") {
        PasskeyAuth(createSessionConfig(), internalAuthManager(), httpConfig as PasskeyClient, stateStore(), lazy { mfaManager() }, mfaTokenRepository())
    } as PasskeyAuth

    /** The client analytics id (ServiceFactory case 5; LanviraClient's accountManager()). */
    fun analyticsIdRepository(): AnalyticsIdRepository = AnalyticsIdRepository(clientAnalyticsIdStore())

    /** Waits for connectivity (the recipes' walletService()/clientContext(), LanviraClient's eventTracker()). */
    fun walletService(): ConnectivityMonitor = ConnectivityMonitor(timeSource)

    /** The chains' RPC config ("...EmbeddedWalletRepository", ServiceFactory case 23), at the RPC URL setting. */
    fun embeddedWalletRepository(): RpcHandler =
        serviceCache.get("io.lanvira.wallet.EmbeddedWalletRepository") { RpcHandler(appId, stateStore(), networkClient(), networkConfig.rpcUrl) } as RpcHandler

    /** The client analytics id store over filesDir/client-analytics-id.preferences_pb (ServiceFactory cases 12, 21). */
    fun clientAnalyticsIdStore(): ClientAnalyticsIdProvider =
        serviceCache.get("io.lanvira.analytics.persistence.RealClientAnalyticsIdDataStore") {
            ClientAnalyticsIdProvider(serviceCache.get("io.lanvira.analytics.persistence.ClientAnalyticsIdDataStoreHolder") {
                ClientAnalyticsIdDataStoreHolder(PreferenceDataStoreFactory.createWithPath(scope = storeScope) {
                    (FilePathProvider(context, 2).invoke() as String).toPath()
                })
            } as ClientAnalyticsIdDataStoreHolder)
        } as ClientAnalyticsIdProvider

    /**
     * The signers of the user's server wallets (ServiceFactory2 cases 1-2): the signer repository over
     * the wallet API, run in the session component, which also reloads the user after a change.
     */
    fun signerManager(): SignerManager =
        serviceCache.get("wallet.signers.SignerManager") {
            SignerManager(lazy { MfaRepository(walletApiClient, internalAuthManager()) }, lazy { sessionComponent() }, stateStore())
        } as SignerManager

    /**
     * A session component over this component's auth core (MfaServiceFactory case 15 makes one for
     * the signer manager, as LanviraClient makes its own); [preferences] and [dataStore] are the
     * OAuth flow's launcher and store that LanviraClient gives.
     */
    fun sessionComponent(): SessionStore =
        serviceCache.get("app.auth2.SessionStore") {
            SessionStore(
                internalAuthStateRepository(), internalAuthManager(), analyticsIdRepository(), stateStore(), mfaTokenRepository(),
                OtpService(createSessionConfig(), internalAuthManager(), stateStore(), 0), OtpService(createSessionConfig(), internalAuthManager(), stateStore(), 1),
                AccessTokenSource(internalAuthManager()),
                SiweAuthService(createSessionConfig(), internalAuthManager(), stateStore(), 0), SiweAuthService(createSessionConfig(), internalAuthManager(), stateStore(), 1),
                AuthFlow(preferences as ContextLauncher, dataStore as HandlerFactory, createSessionConfig(), internalAuthManager(), stateStore()),
                null, walletService(),
            )
        } as SessionStore

    private val appConfigRepository by lazy { AppConfig2(appId, stateStore(), networkClient()) }

    /** The app-config repository (ServiceFactory case 17). */
    fun appConfigRepository(): AppConfig2 = appConfigRepository
}
