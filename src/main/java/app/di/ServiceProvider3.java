/*
 * Supplies objects for the auth, MFA and wallet layers on demand. get() switches on an index fixed
 * at construction and either builds a fresh object from the shared AppComponent or fetches one
 * through component.serviceCache.i, passing a string key and a factory object. Every factory or
 * accessor it creates gets the same AuthHolder plus its own integer, so one provider class can
 * serve many bindings. Two large branches assemble a full session chain: OTP, SIWE, access-token,
 * auth-flow and passkey helpers feed a SessionStore, then an HpkeClient and a WalletApiClient. The
 * remaining branches return a single repository or manager.
 */
package app.di;

import analytics.AnalyticsIdRepository;
import api.ApiClient;
import app.auth.flow.AuthFlow;
import app.auth2.SessionStore;
import app.crypto.hpke.HpkeClient;
import app.network.NetworkClient;
import app.rpc2.WalletSigner;
import app.wallet.api.PayloadEncoder;
import app.wallet.api.WalletApiClient;
import app.wallet.coroutines.OtpService;
import app.webview.MfaTokenRepository;
import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;
import auth.siwe.SiweAuthService;
import datastore.DataStore;
import holder.AuthHolder;
import http.HttpConfig;
import logging.Logger2;
import mfa.MfaConfig;
import mfa.MfaManager;
import passkey.PasskeyAuth;
import prefs.Preferences;
import provider.Provider2;
import time.TimeSource;
import token.AccessTokenSource;
import util.Lazy;
import wallet.WalletApiImpl;

/**
 * Implements Provider2, so callers get a value through the no-argument get(). All fields are final
 * and set once, so repeated get() calls on one instance always take the same branch.
 */
public final class ServiceProvider3 implements Provider2 {
    /**
     * Selects the branch in get(). Values 0 through 28 each have their own case; any other int,
     * negative ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Source of the configuration fields, accessor methods and serviceCache used by every branch.
     * It is also passed unchanged to each factory object this class creates that takes an
     * AppComponent.
     */
    public final AppComponent component;
    /**
     * Handed to every factory and accessor created in get(), alongside that object's own integer
     * selector.
     */
    public final AuthHolder scope;

    /**
     * Only stores its arguments; nothing is built until get() runs, so an unexpected index shows
     * up only then, as the default branch.
     */
    public ServiceProvider3(AppComponent appComponent, AuthHolder authHolder, int i) {
        this.index = i;
        this.component = appComponent;
        this.scope = authHolder;
    }

