package app.di;

import adapters.ApiAdapter;

import androidx.lifecycle.b0_2;

import auth.AuthManager;
import auth.AuthStore;

import bridge.ServiceBridge;

import ceremony.CeremonyApi;

import config.AppConfig;

import datastore.DataStoreWrapper;

import errors.ExceptionHandler;

import heartbeat.HeartbeatFactory;

import http.HttpConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.Logger;

import login.LoginManager;

import mfa.MfaChallenge;
import mfa.MfaEnrollment;
import mfa.MfaFlow;
import mfa.MfaManager;
import mfa.MfaMethod;
import mfa.MfaMethods;
import mfa.MfaOption;
import mfa.MfaSettings;
import mfa.MfaSetup;

import network.ApiService;
import network.PreAuthFactory;

import passkey.PasskeyService;

import passkeyauth.PasskeyAuthAdapter;

import payload.JsonConfig;
import payload.PayloadProcessor;

import pin.PinService;

import prefs.Preferences;

import proxy.WalletProxyFactory;

import q9.k_2;

import registration.PasskeyRegistrationFlow;

import retry.RetryPolicy;

import app.auth2.SessionStore;

import signer.EvmSigner;

import tokens.MfaTokenStore;

import tokensource.AccessTokenSource;

import verify.VerifyClient;
import verify.VerifyFlow;

import wallet.WalletManager;
import wallet.WalletRepository;

import walletflow.WalletFlow;

