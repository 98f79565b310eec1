/*
 * Turns one int, fixed at construction, into one object from the auth and wallet graph each time
 * create() is called, using the AuthComponent for shared parts and the Ref.ObjectRef holder for
 * the current session manager. Cases 0–13 and 26–28 hand a key string and a fresh nested factory
 * to the component's registry and cast whatever comes back. Cases 14–20 wire a full SessionStore
 * graph by hand and return it, or wrap it further into a WalletApiClient, WalletSigner or
 * WalletApiImpl. Cases 21–25 and the default build an MfaTokenRepository or MfaManager directly,
 * giving their dependencies as LazyValue-wrapped factories. Nested factories receive the same
 * component and holder, so an index can chain into another case of this class, as case 1 does into
 * case 21.
 */
package app.di;

import androidx.lifecycle.b0_2;

import apiclient.ApiClient;
import app.auth.flow.AuthFlowService;
import app.auth2.SessionStore;
import app.crypto.hpke.AuthContext;
import app.network.NetworkClient;
import app.network.NetworkSettings;
import app.rpc2.WalletSigner;
import app.wallet.api.PayloadEncoder;
import app.wallet.api.WalletApiClient;
import app.wallet.coroutines.OtpService;
import app.webview.MfaTokenRepository;
import auth.session.AuthSessionManager;
import auth.session.AuthStore;
import auth.session.store.AuthSessionDataStoreHolder;
import auth.siwe.SiweAuthService;
import context.ClientContext;
import credentials.CredentialProvider;
import flowstore.AuthFlowStore;
import info.ClientInfo;
import kotlin.jvm.internal.Ref;
import launcher.AuthFlowLauncher;
import lazy.LazyValue;
import logging.Logger2;
import mfa.MfaConfig;
import mfa.MfaManager;
import passkey.PasskeyAuth;
import provider.Provider2;
import token.AccessTokenSource;
import wallet.WalletApiImpl;

// Builds the MFA, session and wallet dependencies; index selects which one create() returns.
public final class MfaServiceFactory implements Provider2 {
    /**
     * Chooses the branch in create(); it never changes after construction. Values 0 to 28 have
     * their own case, and every other value, including 29, negatives and anything larger, falls to
     * the default branch, which builds an MfaTokenRepository rather than failing.
     */
    public final int index;
    /**
     * Source of the registry, the component getters and plain fields such as appId, mfaConfig and
     * credentialProvider. Each nested factory built in create() receives this same component, so
     * everything they produce draws on one shared set of collaborators.
     */
    public final AuthComponent container;
    /**
     * Holder whose element is read only when create() runs, not when this factory is built, so a
     * session manager stored in it later is still picked up. The same holder is passed on
     * unchanged to every nested factory, keeping the whole chain on one session slot.
     */
    public final Ref.ObjectRef session;

    /**
     * Stores the three arguments with no checks and does no work; nothing is built or looked up
     * until create() is called.
     */
    public MfaServiceFactory(AuthComponent authComponent, Ref.ObjectRef authHolder, int i) {
        this.index = i;
        this.container = authComponent;
        this.session = authHolder;
    }

