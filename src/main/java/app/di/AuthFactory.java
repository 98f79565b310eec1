/*
 * Builds objects for the auth and MFA dependency graph: the integer chosen at construction selects
 * which branch of provide() runs, and every branch reads collaborators from the shared
 * AppComponent. Each branch does one of two things. It may construct an MfaManager, an
 * MfaTokenRepository or an EmbeddedWalletManager directly. Or it may pass a string key plus a
 * newly built provider object to serviceCache.i and cast what comes back. Nested providers get
 * their own case numbers and the same AuthHolder, so resolving one entry fans out into further
 * AuthProvider, ServiceProvider3 and similar instances. Instances keep no mutable state, since all
 * three fields are final.
 */
package app.di;

import androidx.lifecycle.b0_2;

import app.config.AppConfig2;
import app.rpc.EmbeddedWalletManager;
import app.rpc.RpcHandler;
import app.wallet.WalletConnector;

import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;
import auth.session.store.AuthSessionDataStoreHolder;

import app.webview.MfaTokenRepository;

import functions.Provider2;

import holder.AuthHolder;

import logging.Logger2;

import lazy.Lazy;

import retry.RetryPolicy;

import mfa.MfaConfig;
import mfa.MfaManager;

import wallet.ProviderPair;

/**
 * Implements Provider2, so callers obtain the object through provide() without passing any
 * argument; what an instance yields is fixed by caseId at construction.
 */
public final class AuthFactory implements Provider2 {
    /**
     * Selects the branch in provide(). Values 0 through 28 have their own branches; any other
     * value, negatives included, reaches the default branch, which builds an MfaTokenRepository.
     */
    public final int caseId;
    public final AppComponent component;
    /**
     * Handed unchanged to every nested provider that takes a scope, so the whole chain resolved
     * from one AuthFactory shares this holder.
     */
    public final AuthHolder scope;

    /**
     * Stores the arguments without checks; every branch of provide() dereferences component, so a
     * null component fails only when provide() is first called.
     */
    public AuthFactory(AppComponent component, AuthHolder scope, int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.scope = scope;
    }