    /* Builds or looks up the dependency selected by index. */
    @Override
    public final Object get() {
        // Each branch either constructs objects with new, so every get() call returns a distinct
        // top-level instance, or returns whatever serviceCache.i yields for its key. The cast on
        // that result throws ClassCastException if the key holds an object of another type.
        switch (this.index) {
            case 0:
                AppComponent appComponent = this.component;
                // MfaManager takes the config, the stateStore() value and two Lazy-wrapped factory
                // objects. Cases 0 and 3 differ only in which factory classes and integers fill
                // those last two slots.
                MfaConfig mfaConfig = appComponent.mfaConfig;
                return new MfaManager(mfaConfig, appComponent.stateStore(), new Lazy(new MfaServiceFactory2(appComponent, this.scope, 29)), new Lazy(new ServiceFactory4(appComponent, this.scope, 0)));
            case 1:
                AppComponent appComponent2 = this.component;
                // MfaTokenRepository is built from the auth session store, the token provider and
                // a Lazy-wrapped factory object. Cases 1, 7, 10, 12, 13, 14, 20, 23 and 27 repeat
                // this shape, changing only the factory class or its integer.
                return new MfaTokenRepository(appComponent2.authSessionStore(), appComponent2.tokenProvider(), new Lazy(new AuthServiceFactory(appComponent2, this.scope, 18)));
            case 2:
                // Looks up the auth manager by string key. Cases 2, 4, 8, 15, 16, 21, 24, 25 and
                // 28 all use this same key and differ only in the accessor class and its integer.
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 9));
            case 3:
                AppComponent appComponent3 = this.component;
                // Same constructor as case 0, but both Lazy slots hold MfaServiceFactory2
                // (integers 15 and 16) instead of one MfaServiceFactory2 and one ServiceFactory4.
                return new MfaManager(appComponent3.mfaConfig, appComponent3.stateStore(), new Lazy(new MfaServiceFactory2(appComponent3, this.scope, 15)), new Lazy(new MfaServiceFactory2(appComponent3, this.scope, 16)));
            case 4:
                // Same key as case 2, with an InternalAuthProvider accessor carrying integer 18 in
                // place of AuthManagerAccessor 9.
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(this.scope, 18));
            case 5:
                AppComponent appComponent4 = this.component;
                // Uses a different repository key from cases 6, 9, 22, 26 and the default, and
                // passes a ServiceProvider built from the component and scope as the factory
                // object.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) appComponent4.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(appComponent4, this.scope, 24));
                // getClass() dereferences the result, so a null from the lookup throws
                // NullPointerException here instead of reaching the caller. The returned Class
                // value is discarded.
                mfaTokenRepository.getClass();
                return mfaTokenRepository;
            case 6:
                AppComponent appComponent5 = this.component;
                // Same cache-call shape as case 5 but with the other repository key, and the
                // result is returned without being dereferenced first.
                return (MfaTokenRepository) appComponent5.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent5, this.scope, 6));
            case 7:
                AppComponent appComponent6 = this.component;
                return new MfaTokenRepository(appComponent6.authSessionStore(), appComponent6.tokenProvider(), new Lazy(new ServiceFactory4(appComponent6, this.scope, 14)));
            case 8:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 24));
            case 9:
                AppComponent appComponent7 = this.component;
                // Identical to case 6 except for the integer given to ServiceFactory4: 13 instead
                // of 6.
                return (MfaTokenRepository) appComponent7.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent7, this.scope, 13));
            case 10:
                AppComponent appComponent8 = this.component;
                return new MfaTokenRepository(appComponent8.authSessionStore(), appComponent8.tokenProvider(), new Lazy(new MfaServiceFactory3(appComponent8, this.scope, 17)));
            case 11:
                AppComponent appComponent9 = this.component;
                // Mirrors case 5 with the same key, but the factory object is MfaServiceFactory3
                // with integer 5. getClass() again turns a null result into a
                // NullPointerException.
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) appComponent9.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(appComponent9, this.scope, 5));
                mfaTokenRepository2.getClass();
                return mfaTokenRepository2;
            case 12:
                AppComponent appComponent10 = this.component;
                return new MfaTokenRepository(appComponent10.authSessionStore(), appComponent10.tokenProvider(), new Lazy(new AuthServiceFactory(appComponent10, this.scope, 23)));
            case 13:
                AppComponent appComponent11 = this.component;
                return new MfaTokenRepository(appComponent11.authSessionStore(), appComponent11.tokenProvider(), new Lazy(new MfaServiceFactory3(appComponent11, this.scope, 13)));
            case 14:
                AppComponent appComponent12 = this.component;
                return new MfaTokenRepository(appComponent12.authSessionStore(), appComponent12.tokenProvider(), new Lazy(new ServiceFactory4(appComponent12, this.scope, 25)));
            case 15:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 23));
            case 16:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(this.scope, 12));
            case 17:
                AppComponent appComponent13 = this.component;
                // Builds the whole chain inline. The SessionStore inputs come first, then the
                // SessionStore itself, then an HpkeClient over it, then a WalletApiClient wrapped
                // in WalletSigner. Each constructor needs locals created earlier, which fixes this
                // order.
                NetworkClient networkClient = appComponent13.networkClient();
                // walletService() returns a TimeSource here. It is called twice in this branch:
                // this result goes to HpkeClient, and a second call just before SessionStore
                // supplies that constructor.
                TimeSource timeSource = appComponent13.walletService();
                AuthStateManager internalAuthStateRepository = appComponent13.internalAuthStateRepository();
                // Every auth-manager lookup in this branch passes an InternalAuthManagerAccessor
                // with a new integer, 12 through 19 in order. Each dependent therefore gets its
                // own accessor object even though the key is the same.
                AuthSessionManager authSessionManager = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 12));
                AnalyticsIdRepository analyticsIdRepository = appComponent13.analyticsIdRepository();
                Logger2 stateStore = appComponent13.stateStore();
                // This repository becomes SessionStore's fifth argument. PasskeyAuth gets a
                // separate lookup of the same key with a different ServiceFactory4 integer: 26
                // instead of 29.
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) appComponent13.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent13, this.scope, 29));
                ApiClient createSessionConfig = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager2 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 13));
                Logger2 stateStore2 = appComponent13.stateStore();
                // OtpService and SiweAuthService are each built twice from the same kinds of
                // inputs, differing only in the final int, 0 then 1. SessionStore receives them in
                // that order, so swapping the two locals would swap the roles they fill there.
                OtpService otpService = new OtpService(createSessionConfig, authSessionManager2, stateStore2, 0);
                ApiClient createSessionConfig2 = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager3 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 14));
                Logger2 stateStore3 = appComponent13.stateStore();
                OtpService otpService2 = new OtpService(createSessionConfig2, authSessionManager3, stateStore3, 1);
                // AccessTokenSource takes nothing but an auth manager from the shared key.
                AccessTokenSource accessTokenSource = new AccessTokenSource((AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 15)));
                ApiClient createSessionConfig3 = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager4 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 16));
                Logger2 stateStore4 = appComponent13.stateStore();
                SiweAuthService siweAuthService = new SiweAuthService(createSessionConfig3, authSessionManager4, stateStore4, 0);
                ApiClient createSessionConfig4 = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager5 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 17));
                Logger2 stateStore5 = appComponent13.stateStore();
                SiweAuthService siweAuthService2 = new SiweAuthService(createSessionConfig4, authSessionManager5, stateStore5, 1);
                Preferences preferences = appComponent13.preferences;
                DataStore dataStore = appComponent13.dataStore;
                ApiClient createSessionConfig5 = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager6 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 18));
                Logger2 stateStore6 = appComponent13.stateStore();
                // AuthFlow also takes preferences and dataStore, which are read straight from
                // component fields rather than through accessor methods.
                AuthFlow authFlow = new AuthFlow(preferences, dataStore, createSessionConfig5, authSessionManager6, stateStore6);
                ApiClient createSessionConfig6 = appComponent13.createSessionConfig();
                AuthSessionManager authSessionManager7 = (AuthSessionManager) appComponent13.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 19));
                HttpConfig httpConfig = appComponent13.httpConfig;
                Logger2 stateStore7 = appComponent13.stateStore();
                // PasskeyAuth's last two arguments are a Lazy-wrapped MfaServiceFactory3 with
                // integer 0 and a repository looked up now with ServiceFactory4 26.
                PasskeyAuth passkeyAuth = new PasskeyAuth(createSessionConfig6, authSessionManager7, httpConfig, stateStore7, new Lazy(new MfaServiceFactory3(appComponent13, this.scope, 0)), (MfaTokenRepository) appComponent13.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent13, this.scope, 26)));
                TimeSource timeSource2 = appComponent13.walletService();
                // SessionStore's thirteen arguments are positional, in this order: state
                // repository, auth manager, analytics ids, stateStore value, MFA token repository,
                // the two OtpService, AccessTokenSource, the two SiweAuthService, AuthFlow,
                // PasskeyAuth and TimeSource.
                SessionStore sessionStore = new SessionStore(internalAuthStateRepository, authSessionManager, analyticsIdRepository, stateStore, mfaTokenRepository3, otpService, otpService2, accessTokenSource, siweAuthService, siweAuthService2, authFlow, passkeyAuth, timeSource2);
                // Fetched by a third key with ServiceFactory4 28. getClass() throws
                // NullPointerException on a null result before HpkeClient ever receives it.
                MfaManager mfaManager = (MfaManager) appComponent13.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ServiceFactory4(appComponent13, this.scope, 28));
                mfaManager.getClass();
                // HpkeClient takes the TimeSource fetched at the top of the branch, not the one
                // passed to SessionStore. It also takes the new SessionStore, the MfaManager and a
                // fresh stateStore() value.
                HpkeClient hpkeClient = new HpkeClient(timeSource, sessionStore, mfaManager, appComponent13.stateStore());
                // WalletApiClient combines the network client, the HpkeClient, appId,
                // networkConfig and a new PayloadEncoder. Case 19 builds the same client but wraps
                // it in WalletApiImpl instead.
                return new WalletSigner(new WalletApiClient(networkClient, hpkeClient, appComponent13.appId, appComponent13.networkConfig, new PayloadEncoder()));
            case 18:
                AppComponent appComponent14 = this.component;
                // Builds the same SessionStore as case 17 and returns it directly, with no
                // HpkeClient or wallet layer. Auth-manager accessors here are
                // InternalAuthManagerAccessor 2 through 9. Both repository lookups use
                // ServiceFactory4: 22 for SessionStore and 21 for PasskeyAuth.
                AuthStateManager internalAuthStateRepository2 = appComponent14.internalAuthStateRepository();
                AuthSessionManager authSessionManager8 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 2));
                AnalyticsIdRepository analyticsIdRepository2 = appComponent14.analyticsIdRepository();
                Logger2 stateStore8 = appComponent14.stateStore();
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) appComponent14.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent14, this.scope, 22));
                ApiClient createSessionConfig7 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager9 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 3));
                Logger2 stateStore9 = appComponent14.stateStore();
                OtpService otpService3 = new OtpService(createSessionConfig7, authSessionManager9, stateStore9, 0);
                ApiClient createSessionConfig8 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager10 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 4));
                Logger2 stateStore10 = appComponent14.stateStore();
                OtpService otpService4 = new OtpService(createSessionConfig8, authSessionManager10, stateStore10, 1);
                AccessTokenSource accessTokenSource2 = new AccessTokenSource((AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 5)));
                ApiClient createSessionConfig9 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager11 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 6));
                Logger2 stateStore11 = appComponent14.stateStore();
                SiweAuthService siweAuthService3 = new SiweAuthService(createSessionConfig9, authSessionManager11, stateStore11, 0);
                ApiClient createSessionConfig10 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager12 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 7));
                Logger2 stateStore12 = appComponent14.stateStore();
                SiweAuthService siweAuthService4 = new SiweAuthService(createSessionConfig10, authSessionManager12, stateStore12, 1);
                Preferences preferences2 = appComponent14.preferences;
                DataStore dataStore2 = appComponent14.dataStore;
                ApiClient createSessionConfig11 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager13 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 8));
                Logger2 stateStore13 = appComponent14.stateStore();
                AuthFlow authFlow2 = new AuthFlow(preferences2, dataStore2, createSessionConfig11, authSessionManager13, stateStore13);
                ApiClient createSessionConfig12 = appComponent14.createSessionConfig();
                AuthSessionManager authSessionManager14 = (AuthSessionManager) appComponent14.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 9));
                HttpConfig httpConfig2 = appComponent14.httpConfig;
                Logger2 stateStore14 = appComponent14.stateStore();
                // Unlike case 17, the Lazy slot here holds ServiceFactory4 with integer 24 rather
                // than MfaServiceFactory3 0.
                PasskeyAuth passkeyAuth2 = new PasskeyAuth(createSessionConfig12, authSessionManager14, httpConfig2, stateStore14, new Lazy(new ServiceFactory4(appComponent14, this.scope, 24)), (MfaTokenRepository) appComponent14.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent14, this.scope, 21)));
                // walletService() is called inline as the last argument; it is the only TimeSource
                // this branch fetches, since no HpkeClient is built.
                return new SessionStore(internalAuthStateRepository2, authSessionManager8, analyticsIdRepository2, stateStore8, mfaTokenRepository4, otpService3, otpService4, accessTokenSource2, siweAuthService3, siweAuthService4, authFlow2, passkeyAuth2, appComponent14.walletService());
            case 19:
                AppComponent appComponent15 = this.component;
                // Same construction as case 17, but auth-manager lookups use AuthManagerAccessor
                // with integers 12, 13, 15, 16, 17, 18, 19 and 20 (14 is skipped). The final
                // client is wrapped in WalletApiImpl.
                NetworkClient networkClient2 = appComponent15.networkClient();
                TimeSource timeSource3 = appComponent15.walletService();
                AuthStateManager internalAuthStateRepository3 = appComponent15.internalAuthStateRepository();
                AuthSessionManager authSessionManager15 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 12));
                AnalyticsIdRepository analyticsIdRepository3 = appComponent15.analyticsIdRepository();
                Logger2 stateStore15 = appComponent15.stateStore();
                // Repository lookups in this branch use ServiceFactory4 integers 11 here and 9 for
                // PasskeyAuth. PasskeyAuth's Lazy slot holds ServiceFactory4 with 12.
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) appComponent15.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent15, this.scope, 11));
                ApiClient createSessionConfig13 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager16 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 13));
                Logger2 stateStore16 = appComponent15.stateStore();
                OtpService otpService5 = new OtpService(createSessionConfig13, authSessionManager16, stateStore16, 0);
                ApiClient createSessionConfig14 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager17 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 15));
                Logger2 stateStore17 = appComponent15.stateStore();
                OtpService otpService6 = new OtpService(createSessionConfig14, authSessionManager17, stateStore17, 1);
                AccessTokenSource accessTokenSource3 = new AccessTokenSource((AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 16)));
                ApiClient createSessionConfig15 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager18 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 17));
                Logger2 stateStore18 = appComponent15.stateStore();
                SiweAuthService siweAuthService5 = new SiweAuthService(createSessionConfig15, authSessionManager18, stateStore18, 0);
                ApiClient createSessionConfig16 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager19 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 18));
                Logger2 stateStore19 = appComponent15.stateStore();
                SiweAuthService siweAuthService6 = new SiweAuthService(createSessionConfig16, authSessionManager19, stateStore19, 1);
                Preferences preferences3 = appComponent15.preferences;
                DataStore dataStore3 = appComponent15.dataStore;
                ApiClient createSessionConfig17 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager20 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 19));
                Logger2 stateStore20 = appComponent15.stateStore();
                AuthFlow authFlow3 = new AuthFlow(preferences3, dataStore3, createSessionConfig17, authSessionManager20, stateStore20);
                ApiClient createSessionConfig18 = appComponent15.createSessionConfig();
                AuthSessionManager authSessionManager21 = (AuthSessionManager) appComponent15.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 20));
                HttpConfig httpConfig3 = appComponent15.httpConfig;
                Logger2 stateStore21 = appComponent15.stateStore();
                PasskeyAuth passkeyAuth3 = new PasskeyAuth(createSessionConfig18, authSessionManager21, httpConfig3, stateStore21, new Lazy(new ServiceFactory4(appComponent15, this.scope, 12)), (MfaTokenRepository) appComponent15.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent15, this.scope, 9)));
                TimeSource timeSource4 = appComponent15.walletService();
                SessionStore sessionStore2 = new SessionStore(internalAuthStateRepository3, authSessionManager15, analyticsIdRepository3, stateStore15, mfaTokenRepository5, otpService5, otpService6, accessTokenSource3, siweAuthService5, siweAuthService6, authFlow3, passkeyAuth3, timeSource4);
                // Same MfaManager key as case 17, with ServiceFactory4 integer 10 instead of 28.
                // getClass() turns a null result into a NullPointerException the same way.
                MfaManager mfaManager2 = (MfaManager) appComponent15.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ServiceFactory4(appComponent15, this.scope, 10));
                mfaManager2.getClass();
                HpkeClient hpkeClient2 = new HpkeClient(timeSource3, sessionStore2, mfaManager2, appComponent15.stateStore());
                // WalletApiImpl takes the client plus one more stateStore() value. Each
                // stateStore() call in this branch is a separate call on AppComponent, made right
                // where its result is needed.
                return new WalletApiImpl(new WalletApiClient(networkClient2, hpkeClient2, appComponent15.appId, appComponent15.networkConfig, new PayloadEncoder()), appComponent15.stateStore());
            case 20:
                AppComponent appComponent16 = this.component;
                return new MfaTokenRepository(appComponent16.authSessionStore(), appComponent16.tokenProvider(), new Lazy(new MfaServiceFactory3(appComponent16, this.scope, 15)));
            case 21:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 10));
            case 22:
                AppComponent appComponent17 = this.component;
                // Lookup under the repository key with MfaServiceFactory3 integer 14; the result
                // is returned without being dereferenced.
                return (MfaTokenRepository) appComponent17.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory3(appComponent17, this.scope, 14));
            case 23:
                AppComponent appComponent18 = this.component;
                return new MfaTokenRepository(appComponent18.authSessionStore(), appComponent18.tokenProvider(), new Lazy(new ServiceFactory4(appComponent18, this.scope, 8)));
            case 24:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 21));
            case 25:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.scope, 1));
            case 26:
                AppComponent appComponent19 = this.component;
                // Same as case 22, but the factory object is MfaServiceFactory2 with integer 11.
                return (MfaTokenRepository) appComponent19.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(appComponent19, this.scope, 11));
            case 27:
                AppComponent appComponent20 = this.component;
                return new MfaTokenRepository(appComponent20.authSessionStore(), appComponent20.tokenProvider(), new Lazy(new AuthServiceFactory(appComponent20, this.scope, 28)));
            case 28:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(this.scope, 11));
            default:
                // Every index without its own case lands here, for example 29 or -1. It returns
                // the repository-key lookup made with ServiceFactory4 integer 1, with the same
                // cast and no dereference.
                AppComponent appComponent21 = this.component;
                return (MfaTokenRepository) appComponent21.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(appComponent21, this.scope, 1));
        }
    }
}
