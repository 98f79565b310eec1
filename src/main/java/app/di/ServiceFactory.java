/*
 * Builds services on demand: the kind fixed at construction selects which object get assembles
 * from the AppComponent container's fields and accessors. Many kinds do not construct anything
 * themselves. They call serviceCache.i with a key string and a new ServiceFactory of another kind,
 * then cast the result. Kind 1 thus reaches kind 9, which wraps kinds 16 and 13 in LazyValue, and
 * kind 13 passes through kind 0 to kind 11. Kind 7 alone creates an AuthHolder, fills it with a
 * new AuthSessionManager and returns it. Nothing is stored between calls; each get reruns its
 * branch.
 */
package app.di;

import access.AccessTokenSource;

import actions.ConfigAction;

import app.analytics.ClientAnalyticsIdDataStoreHolder;
import app.analytics.ClientAnalyticsIdProvider;

import android.content.Context;

import androidx.lifecycle.b0_2;

import api.ApiClient;
import api.ClientConfig;

import async.Completable;
import async.ContextKeys;

import app.auth2.SdkConfig;

import bindings.Binding;

import app.bridge.ChannelHandler;

import client.ClientFactory;
import client.ClientSetup;
import client.ValueCallback2;
import client.WalletRequest;

import clientplugins.ClientPlugin;

import common.Composite;

import app.config.AppConfig2;

import context.ContextElement;

import encryption.TinkDataEncryptor;

import engine.PumpFactory;
import engine.RequestDefaults;
import engine.RequestEngine;

import inject.Provider2;

import java.util.Objects;

import lazyinit.LazyValue;

import logging.Logger2;

import markers.Marker;

import mfa.MfaManager;

import app.webview.MfaTokenRepository;

import app.network.KtorProvider;
import network.NetworkConfig;
import network.RepositoryFactory;

import auth.session.store.AuthSessionDataStoreHolder;
import auth.session.store.AuthSessionRepository;
import auth.session.store.DispatchProvider;
import auth.session.store.FilePathProvider;

import plugins.DefaultsPlugin;
import plugins.LoggingDefaults;
import plugins.TimeoutLogger;

import presets.Preset;

import repository.StoreRepository;

import app.resources.ResourcesPlugin;

import retry.RetryPolicy;

import app.rpc.ResourceFactory;
import app.rpc.RpcHandler;

import runtime.AuthHolder;

import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;

import storage.StoreHandle;

import stores.StoreFactory;

import tokens.TokenStorage;

import tracking.AnalyticsClient;
import tracking.AnalyticsIdRepository;

import app.wallet.SolanaWalletAdapter;
import app.wallet.WalletConnector;

import wallet.WalletCreator;

import webview.WebViewHost;

/**
 * Holds only kind and container. Every nested ServiceFactory created in a branch shares this same
 * container.
 */
public final class ServiceFactory implements Provider2 {
    /**
     * Selects the branch in get. Kinds 0 to 23 have their own case; any other value, negatives
     * included, reaches the default.
     */
    public final int kind;
    public final AppComponent container;