// Builds auth, MFA and wallet services on demand; providerId selects which one.
public final class ServiceProvider2
    implements Function0<Object> {

  /**
   * Dependency source for every branch of invoke. Each branch pulls its collaborators from here
   * through accessor calls such as sessionStore(), logger() and verifyClient(), or through plain
   * fields such as httpConfig, preferences, dataStore, appId and preAuthFactory. Its serviceCache
   * field is the object whose i method every keyed lookup in this class goes through. The same
   * container is handed to every nested provider built here, so all of them see one shared set of
   * dependencies.
   */
  public final DependencyContainer container;

  /**
   * Mutable box for the AuthManager. Its element is null until something stores a value. Every
   * branch that needs the AuthManager reads element and throws
   * UninitializedPropertyAccessException with the name "internalAuthManager" if it is still null.
   * The same box, not a copy of its contents, is passed to every nested provider and factory, so a
   * value stored into element later is seen by all of them.
   */
  public final Ref.ObjectRef authHolder;

  /**
   * Chooses the branch of invoke and is fixed at construction. Values 0 to 28 have their own case.
   * Any other value, including a negative one, falls through to the default branch, which builds a
   * LoginManager. Nested providers created inside invoke pick their branch with this number, so
   * renumbering a case means updating every place that constructs a ServiceProvider2 with that id.
   */
  public final int providerId;

  /**
   * Stores the three arguments and nothing more. The third parameter becomes providerId unchecked,
   * and no dependency is touched until invoke runs. Constructing a ServiceProvider2 inside a
   * branch therefore never runs that provider's branch at that moment.
   */
  public ServiceProvider2(DependencyContainer container, Ref.ObjectRef authHolder, int ordinal) {
      this.providerId = ordinal;
      this.container = container;
      this.authHolder = authHolder;
    }

  /**
   * Each call re-runs the chosen branch from scratch. Objects made with new inside a branch are
   * fresh on every call. Objects obtained through serviceCache.i depend on what that call returns.
   * The result is typed Object, so the caller casts it to the branch's type: for example
   * MfaTokenStore for ids 0, 2 or 4, AuthManager for 1 or 3, and PayloadProcessor for 26 or 28.
   */
  @Override
  public final Object invoke() {
	  // Every branch ends in a return or a throw, so no case falls through into the next one.
	  switch (this.providerId) {
	    // Builds a new MfaTokenStore from the session store, the token provider and a k_2 around a
	    // ServiceProvider2 with id 14. Traced: id 14 lands in case 14, which hands serviceCache.i
	    // the InternalAuthManager key with an AuthManagerSetup built with 2 and casts the result
	    // to AuthManager. The nested provider is only created here, not invoked.
	    case 0: {
        final DependencyContainer container = this.container;
        // Both values are fetched from the container on every call, not stored on this provider,
        // so each returned MfaTokenStore uses whatever the container returns at that moment.
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        // Reusing this provider's container and authHolder lets the nested provider resolve the
        // same AuthManager box. A different holder would make it see an independent, possibly
        // empty, value.
        final ServiceProvider2 serviceProvider = new ServiceProvider2(container, authHolder, 14);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // Hands serviceCache.i the InternalAuthManager key together with an AuthManagerFactory built
      // with 26. The cast on the returned value throws ClassCastException if anything other than
      // an AuthManager comes back.
      case 1: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 26);
        // The key string contains literal backticks around internal. Other lookups of this service
        // elsewhere in the class spell it the same way, so changing the spelling in one place
        // makes it a different key.
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // Same shape as case 0, but the nested ServiceProvider2 has id 11. Case 11 passes an
      // AuthManagerFactory built with 29 to the InternalAuthManager lookup.
      case 2: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final ServiceProvider2 serviceProvider = new ServiceProvider2(container, authHolder, 11);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // AuthManager lookup like case 1. Only the factory's number differs: 27 instead of 26.
      case 3: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 27);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // MfaTokenStore branch whose nested provider id 10 leads to case 10, which uses an
      // AuthManagerSetup built with 3 rather than an AuthManagerFactory.
      case 4: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final ServiceProvider2 serviceProvider = new ServiceProvider2(container, authHolder, 10);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // Unlike the neighbouring MfaTokenStore branches, the k_2 here wraps an AuthProviders built
      // with 23 instead of a ServiceProvider2. Nothing in this class traces what that provider
      // returns.
      case 5: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthProviders serviceProvider = new AuthProviders(container, authHolder, 23);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // MfaTokenStore branch chaining to case 13 through nested id 13. Case 13 does the
      // AuthManager lookup with an AuthManagerSetup built with 0.
      case 6: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final ServiceProvider2 serviceProvider = new ServiceProvider2(container, authHolder, 13);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // AuthManager lookup with an AuthManagerFactory built with 25. The key is the same as in
      // cases 1, 3 and 8.
      case 7: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 25);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // AuthManager lookup with an AuthManagerFactory built with 24.
      case 8: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 24);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // MfaTokenStore branch whose nested provider id 15 leads to case 15, which passes an
      // AuthManagerFactory built with 28.
      case 9: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final ServiceProvider2 serviceProvider = new ServiceProvider2(container, authHolder, 15);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // Reached from case 4. It uses the same key as the AuthManagerFactory branches but passes an
      // AuthManagerSetup, so the key alone does not show which factory type accompanies a lookup.
      case 10: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerSetup factory = new AuthManagerSetup(authHolder, 3);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // Reached from case 2 through nested id 11. The AuthManagerFactory here is built with 29.
      case 11: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 29);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // AuthManager lookup with an AuthManagerSetup built with 1. No other branch in this class
      // constructs a ServiceProvider2 with id 12.
      case 12: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerSetup factory = new AuthManagerSetup(authHolder, 1);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // Reached from case 6 through nested id 13. The AuthManagerSetup here is built with 0.
      case 13: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerSetup factory = new AuthManagerSetup(authHolder, 0);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // Reached from case 0 through nested id 14. The AuthManagerSetup here is built with 2.
      case 14: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerSetup factory = new AuthManagerSetup(authHolder, 2);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // Reached from case 9 through nested id 15. The AuthManagerFactory here is built with 28.
      case 15: {
        final b0_2 serviceCache = this.container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthManagerFactory factory = new AuthManagerFactory(authHolder, 28);
        Object client = serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", factory);
        return (AuthManager) client;
      }
      // MfaTokenStore built like case 0, except that the k_2 wraps a CeremonyProviders built with
      // 8.
      case 16: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final CeremonyProviders serviceFactory = new CeremonyProviders(container, authHolder, 8);
        final k_2 tokenProviderLazy = new k_2(serviceFactory);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // MfaTokenStore built like case 5, with an AuthProviders built with 17 instead of 23...
      // correction: built with 12 instead of 23.
      case 17: {
        final DependencyContainer container = this.container;
        final SessionStore sessionStore = container.sessionStore();
        final k_2 tokenProvider = container.tokenProvider();
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthProviders serviceProvider = new AuthProviders(container, authHolder, 12);
        final k_2 tokenProviderLazy = new k_2(serviceProvider);
        final MfaTokenStore tokenStore = new MfaTokenStore(sessionStore, tokenProvider, tokenProviderLazy);
        return tokenStore;
      }
      // Assembles a WalletManager from nine arguments. This branch never reads authHolder.element
      // itself, so it cannot throw the "internalAuthManager" error directly. The MfaProviders it
      // creates do receive the holder.
      case 18: {
        final DependencyContainer container = this.container;
        final Logger logger = container.logger();
        final AuthStore authStore = container.authStore();
        final WalletProxyFactory walletProxyFactory = container.walletProxyFactory();
        // WalletProviders is constructed with the container and a number only, without authHolder,
        // unlike every MfaProviders created in this branch.
        final WalletProviders walletProvider = new WalletProviders(container, 24);
        final k_2 walletServiceLazy = new k_2(walletProvider);
        final Ref.ObjectRef authHolder = this.authHolder;
        final MfaProviders mfaProvider = new MfaProviders(container, authHolder, 18);
        final k_2 mfaManagerLazy = new k_2(mfaProvider);
        // The first WalletFlow pairs the k_2 around WalletProviders 24 with the k_2 around
        // MfaProviders 18. Keep this pairing in line with the second WalletFlow's pairing when
        // changing ids.
        final WalletFlow walletFlow = new WalletFlow(walletServiceLazy, mfaManagerLazy);
        // This third MfaProviders, built with 19, is not part of either WalletFlow. Its k_2 is
        // passed to WalletManager directly as the fifth argument.
        final MfaProviders mfaProvider2 = new MfaProviders(container, authHolder, 19);
        final k_2 mfaManagerLazy2 = new k_2(mfaProvider2);
        final AppConfig appConfig = container.appConfig();
        final WalletProviders walletProvider2 = new WalletProviders(container, 22);
        final k_2 walletServiceLazy2 = new k_2(walletProvider2);
        final MfaProviders mfaProvider3 = new MfaProviders(container, authHolder, 20);
        final k_2 mfaManagerLazy3 = new k_2(mfaProvider3);
        // The second WalletFlow has the same shape as the first but uses WalletProviders 22 and
        // MfaProviders 20. Both flows have one type, so swapping walletFlow and walletFlow2 in the
        // constructor call compiles yet changes which one WalletManager uses in each slot.
        final WalletFlow walletFlow2 = new WalletFlow(walletServiceLazy2, mfaManagerLazy3);
        // Passes the EmbeddedWalletRepository key, with a WalletProviders built with 23 as
        // factory, to serviceCache.i. The result is cast to WalletRepository, and a
        // ClassCastException is raised if the wrong type comes back.
        final WalletRepository walletRepository = (WalletRepository) container.serviceCache.i("io.lanvira.wallet.EmbeddedWalletRepository", new WalletProviders(container, 23));
        container.logger();
        final RetryPolicy retryPolicy = new RetryPolicy(26);
        // Argument order matters here: several positions share types, such as the two WalletFlow
        // objects and the two k_2 values, so a misordered call can still compile.
        final WalletManager walletManager = new WalletManager(logger, authStore, walletProxyFactory, walletFlow, mfaManagerLazy2, appConfig, walletFlow2, walletRepository, retryPolicy);
        return walletManager;
      }
      // Builds MfaMethods from three groups, each made of two inner services plus an outer one.
      // The mfaMethod group uses ExceptionHandler, the mfaOption group uses ApiAdapter, and the
      // mfaFlow group uses ServiceBridge. The AuthManager is read from authHolder nine times, once
      // before each constructor that takes it, so an empty holder stops the branch at the first
      // read before anything is built.
      case 19: {
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        // An empty holder throws UninitializedPropertyAccessException naming
        // "internalAuthManager".
        if (authManagerValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          // Never reached, because the preceding Intrinsics call always throws. The statement only
          // marks the branch as ending.
          throw null;
        }
        final AuthManager authManager = (AuthManager) authManagerValue;
        final DependencyContainer container = this.container;
        final ApiService apiService = container.apiService();
        // ExceptionHandler wraps the ApiService together with the number 26. The same pair is used
        // for all three ExceptionHandler instances in this branch.
        final ExceptionHandler exceptionHandler = new ExceptionHandler(26, apiService);
        final b0_2 serviceCache = container.serviceCache;
        // All nine token-store lookups in this branch use the MfaTokenRepository key but pass
        // MfaProviders with different numbers: 0, 6, 7, 9, 11, 12, 1, 2 and 3, in order of
        // appearance. Changing one number affects only the lookup it belongs to.
        final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 0));
        final CeremonyApi ceremonyApi = container.ceremonyApi();
        final Logger logger = container.logger();
        final MfaProviders lazyProvider = new MfaProviders(container, authHolder, 5);
        final k_2 lazy = new k_2(lazyProvider);
        // The enrollment object must exist before MfaMethod is built at the end of this group,
        // because MfaMethod takes it as its first argument.
        final MfaEnrollment enrollment = new MfaEnrollment(authManager, exceptionHandler, tokenStore, ceremonyApi, logger, lazy);
        // A fresh read of the shared box precedes each constructor that needs the AuthManager.
        // Every read repeats the null check, so each one can throw on its own.
        final Object authManagerValue2 = authHolder.element;
        if (authManagerValue2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager2 = (AuthManager) authManagerValue2;
        final ApiService apiService2 = container.apiService();
        final ExceptionHandler exceptionHandler2 = new ExceptionHandler(26, apiService2);
        final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 6));
        final Logger logger2 = container.logger();
        // VerifyClient is built here with an ExceptionHandler as its second argument. At the later
        // construction in the ApiAdapter group it takes an ApiAdapter instead, so the two
        // instances are wired to different wrappers around the ApiService.
        final VerifyClient verifyClient = new VerifyClient(authManager2, exceptionHandler2, tokenStore2, logger2);
        final Object authManagerValue3 = authHolder.element;
        if (authManagerValue3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager3 = (AuthManager) authManagerValue3;
        final ApiService apiService3 = container.apiService();
        final ExceptionHandler exceptionHandler3 = new ExceptionHandler(26, apiService3);
        final MfaTokenStore tokenStore3 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 7));
        final Logger logger3 = container.logger();
        final MfaProviders lazyProvider2 = new MfaProviders(container, authHolder, 8);
        final k_2 lazy2 = new k_2(lazyProvider2);
        // Combines the enrollment and verifyClient built above with a third AuthManager read, a
        // third handler and token store, and a k_2 around MfaProviders 8.
        final MfaMethod mfaMethod = new MfaMethod(enrollment, verifyClient, authManager3, exceptionHandler3, tokenStore3, logger3, lazy2);
        final Object authManagerValue4 = authHolder.element;
        if (authManagerValue4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager4 = (AuthManager) authManagerValue4;
        final ApiService apiService4 = container.apiService();
        final ApiAdapter apiAdapter = new ApiAdapter(apiService4);
        final MfaTokenStore tokenStore4 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 9));
        final CeremonyApi ceremonyApi2 = container.ceremonyApi();
        final Logger logger4 = container.logger();
        final MfaProviders lazyProvider3 = new MfaProviders(container, authHolder, 10);
        final k_2 lazy3 = new k_2(lazyProvider3);
        // Starts the second group. MfaSetup takes an ApiAdapter where MfaEnrollment took an
        // ExceptionHandler, and its k_2 wraps MfaProviders 10.
        final MfaSetup mfaSetup = new MfaSetup(authManager4, apiAdapter, tokenStore4, ceremonyApi2, logger4, lazy3);
        final Object authManagerValue5 = authHolder.element;
        if (authManagerValue5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager5 = (AuthManager) authManagerValue5;
        final ApiService apiService5 = container.apiService();
        final ApiAdapter apiAdapter2 = new ApiAdapter(apiService5);
        final MfaTokenStore tokenStore5 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 11));
        final Logger logger5 = container.logger();
        final VerifyClient verifyClient2 = new VerifyClient(authManager5, apiAdapter2, tokenStore5, logger5);
        final Object authManagerValue6 = authHolder.element;
        if (authManagerValue6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager6 = (AuthManager) authManagerValue6;
        final ApiService apiService6 = container.apiService();
        final ApiAdapter apiAdapter3 = new ApiAdapter(apiService6);
        final MfaTokenStore tokenStore6 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 12));
        final Logger logger6 = container.logger();
        final MfaProviders lazyProvider4 = new MfaProviders(container, authHolder, 13);
        final k_2 lazy4 = new k_2(lazyProvider4);
        // MfaOption mirrors MfaMethod: it takes the MfaSetup and the ApiAdapter-based VerifyClient
        // built just before it, plus a k_2 around MfaProviders 13.
        final MfaOption mfaOption = new MfaOption(mfaSetup, verifyClient2, authManager6, apiAdapter3, tokenStore6, logger6, lazy4);
        final Object authManagerValue7 = authHolder.element;
        if (authManagerValue7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager7 = (AuthManager) authManagerValue7;
        final ApiService apiService7 = container.apiService();
        // The third group wraps the ApiService in a ServiceBridge built with 24. Each of its three
        // constructors gets a separate ServiceBridge instance.
        final ServiceBridge serviceBridge = new ServiceBridge(24, apiService7);
        final MfaTokenStore tokenStore7 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 1));
        final CeremonyApi ceremonyApi3 = container.ceremonyApi();
        final Logger logger7 = container.logger();
        // MfaChallenge is the only outer-group constructor here that receives no k_2 argument,
        // while it does receive the CeremonyApi.
        final MfaChallenge mfaChallenge = new MfaChallenge(authManager7, serviceBridge, tokenStore7, ceremonyApi3, logger7);
        final Object authManagerValue8 = authHolder.element;
        if (authManagerValue8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager8 = (AuthManager) authManagerValue8;
        final ApiService apiService8 = container.apiService();
        final ServiceBridge serviceBridge2 = new ServiceBridge(24, apiService8);
        final MfaTokenStore tokenStore8 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 2));
        // httpConfig is read as a container field rather than through an accessor. It goes only to
        // VerifyFlow in this branch.
        final HttpConfig httpConfig = container.httpConfig;
        final Logger logger8 = container.logger();
        final VerifyFlow verifyFlow = new VerifyFlow(authManager8, serviceBridge2, tokenStore8, httpConfig, logger8);
        final Object authManagerValue9 = authHolder.element;
        if (authManagerValue9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager9 = (AuthManager) authManagerValue9;
        final ApiService apiService9 = container.apiService();
        final ServiceBridge serviceBridge3 = new ServiceBridge(24, apiService9);
        final MfaTokenStore tokenStore9 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 3));
        final Logger logger9 = container.logger();
        final MfaProviders lazyProvider5 = new MfaProviders(container, authHolder, 4);
        final k_2 lazy5 = new k_2(lazyProvider5);
        // MfaFlow takes the challenge and verify flow built above, with a k_2 around MfaProviders
        // 4.
        final MfaFlow mfaFlow = new MfaFlow(mfaChallenge, verifyFlow, authManager9, serviceBridge3, tokenStore9, logger9, lazy5);
        // The constructor order is mfaMethod, mfaOption, mfaFlow. The three arguments have
        // different types, so a misordering here would not compile.
        return new MfaMethods(mfaMethod, mfaOption, mfaFlow);
      }
      // Builds an EvmSigner around a newly assembled LoginManager and a cached MfaManager. Nested
      // providers trace through this class: id 21 resolves the first token store, id 22 feeds the
      // PasskeyAuthAdapter's k_2, id 23 resolves the second token store, and id 24 is the factory
      // for the MfaManager lookup.
      case 20: {
        final DependencyContainer container = this.container;
        // This CeremonyApi goes to the EvmSigner only. The LoginManager gets a separate one
        // fetched later as ceremonyApi2.
        final CeremonyApi ceremonyApi = container.ceremonyApi();
        final b0_2 serviceCache = container.serviceCache;
        final AuthStore authStore = container.authStore();
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        // The first holder check comes after ceremonyApi() and authStore() have already been
        // called. An empty holder therefore still triggers those container calls before the throw.
        if (authManagerValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager = (AuthManager) authManagerValue;
        final HeartbeatFactory heartbeatFactory = container.heartbeatFactory();
        final Logger logger = container.logger();
        // The factory is a ServiceProvider2 with id 21. Case 21 itself looks up the
        // RealMfaTokenRepository key with an MfaManagerProviders built with 16, so two different
        // keys are involved in producing this value.
        final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceProvider2(container, authHolder, 21));
        final VerifyClient verifyClient = container.verifyClient();
        final Object authManagerValue2 = authHolder.element;
        if (authManagerValue2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager2 = (AuthManager) authManagerValue2;
        final Logger logger2 = container.logger();
        // Two PinService instances are built from the same kinds of inputs and differ only in the
        // final int, 0 here and 1 below. Swapping those values swaps their places in the
        // LoginManager call.
        final PinService pinService = new PinService(verifyClient, authManager2, logger2, 0);
        final VerifyClient verifyClient2 = container.verifyClient();
        final Object authManagerValue3 = authHolder.element;
        if (authManagerValue3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager3 = (AuthManager) authManagerValue3;
        final Logger logger3 = container.logger();
        final PinService pinService2 = new PinService(verifyClient2, authManager3, logger3, 1);
        // Reads the static default so AccessTokenSource is initialised first.
        final Object defaultTokenSource = AccessTokenSource.DEFAULT;
        final Object authManagerValue4 = authHolder.element;
        if (authManagerValue4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager4 = (AuthManager) authManagerValue4;
        // AccessTokenSource is built from the AuthManager alone. It is the only service in this
        // branch created without a logger or VerifyClient.
        final AccessTokenSource accessTokenSource = new AccessTokenSource(authManager4);
        final VerifyClient verifyClient3 = container.verifyClient();
        final Object authManagerValue5 = authHolder.element;
        if (authManagerValue5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager5 = (AuthManager) authManagerValue5;
        final Logger logger4 = container.logger();
        // As with PinService, two PasskeyService instances differ only in their final int, 0 and
        // 1.
        final PasskeyService passkeyService = new PasskeyService(verifyClient3, authManager5, logger4, 0);
        final VerifyClient verifyClient4 = container.verifyClient();
        final Object authManagerValue6 = authHolder.element;
        if (authManagerValue6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager6 = (AuthManager) authManagerValue6;
        final Logger logger5 = container.logger();
        final PasskeyService passkeyService2 = new PasskeyService(verifyClient4, authManager6, logger5, 1);
        // Preferences and DataStoreWrapper are container fields and are used only by the
        // PasskeyRegistrationFlow built below.
        final Preferences preferences = container.preferences;
        final DataStoreWrapper dataStore = container.dataStore;
        final VerifyClient verifyClient5 = container.verifyClient();
        final Object authManagerValue7 = authHolder.element;
        if (authManagerValue7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager7 = (AuthManager) authManagerValue7;
        final Logger logger6 = container.logger();
        final PasskeyRegistrationFlow passkeyRegistrationFlow = new PasskeyRegistrationFlow(preferences, dataStore, verifyClient5, authManager7, logger6);
        final VerifyClient verifyClient6 = container.verifyClient();
        final Object authManagerValue8 = authHolder.element;
        if (authManagerValue8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager8 = (AuthManager) authManagerValue8;
        final HttpConfig httpConfig = container.httpConfig;
        final Logger logger7 = container.logger();
        // A ServiceProvider2 with id 22 runs case 22 when invoked. That case looks up the
        // RealMfaManager key with an MfaManagerProviders built with 15 and null-checks the result.
        final ServiceProvider2 lazyProvider = new ServiceProvider2(container, authHolder, 22);
        final k_2 lazy = new k_2(lazyProvider);
        // The factory id 23 leads to case 23, which looks up the RealMfaTokenRepository key with
        // an MfaProviders built with 24.
        final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceProvider2(container, authHolder, 23));
        final PasskeyAuthAdapter passkeyAuthAdapter = new PasskeyAuthAdapter(verifyClient6, authManager8, httpConfig, logger7, lazy, tokenStore2);
        final CeremonyApi ceremonyApi2 = container.ceremonyApi();
        // LoginManager takes thirteen arguments. The pairs pinService and pinService2, and
        // passkeyService and passkeyService2, have matching types, so a swap compiles silently.
        // Keep this order identical in every branch that builds a LoginManager.
        final LoginManager loginManager = new LoginManager(authStore, authManager, heartbeatFactory, logger, tokenStore, pinService, pinService2, accessTokenSource, passkeyService, passkeyService2, passkeyRegistrationFlow, passkeyAuthAdapter, ceremonyApi2);
        // The factory id 24 leads to case 24, the only branch in this class that constructs an
        // MfaManager with new.
        final MfaManager mfaManager = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ServiceProvider2(container, authHolder, 24));
        // Calling getClass() makes a null result from the lookup fail right here with a
        // NullPointerException rather than inside EvmSigner.
        mfaManager.getClass();
        final Logger logger8 = container.logger();
        // Uses the CeremonyApi fetched at the top of the branch and a separate logger call.
        return new EvmSigner(ceremonyApi, loginManager, mfaManager, logger8);
      }
      // Returns the RealMfaTokenRepository lookup result, with an MfaManagerProviders built with
      // 16 as factory. Case 20 reaches this branch through nested id 21.
      case 21: {
        final DependencyContainer container = this.container;
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final MfaManagerProviders factory = new MfaManagerProviders(container, authHolder, 16);
        final MfaTokenStore realMfaTokenRepository = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", factory);
        // Forces a NullPointerException if the lookup returned null, so callers never receive null
        // from this branch.
        realMfaTokenRepository.getClass();
        return realMfaTokenRepository;
      }
      // Returns the RealMfaManager lookup result, with an MfaManagerProviders built with 15. The
      // getClass() call rejects a null result the same way as in case 21.
      case 22: {
        final DependencyContainer container = this.container;
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final MfaManagerProviders factory = new MfaManagerProviders(container, authHolder, 15);
        final MfaManager mfaManager = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", factory);
        mfaManager.getClass();
        return mfaManager;
      }
      // Same key as case 21, but the factory is an MfaProviders built with 24 instead of an
      // MfaManagerProviders built with 16. Which factory reaches serviceCache.i depends on whether
      // id 21 or id 23 was invoked.
      case 23: {
        final DependencyContainer container = this.container;
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final MfaProviders factory = new MfaProviders(container, authHolder, 24);
        final MfaTokenStore realMfaTokenRepository = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", factory);
        realMfaTokenRepository.getClass();
        return realMfaTokenRepository;
      }
      // Builds an MfaManager directly rather than through the cache. When case 20 uses a
      // ServiceProvider2 with id 24 as the factory for the RealMfaManager key, this is the code
      // that produces the object.
      case 24: {
        final DependencyContainer container = this.container;
        // mfaSettings is a container field, read here without an accessor.
        final MfaSettings mfaSettings = container.mfaSettings;
        final Logger logger = container.logger();
        final Ref.ObjectRef authHolder = this.authHolder;
        // The two k_2 arguments wrap MfaManagerProviders built with 10 and 11. Their order in the
        // MfaManager call fixes which one fills the third and which the fourth parameter.
        final MfaManagerProviders lazyProvider = new MfaManagerProviders(container, authHolder, 10);
        final k_2 lazy = new k_2(lazyProvider);
        final MfaManagerProviders lazyProvider2 = new MfaManagerProviders(container, authHolder, 11);
        final k_2 lazy2 = new k_2(lazyProvider2);
        final MfaManager realMfaManager = new MfaManager(mfaSettings, logger, lazy, lazy2);
        return realMfaManager;
      }
      // RealMfaTokenRepository lookup like cases 21 and 23, this time with an AuthProviders built
      // with 17 as factory and the same null check on the result.
      case 25: {
        final DependencyContainer container = this.container;
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final AuthProviders factory = new AuthProviders(container, authHolder, 17);
        final MfaTokenStore realMfaTokenRepository = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", factory);
        realMfaTokenRepository.getClass();
        return realMfaTokenRepository;
      }
      // Repeats the construction of case 20 and then wraps the resulting EvmSigner in a
      // PayloadProcessor. The difference from case 20 is that every factory and k_2 source here is
      // an MfaManagerProviders, built with 24, 25, 26 and 27, instead of a nested
      // ServiceProvider2.
      case 26: {
        final DependencyContainer container = this.container;
        // The ApiService is fetched first but used only in the final PayloadProcessor call.
        final ApiService apiService = container.apiService();
        final b0_2 serviceCache = container.serviceCache;
        final CeremonyApi ceremonyApi = container.ceremonyApi();
        final AuthStore authStore = container.authStore();
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        // The first holder read comes after apiService(), ceremonyApi() and authStore() have run.
        // An empty holder still throws UninitializedPropertyAccessException before any service is
        // constructed.
        if (authManagerValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager = (AuthManager) authManagerValue;
        final HeartbeatFactory heartbeatFactory = container.heartbeatFactory();
        final Logger logger = container.logger();
        // This token store goes to the LoginManager as its fifth argument. The second lookup,
        // built with 26, goes to the PasskeyAuthAdapter.
        final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaManagerProviders(container, authHolder, 24));
        final VerifyClient verifyClient = container.verifyClient();
        final Object authManagerValue2 = authHolder.element;
        if (authManagerValue2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager2 = (AuthManager) authManagerValue2;
        final Logger logger2 = container.logger();
        final PinService pinService = new PinService(verifyClient, authManager2, logger2, 0);
        final VerifyClient verifyClient2 = container.verifyClient();
        final Object authManagerValue3 = authHolder.element;
        if (authManagerValue3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager3 = (AuthManager) authManagerValue3;
        final Logger logger3 = container.logger();
        // pinService2 differs from pinService only by the final 1, as in the other LoginManager
        // branches.
        final PinService pinService2 = new PinService(verifyClient2, authManager3, logger3, 1);
        // Reads the static default so AccessTokenSource is initialised first.
        final Object defaultTokenSource = AccessTokenSource.DEFAULT;
        final Object authManagerValue4 = authHolder.element;
        if (authManagerValue4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager4 = (AuthManager) authManagerValue4;
        final AccessTokenSource accessTokenSource = new AccessTokenSource(authManager4);
        final VerifyClient verifyClient3 = container.verifyClient();
        final Object authManagerValue5 = authHolder.element;
        if (authManagerValue5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager5 = (AuthManager) authManagerValue5;
        final Logger logger4 = container.logger();
        final PasskeyService passkeyService = new PasskeyService(verifyClient3, authManager5, logger4, 0);
        final VerifyClient verifyClient4 = container.verifyClient();
        final Object authManagerValue6 = authHolder.element;
        if (authManagerValue6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager6 = (AuthManager) authManagerValue6;
        final Logger logger5 = container.logger();
        // passkeyService2 again differs only by the final 1.
        final PasskeyService passkeyService2 = new PasskeyService(verifyClient4, authManager6, logger5, 1);
        final Preferences preferences = container.preferences;
        final DataStoreWrapper dataStore = container.dataStore;
        final VerifyClient verifyClient5 = container.verifyClient();
        final Object authManagerValue7 = authHolder.element;
        if (authManagerValue7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager7 = (AuthManager) authManagerValue7;
        final Logger logger6 = container.logger();
        final PasskeyRegistrationFlow passkeyRegistrationFlow = new PasskeyRegistrationFlow(preferences, dataStore, verifyClient5, authManager7, logger6);
        final VerifyClient verifyClient6 = container.verifyClient();
        final Object authManagerValue8 = authHolder.element;
        if (authManagerValue8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager8 = (AuthManager) authManagerValue8;
        final HttpConfig httpConfig = container.httpConfig;
        final Logger logger7 = container.logger();
        // The k_2 here wraps MfaManagerProviders 25, and the token store lookup just below uses
        // 26. Both feed the PasskeyAuthAdapter.
        final MfaManagerProviders lazyProvider = new MfaManagerProviders(container, authHolder, 25);
        final k_2 lazy = new k_2(lazyProvider);
        final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaManagerProviders(container, authHolder, 26));
        final PasskeyAuthAdapter passkeyAuthAdapter = new PasskeyAuthAdapter(verifyClient6, authManager8, httpConfig, logger7, lazy, tokenStore2);
        final CeremonyApi ceremonyApi2 = container.ceremonyApi();
        final LoginManager loginManager = new LoginManager(authStore, authManager, heartbeatFactory, logger, tokenStore, pinService, pinService2, accessTokenSource, passkeyService, passkeyService2, passkeyRegistrationFlow, passkeyAuthAdapter, ceremonyApi2);
        // MfaManager lookup with an MfaManagerProviders built with 27. The getClass() call below
        // turns a null result into an immediate NullPointerException.
        final MfaManager mfaManager = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaManagerProviders(container, authHolder, 27));
        mfaManager.getClass();
        final Logger logger8 = container.logger();
        final EvmSigner evmSigner = new EvmSigner(ceremonyApi, loginManager, mfaManager, logger8);
        // appId is a String field of the container and is passed unchanged to PayloadProcessor.
        final String appId = container.appId;
        final PreAuthFactory preAuthFactory = container.preAuthFactory;
        // A new JsonConfig is created on every call, so no PayloadProcessor built here shares one
        // with another.
        final JsonConfig json = new JsonConfig();
        // The argument order is ApiService, signer, app id, pre-auth factory, JSON config.
        final PayloadProcessor payloadProcessor = new PayloadProcessor(apiService, evmSigner, appId, preAuthFactory, json);
        return payloadProcessor;
      }
      // Builds only the LoginManager, with the same inputs as the LoginManager inside cases 20, 26
      // and 28. The factories come from MfaProviders built with 26, 27 and 28. No EvmSigner or
      // MfaManager is involved.
      case 27: {
        final DependencyContainer container = this.container;
        final AuthStore authStore = container.authStore();
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        if (authManagerValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager = (AuthManager) authManagerValue;
        final HeartbeatFactory heartbeatFactory = container.heartbeatFactory();
        final Logger logger = container.logger();
        // The first token store for LoginManager comes from the MfaTokenRepository key with
        // MfaProviders 26.
        final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 26));
        final VerifyClient verifyClient = container.verifyClient();
        final Object authManagerValue2 = authHolder.element;
        if (authManagerValue2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager2 = (AuthManager) authManagerValue2;
        final Logger logger2 = container.logger();
        final PinService pinService = new PinService(verifyClient, authManager2, logger2, 0);
        final VerifyClient verifyClient2 = container.verifyClient();
        final Object authManagerValue3 = authHolder.element;
        if (authManagerValue3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager3 = (AuthManager) authManagerValue3;
        final Logger logger3 = container.logger();
        final PinService pinService2 = new PinService(verifyClient2, authManager3, logger3, 1);
        // Reads the static default so AccessTokenSource is initialised first.
        final Object defaultTokenSource = AccessTokenSource.DEFAULT;
        final Object authManagerValue4 = authHolder.element;
        if (authManagerValue4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager4 = (AuthManager) authManagerValue4;
        final AccessTokenSource accessTokenSource = new AccessTokenSource(authManager4);
        final VerifyClient verifyClient3 = container.verifyClient();
        final Object authManagerValue5 = authHolder.element;
        if (authManagerValue5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager5 = (AuthManager) authManagerValue5;
        final Logger logger4 = container.logger();
        final PasskeyService passkeyService = new PasskeyService(verifyClient3, authManager5, logger4, 0);
        final VerifyClient verifyClient4 = container.verifyClient();
        final Object authManagerValue6 = authHolder.element;
        if (authManagerValue6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager6 = (AuthManager) authManagerValue6;
        final Logger logger5 = container.logger();
        final PasskeyService passkeyService2 = new PasskeyService(verifyClient4, authManager6, logger5, 1);
        final Preferences preferences = container.preferences;
        final DataStoreWrapper dataStore = container.dataStore;
        final VerifyClient verifyClient5 = container.verifyClient();
        final Object authManagerValue7 = authHolder.element;
        if (authManagerValue7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager7 = (AuthManager) authManagerValue7;
        final Logger logger6 = container.logger();
        final PasskeyRegistrationFlow passkeyRegistrationFlow = new PasskeyRegistrationFlow(preferences, dataStore, verifyClient5, authManager7, logger6);
        final VerifyClient verifyClient6 = container.verifyClient();
        final Object authManagerValue8 = authHolder.element;
        if (authManagerValue8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager8 = (AuthManager) authManagerValue8;
        final HttpConfig httpConfig = container.httpConfig;
        final Logger logger7 = container.logger();
        // The PasskeyAuthAdapter's k_2 wraps MfaProviders 27, and its token store lookup on the
        // next line uses MfaProviders 28.
        final MfaProviders lazyProvider = new MfaProviders(container, authHolder, 27);
        final k_2 lazy = new k_2(lazyProvider);
        final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaProviders(container, authHolder, 28));
        final PasskeyAuthAdapter passkeyAuthAdapter = new PasskeyAuthAdapter(verifyClient6, authManager8, httpConfig, logger7, lazy, tokenStore2);
        // Only one CeremonyApi is fetched in this branch, late, because it is needed solely as the
        // LoginManager's last argument.
        final CeremonyApi ceremonyApi = container.ceremonyApi();
        final LoginManager loginManager = new LoginManager(authStore, authManager, heartbeatFactory, logger, tokenStore, pinService, pinService2, accessTokenSource, passkeyService, passkeyService2, passkeyRegistrationFlow, passkeyAuthAdapter, ceremonyApi);
        // The returned LoginManager is new on every call. Its collaborators are also new, except
        // the values obtained through serviceCache.i.
        return loginManager;
      }
      // Same steps as case 26, but every factory is a SignerProviders, numbered 0 to 3 in order of
      // use: first token store, the PasskeyAuthAdapter's k_2, second token store, MfaManager
      // lookup.
      case 28: {
        final DependencyContainer container = this.container;
        final ApiService apiService = container.apiService();
        final b0_2 serviceCache = container.serviceCache;
        final CeremonyApi ceremonyApi = container.ceremonyApi();
        final AuthStore authStore = container.authStore();
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        if (authManagerValue == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager = (AuthManager) authManagerValue;
        final HeartbeatFactory heartbeatFactory = container.heartbeatFactory();
        final Logger logger = container.logger();
        // SignerProviders 0 is the factory for the LoginManager's token store.
        final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new SignerProviders(container, authHolder, 0));
        final VerifyClient verifyClient = container.verifyClient();
        final Object authManagerValue2 = authHolder.element;
        if (authManagerValue2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager2 = (AuthManager) authManagerValue2;
        final Logger logger2 = container.logger();
        final PinService pinService = new PinService(verifyClient, authManager2, logger2, 0);
        final VerifyClient verifyClient2 = container.verifyClient();
        final Object authManagerValue3 = authHolder.element;
        if (authManagerValue3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager3 = (AuthManager) authManagerValue3;
        final Logger logger3 = container.logger();
        final PinService pinService2 = new PinService(verifyClient2, authManager3, logger3, 1);
        // Reads the static default so AccessTokenSource is initialised first.
        final Object defaultTokenSource = AccessTokenSource.DEFAULT;
        final Object authManagerValue4 = authHolder.element;
        if (authManagerValue4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager4 = (AuthManager) authManagerValue4;
        final AccessTokenSource accessTokenSource = new AccessTokenSource(authManager4);
        final VerifyClient verifyClient3 = container.verifyClient();
        final Object authManagerValue5 = authHolder.element;
        if (authManagerValue5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager5 = (AuthManager) authManagerValue5;
        final Logger logger4 = container.logger();
        final PasskeyService passkeyService = new PasskeyService(verifyClient3, authManager5, logger4, 0);
        final VerifyClient verifyClient4 = container.verifyClient();
        final Object authManagerValue6 = authHolder.element;
        if (authManagerValue6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager6 = (AuthManager) authManagerValue6;
        final Logger logger5 = container.logger();
        final PasskeyService passkeyService2 = new PasskeyService(verifyClient4, authManager6, logger5, 1);
        final Preferences preferences = container.preferences;
        final DataStoreWrapper dataStore = container.dataStore;
        final VerifyClient verifyClient5 = container.verifyClient();
        final Object authManagerValue7 = authHolder.element;
        if (authManagerValue7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager7 = (AuthManager) authManagerValue7;
        final Logger logger6 = container.logger();
        final PasskeyRegistrationFlow passkeyRegistrationFlow = new PasskeyRegistrationFlow(preferences, dataStore, verifyClient5, authManager7, logger6);
        final VerifyClient verifyClient6 = container.verifyClient();
        final Object authManagerValue8 = authHolder.element;
        if (authManagerValue8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
          throw null;
        }
        final AuthManager authManager8 = (AuthManager) authManagerValue8;
        final HttpConfig httpConfig = container.httpConfig;
        final Logger logger7 = container.logger();
        // SignerProviders 1 feeds the k_2, and 2 is the factory for the PasskeyAuthAdapter's token
        // store.
        final SignerProviders lazyProvider = new SignerProviders(container, authHolder, 1);
        final k_2 lazy = new k_2(lazyProvider);
        final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new SignerProviders(container, authHolder, 2));
        final PasskeyAuthAdapter passkeyAuthAdapter = new PasskeyAuthAdapter(verifyClient6, authManager8, httpConfig, logger7, lazy, tokenStore2);
        final CeremonyApi ceremonyApi2 = container.ceremonyApi();
        final LoginManager loginManager = new LoginManager(authStore, authManager, heartbeatFactory, logger, tokenStore, pinService, pinService2, accessTokenSource, passkeyService, passkeyService2, passkeyRegistrationFlow, passkeyAuthAdapter, ceremonyApi2);
        // The result is cast to MfaManager, and the getClass() call below rejects null before
        // EvmSigner receives it.
        final MfaManager realMfaManager = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new SignerProviders(container, authHolder, 3));
        realMfaManager.getClass();
        final Logger logger8 = container.logger();
        // The EvmSigner gets the first ceremonyApi. The LoginManager got ceremonyApi2 from a
        // separate container call.
        final EvmSigner evmSigner = new EvmSigner(ceremonyApi, loginManager, realMfaManager, logger8);
        final String appId = container.appId;
        final PreAuthFactory preAuthFactory = container.preAuthFactory;
        final JsonConfig json = new JsonConfig();
        // Wraps the signer with the ApiService fetched at the start of this branch, the
        // container's appId and preAuthFactory, and a new JsonConfig.
        final PayloadProcessor payloadProcessor = new PayloadProcessor(apiService, evmSigner, appId, preAuthFactory, json);
        return payloadProcessor;
      }
    // Handles every providerId outside 0 to 28 by building a LoginManager with SignerProviders 14,
    // 15 and 16. An unexpected id therefore never fails here; it silently returns a LoginManager.
    default: {
        final DependencyContainer container = this.container;
        final AuthStore authStore = container.authStore();
        final b0_2 serviceCache = container.serviceCache;
        final Ref.ObjectRef authHolder = this.authHolder;
        final Object authManagerValue = authHolder.element;
        // The null check is inverted compared with the other branches: the whole construction runs
        // inside the non-null path and the throw sits in the else. The behaviour for an empty
        // holder is the same.
        if (authManagerValue != null) {
        	final AuthManager authManager = (AuthManager) authManagerValue;
            final HeartbeatFactory heartbeatFactory = container.heartbeatFactory();
            final Logger logger = container.logger();
            // SignerProviders 14 is the factory for the first token store. The default branch uses
            // numbers 14 to 16, whereas case 28 uses 0 to 3.
            final MfaTokenStore tokenStore = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new SignerProviders(container, authHolder, 14));
            final VerifyClient verifyClient = container.verifyClient();
            final Object authManagerValue2 = authHolder.element;
            if (authManagerValue2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager2 = (AuthManager) authManagerValue2;
            final Logger logger2 = container.logger();
            final PinService pinService = new PinService(verifyClient, authManager2, logger2, 0);
            final VerifyClient verifyClient2 = container.verifyClient();
            final Object authManagerValue3 = authHolder.element;
            if (authManagerValue3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager3 = (AuthManager) authManagerValue3;
            final Logger logger3 = container.logger();
            final PinService pinService2 = new PinService(verifyClient2, authManager3, logger3, 1);
            // Reads the static default so AccessTokenSource is initialised first.
            final Object defaultTokenSource = AccessTokenSource.DEFAULT;
            final Object authManagerValue4 = authHolder.element;
            if (authManagerValue4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager4 = (AuthManager) authManagerValue4;
            final AccessTokenSource accessTokenSource = new AccessTokenSource(authManager4);
            final VerifyClient verifyClient3 = container.verifyClient();
            final Object authManagerValue5 = authHolder.element;
            if (authManagerValue5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager5 = (AuthManager) authManagerValue5;
            final Logger logger4 = container.logger();
            final PasskeyService passkeyService = new PasskeyService(verifyClient3, authManager5, logger4, 0);
            final VerifyClient verifyClient4 = container.verifyClient();
            final Object authManagerValue6 = authHolder.element;
            if (authManagerValue6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager6 = (AuthManager) authManagerValue6;
            final Logger logger5 = container.logger();
            final PasskeyService passkeyService2 = new PasskeyService(verifyClient4, authManager6, logger5, 1);
            final Preferences preferences = container.preferences;
            final DataStoreWrapper dataStore = container.dataStore;
            final VerifyClient verifyClient5 = container.verifyClient();
            final Object authManagerValue7 = authHolder.element;
            if (authManagerValue7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager7 = (AuthManager) authManagerValue7;
            final Logger logger6 = container.logger();
            final PasskeyRegistrationFlow passkeyRegistrationFlow = new PasskeyRegistrationFlow(preferences, dataStore, verifyClient5, authManager7, logger6);
            final VerifyClient verifyClient6 = container.verifyClient();
            final Object authManagerValue8 = authHolder.element;
            if (authManagerValue8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            final AuthManager authManager8 = (AuthManager) authManagerValue8;
            final HttpConfig httpConfig = container.httpConfig;
            final Logger logger7 = container.logger();
            // The k_2 wraps SignerProviders 15, and SignerProviders 16 below is the factory for
            // the PasskeyAuthAdapter's token store.
            final SignerProviders lazyProvider = new SignerProviders(container, authHolder, 15);
            final k_2 lazy = new k_2(lazyProvider);
            final SignerProviders tokenStoreFactory = new SignerProviders(container, authHolder, 16);
            final MfaTokenStore tokenStore2 = (MfaTokenStore) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", tokenStoreFactory);
            final PasskeyAuthAdapter passkeyAuthAdapter = new PasskeyAuthAdapter(verifyClient6, authManager8, httpConfig, logger7, lazy, tokenStore2);
            final CeremonyApi ceremonyApi = container.ceremonyApi();
            // Same thirteen-argument order as the other LoginManager constructions, with the
            // single CeremonyApi fetched just above.
            final LoginManager loginManager = new LoginManager(authStore, authManager, heartbeatFactory, logger, tokenStore, pinService, pinService2, accessTokenSource, passkeyService, passkeyService2, passkeyRegistrationFlow, passkeyAuthAdapter, ceremonyApi);
            return loginManager;
        } else {
            // Reached only when authHolder.element is null at the first read. It throws before any
            // service is built, with the same property name as every other branch.
            Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
            throw null;
        }
      }
      }
     }
}
