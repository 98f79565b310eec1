/*
 * Builds auth, MFA and wallet objects on demand from a shared AppComponent graph, with the integer
 * id given at construction choosing which object get() returns. Ids 0 to 28 each map to one switch
 * branch, and any other value falls to the default branch. Most branches do one of two things.
 * Some pass a string key and a nested provider, carrying the same scope, to the graph's
 * serviceCache. Others construct an MfaTokenRepository or MfaManager from graph accessors plus
 * Lazy-wrapped factories. Ids 18, 19 and 20 assemble the larger chain of session services into a
 * SessionStore, and 18 and 20 carry it on through RpcController and WalletApiClient to a
 * wallet-facing result.
 */
package app.di;

import androidx.lifecycle.b0_2;

import analytics.AnalyticsIdRepository;
import api.ApiClient;
import app.auth.flow.OAuthService;
import app.auth2.SessionStore;
import app.crypto.hpke.RpcController;
import app.network.NetworkClient;
import app.network.NetworkConfig;
import app.rpc2.WalletSigner;
import app.wallet.api.PayloadEncoder;
import app.wallet.api.WalletApiClient;
import app.wallet.coroutines.OtpService;
import app.webview.MfaTokenRepository;
import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;
import auth.session.store.AuthSessionDataStoreHolder;
import auth.siwe.SiweAuthService;
import config.HttpConfig;
import core.AuthHolder;
import inject.Provider2;
import lazy.Lazy;
import logging.Logger2;
import mfa.MfaManager;
import passkey.PasskeyAuth;
import prefs.Preferences;
import service.WalletService;
import storage.AppDataStore;
import token.AccessTokenSource;
import wallet.WalletApiImpl;

/**
 * Provider that builds one of the auth, MFA and wallet dependencies, chosen by id.
 */
public final class AuthProvider implements Provider2 {
    /**
     * Picks the switch branch in get(). It is final and never range-checked, so a value outside
     * 0..28, such as -1 or 29, silently selects the default branch and yields an
     * MfaTokenRepository.
     */
    public final int $id;
    /**
     * Supplies every shared dependency used in get(): serviceCache, the accessors such as
     * stateStore() and createSessionConfig(), and plain fields such as appId, httpConfig and
     * mfaConfig.
     */
    public final AppComponent graph;
    /**
     * Passed unchanged into every nested provider and factory that get() constructs, so all of
     * them receive the same AuthHolder this provider was given.
     */
    public final AuthHolder scope;

    /**
     * Stores the three values with no checks. A null graph fails only when get() reads from it,
     * while a null scope is passed on to the nested providers as is.
     */
    public AuthProvider(AppComponent graph, AuthHolder scope, int id) {
        this.$id = id;
        this.graph = graph;
        this.scope = scope;
    }