    public ServiceFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.container = appComponent;
    }

    @Override // inject.Provider2
    public final Object get() {
        int kind = this.kind;
        AppComponent appComponent = this.container;
        switch (kind) {
            case 0:
                // Delegates to kind 11 through serviceCache.i. The following getClass call throws
                // NullPointerException on a null result, so kind 0 never returns null.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) appComponent.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory(appComponent, 11));
                mfaTokenRepository.getClass();
                return mfaTokenRepository;
            case 1:
                // Same delegate-then-null-check pattern, here reaching kind 9, which builds the
                // MfaManager.
                MfaManager mfaManager = (MfaManager) appComponent.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ServiceFactory(appComponent, 9));
                mfaManager.getClass();
                return mfaManager;
            case 2:
                Context context = appComponent.context;
                // Kinds 2, 20 and 21 share one recipe. StoreFactory.create gets a TokenStorage
                // around a configuration object and a DispatchProvider around a FilePathProvider
                // for the context. Only the numeric arguments and the returned wrapper differ.
                FilePathProvider filePathProvider = new FilePathProvider(context, 1);
                ConfigAction configAction = new ConfigAction(8);
                TokenStorage tokenStorage = new TokenStorage(9, configAction);
                return new StoreRepository(StoreFactory.create(tokenStorage, new DispatchProvider(1, filePathProvider)));
            case 3:
                Context context2 = appComponent.context;
                Logger2 logger = appComponent.stateStore();
                return new TinkDataEncryptor(context2, logger);
            case 4:
                NetworkConfig networkConfig = appComponent.networkConfig;
                Logger2 logger2 = appComponent.stateStore();
                String appId = appComponent.appId;
                String clientId = appComponent.clientId;
                String appName = appComponent.appName;
                // The logger is wrapped in a callback and combined with a ResourceFactory into a
                // plugin named CustomLoggerPlugin, installed below right after the resources
                // plugin.
                ValueCallback2 loggerCallback = new ValueCallback2(17, logger2);
                ResourceFactory resourceFactory = new ResourceFactory(10);
                Composite customLoggerPlugin = new Composite("CustomLoggerPlugin", resourceFactory, loggerCallback);
                ClientFactory.instance.getClass();
                // A fresh ClientSetup per call, enabled before any install. Plugins go in this
                // order: timeout logger, resources, custom logger, request defaults, then the
                // client plugin.
                ClientSetup clientSetup = new ClientSetup();
                clientSetup.enabled = true;
                clientSetup.install(TimeoutLogger.PLUGIN, new Preset(6));
                clientSetup.install(ResourcesPlugin.INSTANCE, new ConfigAction(10));
                clientSetup.install(customLoggerPlugin, new ConfigAction(10));
                // Carries the network config, app id, client id and app name into the client
                // through DefaultsPlugin.
                RequestDefaults requestDefaults = new RequestDefaults(networkConfig, appId, clientId, appName, 1);
                Marker marker = LoggingDefaults.marker;
                clientSetup.install(DefaultsPlugin.PLUGIN, new ValueCallback2(9, requestDefaults));
                clientSetup.install(ClientPlugin.PLUGIN, new Preset(7));
                // engineSetup.accept runs on the PumpFactory after its action and count are set
                // and before RequestEngine is built from it, so the setup can still change the
                // factory. getClass turns a null engineSetup into a NullPointerException.
                ConfigAction engineSetup = clientSetup.engineSetup;
                engineSetup.getClass();
                Object sharedEngine = RequestEngine.shared;
                PumpFactory pumpFactory = new PumpFactory();
                pumpFactory.action = new ConfigAction(20);
                pumpFactory.count = 10;
                engineSetup.accept(pumpFactory);
                RequestEngine requestEngine = new RequestEngine(pumpFactory);
                WalletRequest walletRequest = new WalletRequest(requestEngine, clientSetup);
                // The request context's TASK element is null-checked and cast to Completable, then
                // given a completion callback holding the engine.
                ContextElement contextElement = walletRequest.context.get(ContextKeys.TASK);
                contextElement.getClass();
                ((Completable) contextElement).onCompletion(new ValueCallback2(1, requestEngine));
                return new KtorProvider(walletRequest);
            case 5:
                // Kind 12 is fetched through serviceCache.i, and requireNonNull throws
                // NullPointerException on a null result before AnalyticsIdRepository wraps it.
                return new AnalyticsIdRepository(Objects.requireNonNull((ClientAnalyticsIdProvider) appComponent.serviceCache.i("io.lanvira.analytics.persistence.RealClientAnalyticsIdDataStore", new ServiceFactory(appComponent, 12))));
            case 6:
                // Combines three container accessors in one Composite: network client, logger and
                // analytics id repository.
                RepositoryFactory repositoryFactory = appComponent.networkClient();
                Logger2 logger3 = appComponent.stateStore();
                AnalyticsIdRepository analyticsIdRepository = appComponent.analyticsIdRepository();
                return new AnalyticsClient(new Composite(repositoryFactory, logger3, analyticsIdRepository));
            case 7:
                // The holder starts empty and is filled only after the AuthSessionManager
                // constructor returns. Anything reading it before that assignment, including
                // during construction, finds null.
                AuthHolder authHolder = new AuthHolder();
                ApiClient apiClient = appComponent.createSessionConfig();
                b0_2 serviceCache = appComponent.serviceCache;
                // Kinds 8 and 14 come through serviceCache.i with getClass null checks.
                // ClientConfig below instead uses the container's own accessors for the state
                // repository, app config and wallet connector.
                AuthStateManager authStateManager = (AuthStateManager) serviceCache.i("io.lanvira.auth.`internal`.RealInternalAuthStateRepository", new ServiceFactory(appComponent, 8));
                authStateManager.getClass();
                Logger2 logger4 = appComponent.stateStore();
                TokenStorage tokenStorage2 = new TokenStorage(18);
                SdkConfig sdkConfig = (SdkConfig) serviceCache.i("io.lanvira.auth.RealAuthRefreshService", new ServiceFactory(appComponent, 14));
                sdkConfig.getClass();
                AccessTokenSource accessTokenSource = appComponent.timeSource;
                boolean debugMode = appComponent.debugMode;
                AppConfig2 appConfig = appComponent.appConfigRepository();
                Logger2 logger5 = appComponent.stateStore();
                AuthStateManager authStateManager2 = appComponent.internalAuthStateRepository();
                WebViewHost keyStorage = appComponent.keyStorage;
                WalletConnector webViewWalletConnector = appComponent.webViewWalletConnector();
                appComponent.stateStore();
                // Two separate RetryPolicy(26) instances are made: one goes into ClientConfig, the
                // other straight to the manager.
                RetryPolicy retryPolicy = new RetryPolicy(26);
                ClientConfig clientConfig = new ClientConfig(appConfig, logger5, authStateManager2, keyStorage, webViewWalletConnector, retryPolicy);
                appComponent.stateStore();
                RetryPolicy retryPolicy2 = new RetryPolicy(26);
                authHolder.value = new AuthSessionManager(apiClient, authStateManager, logger4, tokenStorage2, sdkConfig, accessTokenSource, debugMode, clientConfig, retryPolicy2, new ServiceFactory2(appComponent, authHolder, 0));
                // Returns the stored reference, so the caller and the holder share one manager
                // instance.
                return authHolder.value;
            case 8:
                // Creates a new AuthStateManager on every call, wrapping the session repository
                // supplied by kind 10 through serviceCache.i.
                AuthSessionRepository authSessionRepository = (AuthSessionRepository) appComponent.serviceCache.i("io.lanvira.auth.persistence.AuthSessionDataStore", new ServiceFactory(appComponent, 10));
                return new AuthStateManager(authSessionRepository);
            case 9:
                // Passes ServiceFactory instances of kinds 16 and 13 inside LazyValue instead of
                // calling their get in this branch.
                return new MfaManager(appComponent.mfaConfig, appComponent.stateStore(), new LazyValue(new ServiceFactory(appComponent, 16)), new LazyValue(new ServiceFactory(appComponent, 13)));
            case 10:
                // Looks up kind 18 under its own key, so the chain from kind 8 runs 8, then 10,
                // then 18.
                AuthSessionRepository authSessionRepository2 = (AuthSessionRepository) appComponent.serviceCache.i("io.lanvira.auth.persistence.RealAuthSessionDataStore", new ServiceFactory(appComponent, 18));
                authSessionRepository2.getClass();
                return authSessionRepository2;
            case 11:
                // Built from the container's session store and token provider, with the kind 16
                // auth manager factory inside a LazyValue.
                return new MfaTokenRepository(appComponent.authSessionStore(), appComponent.tokenProvider(), new LazyValue(new ServiceFactory(appComponent, 16)));
            case 12:
                // Wraps the holder produced by kind 21, fetched through serviceCache.i.
                return new ClientAnalyticsIdProvider((ClientAnalyticsIdDataStoreHolder) appComponent.serviceCache.i("io.lanvira.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceFactory(appComponent, 21)));
            case 13:
                // Returns kind 0's result under a different key, so kind 13 reaches kind 11
                // through two serviceCache.i lookups.
                return (MfaTokenRepository) appComponent.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory(appComponent, 0));
            case 14:
                return new SdkConfig(appComponent.createSessionConfig(), appComponent.stateStore());
            case 15:
                return new WalletConnector(appComponent.keyStorage, appComponent.stateStore(), appComponent.internalAuthStateRepository());
            case 16:
                // Resolves the manager from the container; within this class only kind 7
                // constructs an AuthSessionManager.
                return appComponent.internalAuthManager();
            case 17:
                RepositoryFactory repositoryFactory2 = appComponent.networkClient();
                return new AppConfig2(appComponent.appId, appComponent.stateStore(), repositoryFactory2);
            case 18:
                return new AuthSessionRepository(appComponent.authSessionStore(), new StoreHandle(4));
            case 19:
                // Returns the container's existing keyStorage field unchanged; nothing is built.
                return appComponent.keyStorage;
            case 20:
                Context context3 = appComponent.context;
                ConfigAction configAction2 = new ConfigAction(6);
                TokenStorage tokenStorage3 = new TokenStorage(9, configAction2);
                FilePathProvider filePathProvider2 = new FilePathProvider(context3, 0);
                return new AuthSessionDataStoreHolder(StoreFactory.create(tokenStorage3, new DispatchProvider(0, filePathProvider2)));
            case 21:
                Context context4 = appComponent.context;
                Preset preferences = new Preset(5);
                TokenStorage tokenStorage4 = new TokenStorage(9, preferences);
                FilePathProvider filePathProvider3 = new FilePathProvider(context4, 2);
                // Same store recipe with a Preset for the token storage and its own path and
                // dispatch numbers, giving the analytics id holder that kind 12 consumes.
                return new ClientAnalyticsIdDataStoreHolder(StoreFactory.create(tokenStorage4, new DispatchProvider(10, filePathProvider3)));
            case 22:
                return new WalletCreator(appComponent.keyStorage, appComponent.stateStore(), appComponent.webViewWalletConnector());
            case 23:
                RepositoryFactory repositoryFactory3 = appComponent.networkClient();
                return new RpcHandler(appComponent.appId, appComponent.stateStore(), repositoryFactory3);
            // Kinds above 23 and negatives build the Solana wallet adapter. ChannelHandler and
            // Binding each take a separate stateStore() result, and Binding also gets the network
            // client.
            default:
                WalletConnector walletConnector = appComponent.webViewWalletConnector();
                WebViewHost webViewHost = appComponent.keyStorage;
                Logger2 logger6 = appComponent.stateStore();
                ChannelHandler channelHandler = new ChannelHandler(7, appComponent.stateStore());
                Object sharedBinding = Binding.shared;
                RepositoryFactory repositoryFactory4 = appComponent.networkClient();
                Binding binding = new Binding(repositoryFactory4, 14, appComponent.stateStore());
                return new SolanaWalletAdapter(walletConnector, webViewHost, logger6, channelHandler, binding);
        }
    }
}