    /**
     * Each call constructs new instances for the hand-wired and direct cases; this class keeps no
     * cache of its own, so repeated calls return distinct objects unless the registry returns a
     * shared one. The result is typed Object, so callers cast it.
     */
    @Override
    public final Object create() {
        // Both fields are copied into final locals so every case, and every nested factory it
        // creates, works from the same component and holder values for the whole call.
        final AuthComponent authComponent = this.container;
        final Ref.ObjectRef authHolder = this.session;
        switch (this.index) {
            case 0: {
                // Cases 0 to 13 all follow one shape: read the registry, pass it a key naming the
                // repository or manager class together with a new nested factory, then cast the
                // result. Only the key and the nested factory's type and index differ between
                // these cases.
                b0_2 registry = authComponent.registry;
                // The cast happens on whatever registry.i returns; if that object is not an
                // MfaTokenRepository, Java throws ClassCastException here rather than at the
                // caller.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 22));
            }
            case 1: {
                b0_2 registry = authComponent.registry;
                // The nested factory is this class with index 21, so if it is ever run it goes to
                // case 21 below and constructs a fresh MfaTokenRepository from the data store
                // holder and storage.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(authComponent, authHolder, 21));
            }
            case 2: {
                b0_2 registry = authComponent.registry;
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 29));
            }
            case 3: {
                b0_2 registry = authComponent.registry;
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 4));
            }
            case 4: {
                b0_2 registry = authComponent.registry;
                // This case uses the key naming the manager class instead of the repository key,
                // and casts to MfaManager accordingly; keys and casts must stay paired or the cast
                // fails.
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaRequestFactory(authComponent, authHolder, 12));
            }
            case 5: {
                b0_2 registry = authComponent.registry;
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaComponentFactory(authComponent, authHolder, 22));
            }
            case 6: {
                b0_2 registry = authComponent.registry;
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 27));
            }
            case 7: {
                b0_2 registry = authComponent.registry;
                // Chains to case 22 of this class, which builds an MfaTokenRepository whose third
                // dependency comes from a RepositoryFactory with index 24.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(authComponent, authHolder, 22));
            }
            case 8: {
                b0_2 registry = authComponent.registry;
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaRequestFactory(authComponent, authHolder, 0));
            }
            case 9: {
                b0_2 registry = authComponent.registry;
                // Index 29 has no case of its own, so the nested factory lands in the default
                // branch, which constructs an MfaTokenRepository from ManagerFactory index 14.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(authComponent, authHolder, 29));
            }
            case 10: {
                b0_2 registry = authComponent.registry;
                // Chains to case 25 of this class, which constructs an MfaManager from mfaConfig,
                // the logger and two lazies built on ManagerFactory indices 0 and 1.
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory(authComponent, authHolder, 25));
            }
            case 11: {
                b0_2 registry = authComponent.registry;
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 21));
            }
            case 12: {
                b0_2 registry = authComponent.registry;
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 23));
            }
            case 13: {
                b0_2 registry = authComponent.registry;
                // Chains to case 23 of this class, which constructs an MfaManager whose two lazies
                // come from RepositoryFactory indices 28 and 29.
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory(authComponent, authHolder, 23));
            }
            case 14: {
                // Builds in a fixed order: the parts of a SessionStore first, then the
                // SessionStore itself, then an MfaManager and AuthContext on top of it, and last
                // the WalletApiClient that is returned. Each later object needs the earlier ones
                // as constructor arguments, so the order cannot be inverted.
                NetworkClient networkClient = authComponent.networkClient();
                b0_2 registry = authComponent.registry;
                ClientContext clientContext = authComponent.clientContext();
                AuthStore authStore = authComponent.authStore();
                // The session manager is taken straight from the holder at this moment; the cast
                // accepts null, so if the holder has not been filled yet, null is what each
                // consumer below receives.
                AuthSessionManager authSessionManager = (AuthSessionManager) authHolder.element;
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                // This lookup uses the key ending in storage.MfaTokenRepository, not the one
                // ending in RealMfaTokenRepository used by cases 0 to 13; the strings are passed
                // as written, so changing either one changes what is requested from the registry.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 17));
                ApiClient apiClient = authComponent.apiClient();
                // The holder is read again for each consumer instead of reusing the value from
                // above, so all eight reads in this case see whatever element holds as each line
                // runs.
                AuthSessionManager authSessionManager2 = (AuthSessionManager) authHolder.element;
                Logger2 logger2 = authComponent.logger();
                // Two OtpService instances are built with identical collaborators and differ only
                // in the last argument, 0 here and 1 below; SessionStore takes them positionally,
                // so swapping them swaps which instance fills which slot.
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) authHolder.element;
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) authHolder.element;
                // The token source is built over the same session manager held in the holder, so
                // it works off whichever manager element contained at this point.
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) authHolder.element;
                Logger2 logger4 = authComponent.logger();
                // Same pairing as the OTP services: two SiweAuthService instances that differ only
                // in the final 0 or 1, passed in that order to SessionStore.
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) authHolder.element;
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) authHolder.element;
                Logger2 logger6 = authComponent.logger();
                // Launcher and flow store are read from component fields directly, while the API
                // client and logger come from getters; all five are fixed at construction of the
                // AuthFlowService.
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) authHolder.element;
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                MfaComponentFactory lazyFactory = new MfaComponentFactory(authComponent, authHolder, 18);
                // The MfaComponentFactory with index 18 is handed to a LazyValue instead of being
                // run here, so create() itself never calls that factory; PasskeyAuth receives the
                // wrapper.
                LazyValue lazyValue = new LazyValue(lazyFactory);
                // A second repository lookup with the same key but a different nested factory,
                // index 19 instead of 17; whether it yields the same object as the first lookup is
                // decided by registry.i, not by this class.
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 19));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext2 = authComponent.clientContext();
                // Thirteen positional arguments: the store, session manager, client info, logger,
                // first repository, both OTP services, token source, both SIWE services, flow
                // service, passkey auth and a client context. Their order has to match the
                // SessionStore constructor exactly, since several share a type.
                SessionStore sessionStore = new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext2);
                // The manager is requested only after the SessionStore exists, using the manager
                // key and an MfaComponentFactory with index 20.
                MfaManager mfaManager = (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaComponentFactory(authComponent, authHolder, 20));
                Logger2 logger8 = authComponent.logger();
                // Uses the client context fetched at the top of this case, while SessionStore got
                // one from a separate getter call just above; the two are the same object only if
                // clientContext() returns the same value on both calls.
                AuthContext authContext = new AuthContext(clientContext, sessionStore, mfaManager, logger8);
                String appId = authComponent.appId;
                NetworkSettings networkSettings = authComponent.networkSettings;
                // A new PayloadEncoder is made for every WalletApiClient built here; none is
                // shared between calls.
                PayloadEncoder payloadEncoder = new PayloadEncoder();
                return new WalletApiClient(networkClient, authContext, appId, networkSettings, payloadEncoder);
            }
            case 15: {
                // Builds the same SessionStore graph as case 14 but stops there and returns it;
                // only the nested factories differ, MfaRequestFactory indices 7, 8 and 9 instead
                // of the MfaComponentFactory ones.
                AuthStore authStore = authComponent.authStore();
                b0_2 registry = authComponent.registry;
                AuthSessionManager authSessionManager = (AuthSessionManager) authHolder.element;
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 7));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) authHolder.element;
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) authHolder.element;
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) authHolder.element;
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) authHolder.element;
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) authHolder.element;
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) authHolder.element;
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) authHolder.element;
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                // As in case 14, this factory is wrapped in a LazyValue and not run by create()
                // itself.
                MfaRequestFactory requestFactory = new MfaRequestFactory(authComponent, authHolder, 8);
                LazyValue lazyValue = new LazyValue(requestFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 9));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext = authComponent.clientContext();
                // Returns the SessionStore with no AuthContext or wallet client built on top of
                // it.
                return new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext);
            }
            case 16: {
                // Same build as case 14, ending in a WalletApiClient, but every nested factory is
                // an MfaRequestFactory: index 1 for the first repository, 2 for the lazy, 3 for
                // the second repository and 6 for the manager.
                NetworkClient networkClient = authComponent.networkClient();
                b0_2 registry = authComponent.registry;
                ClientContext clientContext = authComponent.clientContext();
                AuthStore authStore = authComponent.authStore();
                AuthSessionManager authSessionManager = (AuthSessionManager) authHolder.element;
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 1));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) authHolder.element;
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) authHolder.element;
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) authHolder.element;
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) authHolder.element;
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) authHolder.element;
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) authHolder.element;
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) authHolder.element;
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                MfaRequestFactory requestFactory = new MfaRequestFactory(authComponent, authHolder, 2);
                LazyValue lazyValue = new LazyValue(requestFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 3));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext2 = authComponent.clientContext();
                SessionStore sessionStore = new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext2);
                // The manager lookup here uses MfaRequestFactory index 6, so a different fallback
                // factory is supplied than in case 14, under the same key.
                MfaManager mfaManager = (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaRequestFactory(authComponent, authHolder, 6));
                Logger2 logger8 = authComponent.logger();
                AuthContext authContext = new AuthContext(clientContext, sessionStore, mfaManager, logger8);
                String appId = authComponent.appId;
                NetworkSettings networkSettings = authComponent.networkSettings;
                PayloadEncoder payloadEncoder = new PayloadEncoder();
                return new WalletApiClient(networkClient, authContext, appId, networkSettings, payloadEncoder);
            }
            case 17: {
                // Same SessionStore-only build as case 15, with MfaComponentFactory indices 11, 12
                // and 13 as the nested factories.
                AuthStore authStore = authComponent.authStore();
                b0_2 registry = authComponent.registry;
                AuthSessionManager authSessionManager = (AuthSessionManager) authHolder.element;
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 11));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) authHolder.element;
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) authHolder.element;
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) authHolder.element;
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) authHolder.element;
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) authHolder.element;
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) authHolder.element;
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) authHolder.element;
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                MfaComponentFactory lazyFactory = new MfaComponentFactory(authComponent, authHolder, 12);
                LazyValue lazyValue = new LazyValue(lazyFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 13));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext = authComponent.clientContext();
                return new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext);
            }
            case 18: {
                // Differs from case 14 in where each session manager comes from: instead of
                // reading the holder, every one of the eight is requested from the registry under
                // the InternalAuthManager key, each with its own InternalAuthFactory, indices 17
                // through 24 in order of use.
                NetworkClient networkClient = authComponent.networkClient();
                ClientContext clientContext = authComponent.clientContext();
                AuthStore authStore = authComponent.authStore();
                b0_2 registry = authComponent.registry;
                // InternalAuthFactory is given only the holder, not the component, so whatever it
                // supplies can rely on the session slot but not on the component's getters.
                AuthSessionManager authSessionManager = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 17));
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 7));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 18));
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 19));
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 20));
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 21));
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 22));
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 23));
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 24));
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                // The passkey lazy here wraps MfaComponentFactory index 9, and the second
                // repository lookup uses index 5, so the indices are not consecutive with the
                // first repository's index 7.
                MfaComponentFactory lazyFactory = new MfaComponentFactory(authComponent, authHolder, 9);
                LazyValue lazyValue = new LazyValue(lazyFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 5));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext2 = authComponent.clientContext();
                SessionStore sessionStore = new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext2);
                // The manager lookup supplies MfaComponentFactory index 6 under the same manager
                // key used throughout.
                MfaManager mfaManager = (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaComponentFactory(authComponent, authHolder, 6));
                Logger2 logger8 = authComponent.logger();
                AuthContext authContext = new AuthContext(clientContext, sessionStore, mfaManager, logger8);
                String appId = authComponent.appId;
                NetworkSettings networkSettings = authComponent.networkSettings;
                PayloadEncoder payloadEncoder = new PayloadEncoder();
                // The wallet client is built exactly as in case 14 but kept in a local instead of
                // being returned.
                WalletApiClient walletApiClient = new WalletApiClient(networkClient, authContext, appId, networkSettings, payloadEncoder);
                // The only case that returns a WalletSigner; it wraps the freshly built client, so
                // each call produces a new signer over a new client.
                return new WalletSigner(walletApiClient);
            }
            case 19: {
                // SessionStore-only build like case 17, but with registry-supplied session
                // managers: the first three use InternalAuthFactory indices 27, 28 and 29, then
                // the remaining five switch to InternalAuthLookupFactory indices 0 through 4.
                AuthStore authStore = authComponent.authStore();
                b0_2 registry = authComponent.registry;
                AuthSessionManager authSessionManager = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 27));
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 24));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 28));
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 29));
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                // From here the nested factory type changes to InternalAuthLookupFactory while the
                // key stays the same, so only the fallback passed to registry.i differs.
                AuthSessionManager authSessionManager4 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthLookupFactory(authHolder, 0));
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthLookupFactory(authHolder, 1));
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthLookupFactory(authHolder, 2));
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthLookupFactory(authHolder, 3));
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthLookupFactory(authHolder, 4));
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                MfaComponentFactory lazyFactory = new MfaComponentFactory(authComponent, authHolder, 26);
                LazyValue lazyValue = new LazyValue(lazyFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaComponentFactory(authComponent, authHolder, 23));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext = authComponent.clientContext();
                // Returns the SessionStore directly, as cases 15 and 17 do.
                return new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext);
            }
            case 20: {
                // Full build like case 18, using InternalAuthFactory indices 9 through 16 for the
                // eight session managers and MfaRequestFactory indices 19, 21, 17 and 18 for the
                // first repository, the passkey lazy, the second repository and the manager.
                NetworkClient networkClient = authComponent.networkClient();
                ClientContext clientContext = authComponent.clientContext();
                AuthStore authStore = authComponent.authStore();
                b0_2 registry = authComponent.registry;
                AuthSessionManager authSessionManager = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 9));
                ClientInfo clientInfo = authComponent.clientInfo();
                Logger2 logger = authComponent.logger();
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 19));
                ApiClient apiClient = authComponent.apiClient();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 10));
                Logger2 logger2 = authComponent.logger();
                OtpService otpService = new OtpService(apiClient, authSessionManager2, logger2, 0);
                ApiClient apiClient2 = authComponent.apiClient();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 11));
                Logger2 logger3 = authComponent.logger();
                OtpService otpService2 = new OtpService(apiClient2, authSessionManager3, logger3, 1);
                Object tokenSourceCompanion = AccessTokenSource.Companion;
                AuthSessionManager authSessionManager4 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 12));
                AccessTokenSource accessTokenSource = new AccessTokenSource(authSessionManager4);
                ApiClient apiClient3 = authComponent.apiClient();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 13));
                Logger2 logger4 = authComponent.logger();
                SiweAuthService siweAuthService = new SiweAuthService(apiClient3, authSessionManager5, logger4, 0);
                ApiClient apiClient4 = authComponent.apiClient();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 14));
                Logger2 logger5 = authComponent.logger();
                SiweAuthService siweAuthService2 = new SiweAuthService(apiClient4, authSessionManager6, logger5, 1);
                AuthFlowLauncher authFlowLauncher = authComponent.authFlowLauncher;
                AuthFlowStore authFlowStore = authComponent.authFlowStore;
                ApiClient apiClient5 = authComponent.apiClient();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 15));
                Logger2 logger6 = authComponent.logger();
                AuthFlowService authFlowService = new AuthFlowService(authFlowLauncher, authFlowStore, apiClient5, authSessionManager7, logger6);
                ApiClient apiClient6 = authComponent.apiClient();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) registry.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthFactory(authHolder, 16));
                CredentialProvider credentialProvider = authComponent.credentialProvider;
                Logger2 logger7 = authComponent.logger();
                MfaRequestFactory requestFactory = new MfaRequestFactory(authComponent, authHolder, 21);
                LazyValue lazyValue = new LazyValue(requestFactory);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaRequestFactory(authComponent, authHolder, 17));
                PasskeyAuth passkeyAuth = new PasskeyAuth(apiClient6, authSessionManager8, credentialProvider, logger7, lazyValue, mfaTokenRepository2);
                ClientContext clientContext2 = authComponent.clientContext();
                SessionStore sessionStore = new SessionStore(authStore, authSessionManager, clientInfo, logger, mfaTokenRepository, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlowService, passkeyAuth, clientContext2);
                MfaManager mfaManager = (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new MfaRequestFactory(authComponent, authHolder, 18));
                Logger2 logger8 = authComponent.logger();
                AuthContext authContext = new AuthContext(clientContext, sessionStore, mfaManager, logger8);
                String appId = authComponent.appId;
                NetworkSettings networkSettings = authComponent.networkSettings;
                PayloadEncoder payloadEncoder = new PayloadEncoder();
                // The wallet client is again kept local so it can be wrapped before returning.
                WalletApiClient walletApiClient = new WalletApiClient(networkClient, authContext, appId, networkSettings, payloadEncoder);
                Logger2 logger9 = authComponent.logger();
                // Wraps the client together with one more logger obtained from the component; this
                // is the only case returning a WalletApiImpl.
                return new WalletApiImpl(walletApiClient, logger9);
            }
            case 21: {
                // Builds the repository directly instead of asking the registry, which is why
                // cases 1 and 7 route here. The storage dependency is already a LazyValue from the
                // component, and the third dependency is a LazyValue over an
                // MfaManagerLookupFactory with index 0.
                AuthSessionDataStoreHolder dataStoreHolder = authComponent.dataStoreHolder();
                LazyValue storage = authComponent.storage();
                MfaManagerLookupFactory mfaManagerLookupFactory = new MfaManagerLookupFactory(authComponent, authHolder, 0);
                LazyValue lazyValue = new LazyValue(mfaManagerLookupFactory);
                // Argument order is data store holder, storage, then the lazy; the same order is
                // used by every direct repository case in this switch.
                return new MfaTokenRepository(dataStoreHolder, storage, lazyValue);
            }
            case 22: {
                // Same construction as case 21, with the third dependency built from
                // RepositoryFactory index 24 instead.
                AuthSessionDataStoreHolder dataStoreHolder = authComponent.dataStoreHolder();
                LazyValue storage = authComponent.storage();
                RepositoryFactory repositoryFactory = new RepositoryFactory(authComponent, authHolder, 24);
                LazyValue lazyValue = new LazyValue(repositoryFactory);
                return new MfaTokenRepository(dataStoreHolder, storage, lazyValue);
            }
            case 23: {
                // Builds the manager directly from the component's mfaConfig field and its logger,
                // with two LazyValue dependencies over RepositoryFactory indices 28 and 29.
                MfaConfig mfaConfig = authComponent.mfaConfig;
                Logger2 logger = authComponent.logger();
                RepositoryFactory repositoryFactory = new RepositoryFactory(authComponent, authHolder, 28);
                LazyValue lazyValue = new LazyValue(repositoryFactory);
                RepositoryFactory repositoryFactory2 = new RepositoryFactory(authComponent, authHolder, 29);
                LazyValue lazyValue2 = new LazyValue(repositoryFactory2);
                // The two lazies are positional and of one type, so their order decides which
                // factory fills which constructor slot.
                return new MfaManager(mfaConfig, logger, lazyValue, lazyValue2);
            }
            case 24: {
                // Same repository construction as cases 21 and 22, this time with ManagerFactory
                // index 16 behind the lazy.
                AuthSessionDataStoreHolder dataStoreHolder = authComponent.dataStoreHolder();
                LazyValue storage = authComponent.storage();
                ManagerFactory managerFactory = new ManagerFactory(authComponent, authHolder, 16);
                LazyValue lazyValue = new LazyValue(managerFactory);
                return new MfaTokenRepository(dataStoreHolder, storage, lazyValue);
            }
            case 25: {
                // Same manager construction as case 23, but both lazies are built on
                // ManagerFactory, indices 0 and 1 in that order.
                MfaConfig mfaConfig = authComponent.mfaConfig;
                Logger2 logger = authComponent.logger();
                ManagerFactory managerFactory = new ManagerFactory(authComponent, authHolder, 0);
                LazyValue lazyValue = new LazyValue(managerFactory);
                ManagerFactory managerFactory2 = new ManagerFactory(authComponent, authHolder, 1);
                LazyValue lazyValue2 = new LazyValue(managerFactory2);
                return new MfaManager(mfaConfig, logger, lazyValue, lazyValue2);
            }
            case 26: {
                b0_2 registry = authComponent.registry;
                // Returns to the registry pattern of cases 0 to 13, with the repository key and a
                // RepositoryFactory at index 27 as the fallback.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new RepositoryFactory(authComponent, authHolder, 27));
            }
            case 27: {
                b0_2 registry = authComponent.registry;
                // Manager key paired with RepositoryFactory index 0; the cast to MfaManager must
                // match that key.
                return (MfaManager) registry.i("io.lanvira.auth.mfa.RealMfaManager", new RepositoryFactory(authComponent, authHolder, 0));
            }
            case 28: {
                b0_2 registry = authComponent.registry;
                // Repository key with RepositoryFactory index 14 as the fallback.
                return (MfaTokenRepository) registry.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new RepositoryFactory(authComponent, authHolder, 14));
            }
            default: {
                // Reached for index 29, which case 9 uses, and for every index not listed above;
                // it builds a repository like case 24, using ManagerFactory index 14 behind the
                // lazy.
                AuthSessionDataStoreHolder dataStoreHolder = authComponent.dataStoreHolder();
                LazyValue storage = authComponent.storage();
                ManagerFactory managerFactory = new ManagerFactory(authComponent, authHolder, 14);
                LazyValue lazyValue = new LazyValue(managerFactory);
                return new MfaTokenRepository(dataStoreHolder, storage, lazyValue);
            }
        }
    }
}