    @Override // functions.Provider2
    public final Object provide() {
        switch (caseId) {
            // Builds an MfaManager whose two Lazy arguments wrap AuthProvider cases 28 and 29.
            // Cases 6, 12, 14, 15, 18 and 27 have the same shape and differ only in which provider
            // class and case numbers back the two Lazy values.
            case 0:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    // The logger argument comes from stateStore(), whose return type here is
                    // Logger2.
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    // Each nested AuthProvider receives this component and scope, so the manager's
                    // dependencies are built within the same holder as the manager itself.
                    AuthProvider tokenRepositoryProvider = new AuthProvider(component, scope, 28);
                    Lazy lazy = new Lazy(tokenRepositoryProvider);
                    AuthProvider authManagerProvider = new AuthProvider(component, scope, 29);
                    Lazy lazy2 = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy, lazy2);
                }
            // Keyed lookup that supplies ServiceProvider3 case 1 as the provider and casts the
            // result to MfaTokenRepository. Cases 3, 5, 7, 9, 17, 19, 20, 24 and 26 pass the same
            // key and differ only in the provider they supply.
            case 1:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider3(component, scope, 1));
                }
            // Keyed lookup for an MfaManager with AuthProvider case 17 as the provider; cases 8,
            // 21 and 25 pass the same key with AuthServiceFactory 4, AuthServiceFactory 5 and
            // AuthProvider 13 respectively.
            case 2:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthProvider(component, scope, 17));
                }
            case 3:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(component, scope, 11));
                }
            // Builds an MfaTokenRepository from the component's session store and token provider,
            // plus a Lazy over ServiceProvider case 20. Cases 16, 22 and 23 and the default branch
            // follow the same pattern, each with a different provider behind the third argument.
            case 4:
                {
                    AppComponent component = this.component;
                    AuthSessionDataStoreHolder authSessionDataStore = component.authSessionStore();
                    // tokenProvider() already returns a Lazy, so it is passed straight through as
                    // the second argument rather than wrapped again.
                    Lazy tokenProvider = component.tokenProvider();
                    AuthHolder scope = this.scope;
                    ServiceProvider serviceProvider = new ServiceProvider(component, scope, 20);
                    Lazy lazy = new Lazy(serviceProvider);
                    return new MfaTokenRepository(authSessionDataStore, tokenProvider, lazy);
                }
            case 5:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(component, scope, 9));
                }
            case 6:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    ServiceProvider3 tokenRepositoryProvider = new ServiceProvider3(component, scope, 4);
                    Lazy lazy3 = new Lazy(tokenRepositoryProvider);
                    ServiceProvider3 authManagerProvider = new ServiceProvider3(component, scope, 6);
                    Lazy mfaWalletRpcLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy3, mfaWalletRpcLazy);
                }
            case 7:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider3(component, scope, 13));
                }
            case 8:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthServiceFactory(component, scope, 4));
                }
            case 9:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider3(component, scope, 23));
                }
            // Unlike most keyed branches, this provider is built from the scope alone
            // (InternalAuthProvider case 7), with no component argument, and the result is cast to
            // AuthSessionManager. Case 28 passes the same key with AuthManagerProvider case 5.
            case 10:
                {
                    b0_2 serviceCache = this.component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(scope, 7));
                }
            // Passes a key string that differs from the one in the other MfaTokenRepository
            // lookups, with ServiceProvider3 case 11 as the provider.
            case 11:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceProvider3(component, scope, 11));
                }
            case 12:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    AuthProvider tokenRepositoryProvider = new AuthProvider(component, scope, 7);
                    Lazy lazy4 = new Lazy(tokenRepositoryProvider);
                    AuthProvider authManagerProvider = new AuthProvider(component, scope, 8);
                    Lazy mfaWalletRpcLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy4, mfaWalletRpcLazy);
                }
            // ServiceFactory2's default branch supplies an AuthFactory with this case number to
            // serviceCache.i under the embedded wallet manager key, so changes here affect what
            // that lookup is given.
            case 13:
                {
                    AppComponent component = this.component;
                    Logger2 logger = component.stateStore();
                    AuthStateManager authStateManager = component.internalAuthStateRepository();
                    WalletConnector walletConnector = component.webViewWalletConnector();
                    // ServiceFactory takes only the component and a case number, not the scope, so
                    // cases 22, 23 and 24 of that class are built without this holder.
                    ServiceFactory authMfaServiceFactory = new ServiceFactory(component, 24);
                    Lazy principal = new Lazy(authMfaServiceFactory);
                    AuthHolder scope = this.scope;
                    ServiceProvider3 provider = new ServiceProvider3(component, scope, 17);
                    Lazy lazy5 = new Lazy(provider);
                    // Pairs the ServiceFactory case 24 Lazy with the ServiceProvider3 case 17
                    // Lazy. The second pair below combines ServiceFactory case 22 with
                    // ServiceProvider3 case 19, and the two pairs take different constructor
                    // positions, so swapping them changes which dependency each slot receives.
                    ProviderPair providerPair2 = new ProviderPair(principal, lazy5);
                    ServiceProvider3 provider2 = new ServiceProvider3(component, scope, 18);
                    Lazy lazy6 = new Lazy(provider2);
                    AppConfig2 appConfig = component.appConfigRepository();
                    ServiceFactory desc = new ServiceFactory(component, 22);
                    Lazy edns = new Lazy(desc);
                    ServiceProvider3 provider3 = new ServiceProvider3(component, scope, 19);
                    Lazy lazy7 = new Lazy(provider3);
                    ProviderPair providerPair = new ProviderPair(edns, lazy7);
                    // The RpcHandler comes from a keyed lookup that supplies ServiceFactory case
                    // 23 as the provider, rather than being constructed in this branch.
                    RpcHandler rpcHandler = (RpcHandler) component.serviceCache.i("io.lanvira.wallet.EmbeddedWalletRepository", new ServiceFactory(component, 23));
                    component.stateStore();
                    // A new RetryPolicy is created on each call with the argument 26;
                    // ServiceFactory2 case 0 uses the same value.
                    RetryPolicy retryPolicy = new RetryPolicy(26);
                    return new EmbeddedWalletManager(logger, authStateManager, walletConnector, providerPair2, lazy6, appConfig, providerPair, rpcHandler, retryPolicy);
                }
            case 14:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    AuthServiceFactory2 tokenRepositoryProvider = new AuthServiceFactory2(component, scope, 16);
                    Lazy lazy8 = new Lazy(tokenRepositoryProvider);
                    AuthServiceFactory2 authManagerProvider = new AuthServiceFactory2(component, scope, 17);
                    Lazy authManagerLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy8, authManagerLazy);
                }
            case 15:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    ServiceProvider3 tokenRepositoryProvider = new ServiceProvider3(component, scope, 8);
                    Lazy lazy9 = new Lazy(tokenRepositoryProvider);
                    ServiceProvider3 authManagerProvider = new ServiceProvider3(component, scope, 9);
                    Lazy mfaManagerLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy9, mfaManagerLazy);
                }
            case 16:
                {
                    AppComponent component = this.component;
                    AuthSessionDataStoreHolder authSessionDataStore = component.authSessionStore();
                    Lazy tokenProvider = component.tokenProvider();
                    AuthHolder scope = this.scope;
                    ServiceProvider3 provider = new ServiceProvider3(component, scope, 2);
                    Lazy tokenProviderLazy = new Lazy(provider);
                    return new MfaTokenRepository(authSessionDataStore, tokenProvider, tokenProviderLazy);
                }
            case 17:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(component, scope, 26));
                }
            case 18:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    ServiceProvider3 tokenRepositoryProvider = new ServiceProvider3(component, scope, 21);
                    Lazy lazy10 = new Lazy(tokenRepositoryProvider);
                    ServiceProvider3 authManagerProvider = new ServiceProvider3(component, scope, 22);
                    Lazy mfaTokenStorageLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy10, mfaTokenStorageLazy);
                }
            case 19:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(component, scope, 1));
                }
            case 20:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(component, scope, 8));
                }
            case 21:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthServiceFactory(component, scope, 5));
                }
            case 22:
                {
                    AppComponent component = this.component;
                    AuthSessionDataStoreHolder authSessionDataStore = component.authSessionStore();
                    Lazy tokenProvider = component.tokenProvider();
                    AuthHolder scope = this.scope;
                    AuthProvider provider = new AuthProvider(component, scope, 23);
                    Lazy tokenProviderLazy = new Lazy(provider);
                    return new MfaTokenRepository(authSessionDataStore, tokenProvider, tokenProviderLazy);
                }
            case 23:
                {
                    AppComponent component = this.component;
                    AuthSessionDataStoreHolder authSessionDataStore = component.authSessionStore();
                    Lazy tokenProvider = component.tokenProvider();
                    AuthHolder scope = this.scope;
                    AuthServiceFactory provider = new AuthServiceFactory(component, scope, 15);
                    Lazy tokenProviderLazy = new Lazy(provider);
                    return new MfaTokenRepository(authSessionDataStore, tokenProvider, tokenProviderLazy);
                }
            case 24:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(component, scope, 12));
                }
            case 25:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthProvider(component, scope, 13));
                }
            case 26:
                {
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(component, scope, 14));
                }
            case 27:
                {
                    AppComponent component = this.component;
                    MfaConfig mfaConfig = component.mfaConfig;
                    Logger2 logger = component.stateStore();
                    AuthHolder scope = this.scope;
                    AuthProvider tokenRepositoryProvider = new AuthProvider(component, scope, 9);
                    Lazy lazy3 = new Lazy(tokenRepositoryProvider);
                    AuthProvider authManagerProvider = new AuthProvider(component, scope, 10);
                    Lazy mfaWalletRpcLazy = new Lazy(authManagerProvider);
                    return new MfaManager(mfaConfig, logger, lazy3, mfaWalletRpcLazy);
                }
            case 28:
                {
                    b0_2 serviceCache = this.component.serviceCache;
                    AuthHolder scope = this.scope;
                    return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 5));
                }
            // Reached for caseId 29 and for every value outside 0 to 28. For example, new
            // AuthFactory(component, scope, 42).provide() lands here and returns an
            // MfaTokenRepository whose third argument is a Lazy over ServiceFactory3 case 29.
            default:
                {
                    AppComponent component = this.component;
                    AuthSessionDataStoreHolder authSessionDataStore = component.authSessionStore();
                    Lazy tokenProvider = component.tokenProvider();
                    AuthHolder scope = this.scope;
                    ServiceFactory3 provider = new ServiceFactory3(component, scope, 29);
                    Lazy source = new Lazy(provider);
                    return new MfaTokenRepository(authSessionDataStore, tokenProvider, source);
                }
        }
    }
}