    /**
     * Holds no state between calls, so repeated calls with the same id rerun the same branch and
     * construct fresh provider and factory objects each time. Whether two calls return the same
     * object depends on what serviceCache returns for the key, not on anything kept here.
     */
    @Override
    public Object get() {
        // Branches grouped by result: 0, 2, 7, 9, 14, 16, 21, 23, 27 and 28 request an
        // AuthSessionManager; 1, 3, 4, 8, 10, 22 and default request an MfaTokenRepository; 5, 11,
        // 12, 25 and 26 build a new repository; 6, 13, 15, 17 and 24 build an MfaManager.
        switch ($id) {
            case 0: {
                // serviceCache's i method receives a key string and a provider object, and that
                // provider is constructed on every call of this branch.
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                // The cast only narrows the static type before the value is returned as Object
                // again, but a mismatched object under this key still fails here with
                // ClassCastException rather than at the caller.
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 17));
            }
            case 1: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                // MfaServiceFactory2 takes the graph as well as the scope, unlike the
                // session-manager providers of ids 0 and 2, which receive only the scope.
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 14));
            }
            case 2: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                // Uses the same key as ids 0, 7 and 9, but passes a different provider class,
                // InternalAuthManagerAccessor, with its own number.
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(s, 22));
            }
            case 3: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory3(g, s, 12));
            }
            case 4: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                // Uses the RealMfaTokenRepository key rather than the MfaTokenRepository key that
                // ids 1, 3, 8, 10, 22 and the default branch use.
                MfaTokenRepository t = (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(g, s, 18));
                return t;
            }
            case 5: {
                AppComponent g = graph;
                // Built directly with new instead of through serviceCache, so every call to this
                // branch yields a separate repository instance.
                AuthSessionDataStoreHolder store = g.authSessionStore();
                Lazy<ApiClient> api = g.tokenProvider();
                AuthHolder s = scope;
                // The factory is wrapped in a Lazy and not called here, so constructing the
                // repository does not run it. The session store and token provider, by contrast,
                // are fetched from the graph right away.
                ServiceFactory4 factory = new ServiceFactory4(g, s, 2);
                return new MfaTokenRepository(store, api, new Lazy<>(factory));
            }
            case 6: {
                AppComponent g = graph;
                // mfaConfig is typed mfa.Logger2, a different type from the logging.Logger2
                // returned by stateStore(), even though both share the simple name.
                mfa.Logger2 cfg = g.mfaConfig;
                Logger2 store = g.stateStore();
                AuthHolder s = scope;
                // Two factories of the same class, ids 9 and 10, fill MfaManager's two Lazy slots.
                // The constructor distinguishes them only by argument position, so swapping them
                // changes which factory backs which slot.
                MfaServiceFactory2 f0 = new MfaServiceFactory2(g, s, 9);
                MfaServiceFactory2 f1 = new MfaServiceFactory2(g, s, 10);
                return new MfaManager(cfg, store, new Lazy<>(f0), new Lazy<>(f1));
            }
            case 7: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(s, 21));
            }
            case 8: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 17));
            }
            case 9: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 11));
            }
            case 10: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory3(g, s, 4));
            }
            case 11: {
                AppComponent g = graph;
                AuthSessionDataStoreHolder store = g.authSessionStore();
                Lazy<ApiClient> api = g.tokenProvider();
                AuthHolder s = scope;
                return new MfaTokenRepository(store, api, new Lazy<>(new MfaServiceFactory2(g, s, 13)));
            }
            case 12: {
                AppComponent g = graph;
                AuthSessionDataStoreHolder store = g.authSessionStore();
                Lazy<ApiClient> api = g.tokenProvider();
                AuthHolder s = scope;
                // Takes the same inputs as ids 5 and 11, but its deferred part comes from an
                // AuthServiceFactory with id 25.
                MfaTokenRepository t = new MfaTokenRepository(store, api, new Lazy<>(new AuthServiceFactory(g, s, 25)));
                return t;
            }
            case 13: {
                AppComponent g = graph;
                mfa.Logger2 cfg = g.mfaConfig;
                Logger2 store = g.stateStore();
                AuthHolder s = scope;
                return new MfaManager(cfg, store, new Lazy<>(new MfaServiceFactory2(g, s, 5)), new Lazy<>(new MfaServiceFactory2(g, s, 6)));
            }
            case 14: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 16));
            }
            case 15: {
                AppComponent g = graph;
                mfa.Logger2 cfg = g.mfaConfig;
                Logger2 store = g.stateStore();
                AuthHolder s = scope;
                // Same shape as ids 6 and 13, but both Lazy slots are backed by
                // AuthServiceFactory, with ids 21 and 22.
                return (Object) new MfaManager(cfg, store, new Lazy<>(new AuthServiceFactory(g, s, 21)), new Lazy<>(new AuthServiceFactory(g, s, 22)));
            }
            case 16: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 19));
            }
            case 17: {
                AppComponent g = graph;
                mfa.Logger2 cfg = g.mfaConfig;
                Logger2 store = g.stateStore();
                AuthHolder s = scope;
                MfaServiceFactory3 f0 = new MfaServiceFactory3(g, s, 7);
                MfaServiceFactory3 f1 = new MfaServiceFactory3(g, s, 8);
                return new MfaManager(cfg, store, new Lazy<>(f0), new Lazy<>(f1));
            }
            case 18: {
                AppComponent g = graph;
                // Builds the whole signing chain inline. The session services feed a SessionStore,
                // which feeds RpcController together with the MFA manager, and the controller goes
                // into WalletApiClient, which is finally wrapped in WalletSigner.
                NetworkClient http = g.networkClient();
                WalletService ws = g.walletService();
                AuthStateManager ias = g.internalAuthStateRepository();
                b0_2 svcs = g.serviceCache;
                AuthHolder s = scope;
                // The seven session-manager lookups in this branch use AuthManagerAccessor ids 23
                // to 29 in order. The passkey lookup below switches to InternalAuthManagerAccessor
                // id 0.
                AuthSessionManager ia = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 23));
                AnalyticsIdRepository ids = g.analyticsIdRepository();
                Logger2 store = g.stateStore();
                MfaTokenRepository tr = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(g, s, 18));
                ApiClient api = g.createSessionConfig();
                AuthSessionManager ia2 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 24));
                Logger2 store2 = g.stateStore();
                // Apart from their own api, manager and store lookups, the two OtpService
                // instances differ only in the trailing 0 and 1. SessionStore receives them in
                // that order, as it also does with the two SiweAuthService instances.
                OtpService otp1 = new OtpService(api, ia2, store2, 0);
                ApiClient api2 = g.createSessionConfig();
                AuthSessionManager ia3 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 25));
                Logger2 store3 = g.stateStore();
                OtpService otp2 = new OtpService(api2, ia3, store3, 1);
                // AccessTokenSource receives nothing but a session manager, looked up inline with
                // accessor id 26.
                AccessTokenSource ats = new AccessTokenSource((AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 26)));
                ApiClient api3 = g.createSessionConfig();
                AuthSessionManager ia4 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 27));
                Logger2 store4 = g.stateStore();
                SiweAuthService siwe1 = new SiweAuthService(api3, ia4, store4, 0);
                ApiClient api4 = g.createSessionConfig();
                AuthSessionManager ia5 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 28));
                Logger2 store5 = g.stateStore();
                SiweAuthService siwe2 = new SiweAuthService(api4, ia5, store5, 1);
                Preferences prefs = g.preferences;
                AppDataStore ds = g.dataStore;
                ApiClient api5 = g.createSessionConfig();
                AuthSessionManager ia6 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 29));
                Logger2 store6 = g.stateStore();
                // Among these session services, OAuthService is the only one that also receives
                // preferences and dataStore, both read as graph fields rather than through
                // accessor calls.
                OAuthService oauth = new OAuthService(prefs, ds, api5, ia6, store6);
                ApiClient api6 = g.createSessionConfig();
                AuthSessionManager ia7 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(s, 0));
                HttpConfig cfg = g.httpConfig;
                Logger2 store7 = g.stateStore();
                ServiceFactory4 f2 = new ServiceFactory4(g, s, 20);
                MfaTokenRepository tr2 = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(g, s, 16));
                // PasskeyAuth receives a Lazy over ServiceFactory4 id 20 and a repository fetched
                // immediately through ServiceFactory4 id 16. It also receives httpConfig, which no
                // other session service in this branch gets.
                PasskeyAuth pa = new PasskeyAuth(api6, ia7, cfg, store7, new Lazy<>(f2), tr2);
                WalletService ws2 = g.walletService();
                // Thirteen arguments in a fixed positional order. Ids 19 and 20 repeat the same
                // order, so a change to the SessionStore constructor requires updating all three
                // branches.
                SessionStore auth = new SessionStore(ias, ia, ids, store, tr, otp1, otp2, ats, siwe1, siwe2, oauth, pa, ws2);
                // The MFA manager comes from serviceCache under the RealMfaManager key, not from
                // any of this class's MfaManager-building branches.
                MfaManager mfa = (MfaManager) svcs.i("io.lanvira.auth.mfa.RealMfaManager", new ServiceFactory4(g, s, 17));
                Logger2 store8 = g.stateStore();
                // ws was fetched at the top of the branch by one walletService() call, while
                // SessionStore got ws2 from a second call.
                RpcController rpcC = new RpcController(ws, auth, mfa, store8);
                String appId = g.appId;
                NetworkConfig netCfg = g.networkConfig;
                PayloadEncoder pe = new PayloadEncoder();
                // Combines the network client, the controller, appId and networkConfig with a
                // freshly built PayloadEncoder.
                WalletApiClient rpc = new WalletApiClient(http, rpcC, appId, netCfg, pe);
                return new WalletSigner(rpc);
            }
            case 19: {
                AppComponent g = graph;
                // Same session-service assembly as id 18, but it stops at SessionStore. Lookups
                // use AuthManagerAccessor ids 0 to 8, skipping 6, and the repository parts use
                // MfaServiceFactory2 ids 26 to 28.
                AuthStateManager ias = g.internalAuthStateRepository();
                b0_2 svcs = g.serviceCache;
                AuthHolder s = scope;
                AuthSessionManager ia = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 0));
                AnalyticsIdRepository ids = g.analyticsIdRepository();
                Logger2 store = g.stateStore();
                MfaTokenRepository tr = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 27));
                ApiClient api = g.createSessionConfig();
                AuthSessionManager ia2 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 1));
                Logger2 store2 = g.stateStore();
                OtpService otp1 = new OtpService(api, ia2, store2, 0);
                ApiClient api2 = g.createSessionConfig();
                AuthSessionManager ia3 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 2));
                Logger2 store3 = g.stateStore();
                OtpService otp2 = new OtpService(api2, ia3, store3, 1);
                AccessTokenSource ats = new AccessTokenSource((AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 3)));
                ApiClient api3 = g.createSessionConfig();
                AuthSessionManager ia4 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 4));
                Logger2 store4 = g.stateStore();
                SiweAuthService siwe1 = new SiweAuthService(api3, ia4, store4, 0);
                ApiClient api4 = g.createSessionConfig();
                AuthSessionManager ia5 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 5));
                Logger2 store5 = g.stateStore();
                SiweAuthService siwe2 = new SiweAuthService(api4, ia5, store5, 1);
                Preferences prefs = g.preferences;
                AppDataStore ds = g.dataStore;
                ApiClient api5 = g.createSessionConfig();
                AuthSessionManager ia6 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 7));
                Logger2 store6 = g.stateStore();
                OAuthService oauth = new OAuthService(prefs, ds, api5, ia6, store6);
                ApiClient api6 = g.createSessionConfig();
                AuthSessionManager ia7 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(s, 8));
                HttpConfig cfg = g.httpConfig;
                Logger2 store7 = g.stateStore();
                MfaServiceFactory2 f3 = new MfaServiceFactory2(g, s, 28);
                // tr2 is fetched now through factory id 26, while f3 (id 28) is only wrapped in a
                // Lazy, so the two passkey inputs are obtained differently.
                MfaTokenRepository tr2 = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 26));
                PasskeyAuth pa = new PasskeyAuth(api6, ia7, cfg, store7, new Lazy<>(f3), tr2);
                WalletService ws = g.walletService();
                return new SessionStore(ias, ia, ids, store, tr, otp1, otp2, ats, siwe1, siwe2, oauth, pa, ws);
            }
            case 20: {
                AppComponent g = graph;
                // Repeats id 18's chain, but its session managers use InternalAuthProvider ids 21
                // to 28 and its repository and MFA parts use MfaServiceFactory2 ids 20, 21, 22 and
                // 24.
                NetworkClient http = g.networkClient();
                WalletService ws = g.walletService();
                AuthStateManager ias = g.internalAuthStateRepository();
                b0_2 svcs = g.serviceCache;
                AuthHolder s = scope;
                AuthSessionManager ia = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 21));
                AnalyticsIdRepository ids = g.analyticsIdRepository();
                Logger2 store = g.stateStore();
                MfaTokenRepository tr = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 22));
                ApiClient api = g.createSessionConfig();
                AuthSessionManager ia2 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 22));
                Logger2 store2 = g.stateStore();
                OtpService otp1 = new OtpService(api, ia2, store2, 0);
                ApiClient api2 = g.createSessionConfig();
                AuthSessionManager ia3 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 23));
                Logger2 store3 = g.stateStore();
                OtpService otp2 = new OtpService(api2, ia3, store3, 1);
                AccessTokenSource ats = new AccessTokenSource((AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 24)));
                ApiClient api3 = g.createSessionConfig();
                AuthSessionManager ia4 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 25));
                Logger2 store4 = g.stateStore();
                SiweAuthService siwe1 = new SiweAuthService(api3, ia4, store4, 0);
                ApiClient api4 = g.createSessionConfig();
                AuthSessionManager ia5 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 26));
                Logger2 store5 = g.stateStore();
                SiweAuthService siwe2 = new SiweAuthService(api4, ia5, store5, 1);
                Preferences prefs = g.preferences;
                AppDataStore ds = g.dataStore;
                ApiClient api5 = g.createSessionConfig();
                AuthSessionManager ia6 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 27));
                Logger2 store6 = g.stateStore();
                OAuthService oauth = new OAuthService(prefs, ds, api5, ia6, store6);
                ApiClient api6 = g.createSessionConfig();
                AuthSessionManager ia7 = (AuthSessionManager) svcs.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 28));
                HttpConfig cfg = g.httpConfig;
                Logger2 store7 = g.stateStore();
                MfaServiceFactory2 f4 = new MfaServiceFactory2(g, s, 24);
                MfaTokenRepository tr2 = (MfaTokenRepository) svcs.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 20));
                PasskeyAuth pa = new PasskeyAuth(api6, ia7, cfg, store7, new Lazy<>(f4), tr2);
                WalletService ws2 = g.walletService();
                SessionStore auth = new SessionStore(ias, ia, ids, store, tr, otp1, otp2, ats, siwe1, siwe2, oauth, pa, ws2);
                // Same RealMfaManager key as id 18, but the provider passed is MfaServiceFactory2
                // id 21 rather than ServiceFactory4 id 17.
                MfaManager mfa = (MfaManager) svcs.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory2(g, s, 21));
                Logger2 store8 = g.stateStore();
                RpcController rpcC = new RpcController(ws, auth, mfa, store8);
                String appId = g.appId;
                NetworkConfig netCfg = g.networkConfig;
                PayloadEncoder pe = new PayloadEncoder();
                WalletApiClient rpc = new WalletApiClient(http, rpcC, appId, netCfg, pe);
                Logger2 store9 = g.stateStore();
                // Unlike id 18's WalletSigner, WalletApiImpl also receives a Logger2, taken from
                // one more stateStore() call.
                return new WalletApiImpl(rpc, store9);
            }
            case 21: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                // Fetches under the InternalAuthManager key through InternalAuthManagerAccessor id
                // 20. This provider differs from the InternalAuthProvider id 20 used by case 27.
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(s, 20));
            }
            case 22: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 4));
            }
            case 23: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(s, 11));
            }
            case 24: {
                AppComponent g = graph;
                mfa.Logger2 cfg = g.mfaConfig;
                Logger2 store = g.stateStore();
                AuthHolder s = scope;
                // Backs both Lazy slots with MfaServiceFactory3, ids 10 and 11. Case 17 uses the
                // same class with ids 7 and 8.
                MfaServiceFactory3 f0 = new MfaServiceFactory3(g, s, 10);
                MfaServiceFactory3 f1 = new MfaServiceFactory3(g, s, 11);
                return new MfaManager(cfg, store, new Lazy<>(f0), new Lazy<>(f1));
            }
            case 25: {
                AppComponent g = graph;
                AuthSessionDataStoreHolder store = g.authSessionStore();
                Lazy<ApiClient> api = g.tokenProvider();
                AuthHolder s = scope;
                // The deferred part here is a ServiceProvider with id 16. Case 4 uses the same
                // class with id 18 for its cache lookup.
                return new MfaTokenRepository(store, api, new Lazy<>(new ServiceProvider(g, s, 16)));
            }
            case 26: {
                AppComponent g = graph;
                AuthSessionDataStoreHolder store = g.authSessionStore();
                Lazy<ApiClient> api = g.tokenProvider();
                AuthHolder s = scope;
                // Identical to id 25 except that the deferred factory is MfaServiceFactory3 id 6.
                return new MfaTokenRepository(store, api, new Lazy<>(new MfaServiceFactory3(g, s, 6)));
            }
            case 27: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 20));
            }
            case 28: {
                b0_2 sc = graph.serviceCache;
                AuthHolder s = scope;
                return (AuthSessionManager) sc.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(s, 15));
            }
            // Reached by any id outside 0 to 28, e.g. 29 or -1. It returns the same kind of
            // MfaTokenRepository lookup as id 1, here through MfaServiceFactory2 id 25.
            default: {
                AppComponent g = graph;
                b0_2 sc = g.serviceCache;
                AuthHolder s = scope;
                return (MfaTokenRepository) sc.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(g, s, 25));
            }
        }
    }
}
