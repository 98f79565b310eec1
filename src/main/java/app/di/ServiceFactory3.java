/*
 * Builds or obtains authentication, MFA and wallet services, with each get() choosing one recipe
 * by the $id fixed at construction. The cases are of two kinds: some call i on the container's
 * serviceCache with a fully qualified class-name string and a newly created provider for another
 * id, while others construct an MfaManager, MfaTokenRepository or EmbeddedWalletManager directly
 * from container accessors. Nested dependencies are handed over as Lazy wrappers around providers
 * such as ManagerFactory, MfaManagerFactory, MfaManagerLookupFactory or this class, rather than as
 * built objects. Every nested provider gets this same container, and those that take a holder also
 * get this same scope.
 */
package app.di;

import app.config.AppConfig2;
import app.net.RetryPolicy;
import app.provider.Provider2;
import app.rpc.EmbeddedWalletManager;
import app.rpc.RpcHandler;
import app.util.Lazy;
import app.wallet.WalletConnector;
import app.webview.MfaTokenRepository;
import androidx.lifecycle.b0_2;
import auth.core.AuthHolder;
import auth.mfa.MfaManager;
import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;
import auth.session.store.AuthSessionDataStoreHolder;
import wallet.ProviderPair;

// Provider whose $id selects which dependency it creates or looks up.
public final class ServiceFactory3 implements Provider2 {
  /**
   * Source of serviceCache and of the accessors (stateStore(), authSessionStore(),
   * tokenProvider(), appConfig() and others) that the direct-construction cases call; it is also
   * forwarded unchanged to every nested provider.
   */
  public final AppComponent container;

  /**
   * Never read directly by get(); it is only passed on to the nested providers, such as the
   * InternalAuthProvider created by the default branch.
   */
  public final AuthHolder scope;

  /**
   * Ids 0 to 28 have their own case; any other value, negative ones included, falls to the default
   * branch.
   */
  public final int $id;

  /**
   * Stores the three arguments as given, with no null or range check.
   */
  public ServiceFactory3(AppComponent container, AuthHolder scope, int $id) {
    this.$id = $id;
    this.container = container;
    this.scope = scope;
  }

  /**
   * Each call runs its case again: direct-construction cases return a new object every time, and
   * lookup cases create a new nested provider on each call before passing it to i.
   */
  @Override
  public final Object get() {
    switch ($id) {
      case 0: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        // The value from i is cast, so an object of another type under this key would raise
        // ClassCastException here rather than in the caller.
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerLookupFactory(container, authHolder, 10));
        return request;
      }
      case 1: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ManagerFactory(container, authHolder, 6));
        return request;
      }
      case 2: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 7));
        return request;
      }
      // Built directly: mfaConfig is read as a field, stateStore() is called, and the last two
      // arguments are Lazy wrappers over ManagerFactory ids 21 and 22, in that constructor order.
      case 3: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        MfaManager apiMfaManager = new MfaManager(container.mfaConfig, container.stateStore(), new Lazy(new ManagerFactory(container, authHolder, 21)), new Lazy(new ManagerFactory(container, authHolder, 22)));
        return apiMfaManager;
      }
      case 4: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // The token repository takes the session store and token provider directly, and its third
        // dependency only as a Lazy over MfaManagerLookupFactory id 16.
        MfaTokenRepository apiMfaTokenRepository = new MfaTokenRepository(container.authSessionStore(), container.tokenProvider(), new Lazy(new MfaManagerLookupFactory(container, authHolder, 16)));
        return apiMfaTokenRepository;
      }
      case 5: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 13));
        return request;
      }
      case 6: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // Same shape as case 3, but its two Lazy dependencies come from MfaManagerFactory ids 10
        // and 11 instead of ManagerFactory.
        MfaManager apiMfaManager = new MfaManager(container.mfaConfig, container.stateStore(), new Lazy(new MfaManagerFactory(container, authHolder, 10)), new Lazy(new MfaManagerFactory(container, authHolder, 11)));
        return apiMfaManager;
      }
      case 7: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 9));
        return request;
      }
      case 8: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        // Unlike the other MfaTokenRepository lookups, this one passes the key without the Real
        // prefix, with RepositoryFactory id 13, and returns the cast value without a local.
        return (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new RepositoryFactory(container, authHolder, 13));
      }
      case 9: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaManagerLookupFactory(container, authHolder, 3));
        return request;
      }
      // Assembles an EmbeddedWalletManager from nine arguments in constructor order: three
      // container services, a ProviderPair of ContainerFactory 24 and ManagerFactory 18, a Lazy
      // ManagerFactory 19, the app config, a second ProviderPair of ContainerFactory 22 and
      // ManagerFactory 20, the repository returned by i, and a RetryPolicy built with 26.
      case 10: {
        AppComponent container = this.container;
        AuthSessionDataStoreHolder stateStore = container.stateStore();
        AuthStateManager authStateManager = container.authStateManager();
        WalletConnector walletConnector = container.walletConnector();
        // ContainerFactory takes only the container, not the scope, so this half of each pair is
        // created without the AuthHolder.
        Lazy firstLazy = new Lazy(new ContainerFactory(container, 24));
        AuthHolder authHolder = this.scope;
        ProviderPair firstPair = new ProviderPair(firstLazy, new Lazy(new ManagerFactory(container, authHolder, 18)));
        Lazy walletLazy = new Lazy(new ManagerFactory(container, authHolder, 19));
        AppConfig2 appConfig = container.appConfig();
        Lazy secondLazy = new Lazy(new ContainerFactory(container, 22));
        ProviderPair secondPair = new ProviderPair(secondLazy, new Lazy(new ManagerFactory(container, authHolder, 20)));
        // Unlike the other lookups, the result is cast to RpcHandler, and the provider passed is a
        // ContainerFactory, which takes no holder.
        RpcHandler walletRepository = (RpcHandler) container.serviceCache.i("io.lanvira.wallet.EmbeddedWalletRepository", new ContainerFactory(container, 23));
        // The return value of this second stateStore() call is not used; the instance passed to
        // the constructor is the one read at the start of this case.
        container.stateStore();
        return new EmbeddedWalletManager(stateStore, authStateManager, walletConnector, firstPair, walletLazy, appConfig, secondPair, walletRepository, new RetryPolicy(26));
      }
      case 11: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 3));
        return request;
      }
      case 12: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ManagerFactory(container, authHolder, 15));
        return request;
      }
      case 13: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 16));
        return request;
      }
      case 14: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ManagerFactory(container, authHolder, 5));
        return request;
      }
      case 15: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new ManagerFactory(container, authHolder, 24));
        return request;
      }
      case 16: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerLookupFactory(container, authHolder, 7));
        return request;
      }
      case 17: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerLookupFactory(container, authHolder, 12));
        return request;
      }
      case 18: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaManagerFactory(container, authHolder, 8));
        return request;
      }
      case 19: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerFactory(container, authHolder, 12));
        return request;
      }
      case 20: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // Same shape as case 3, with its two Lazy dependencies taken from ManagerFactory ids 2 and
        // 3.
        MfaManager apiMfaManager = new MfaManager(container.mfaConfig, container.stateStore(), new Lazy(new ManagerFactory(container, authHolder, 2)), new Lazy(new ManagerFactory(container, authHolder, 3)));
        return apiMfaManager;
      }
      case 21: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository apiMfaTokenRepository = new MfaTokenRepository(container.authSessionStore(), container.tokenProvider(), new Lazy(new MfaManagerLookupFactory(container, authHolder, 15)));
        return apiMfaTokenRepository;
      }
      case 22: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // Both Lazy dependencies point back into this family: MfaManagerLookupFactory ids 25 and
        // 26.
        MfaManager apiMfaManager = new MfaManager(container.mfaConfig, container.stateStore(), new Lazy(new MfaManagerLookupFactory(container, authHolder, 25)), new Lazy(new MfaManagerLookupFactory(container, authHolder, 26)));
        return apiMfaManager;
      }
      case 23: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaManagerLookupFactory(container, authHolder, 20));
        return request;
      }
      case 24: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        // The provider passed to i is another ServiceFactory3 with id 28, whose get() runs case 28
        // below and builds a new MfaTokenRepository.
        MfaTokenRepository request = (MfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(container, authHolder, 28));
        return request;
      }
      case 25: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // Same construction as case 4, but its Lazy wraps ComponentFactory id 0.
        MfaTokenRepository apiMfaTokenRepository = new MfaTokenRepository(container.authSessionStore(), container.tokenProvider(), new Lazy(new ComponentFactory(container, authHolder, 0)));
        return apiMfaTokenRepository;
      }
      case 26: {
        AppComponent container = this.container;
        b0_2 serviceCache = container.serviceCache;
        AuthHolder authHolder = this.scope;
        MfaManager request = (MfaManager) serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaManagerFactory(container, authHolder, 2));
        return request;
      }
      case 27: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        MfaTokenRepository apiMfaTokenRepository = new MfaTokenRepository(container.authSessionStore(), container.tokenProvider(), new Lazy(new ManagerFactory(container, authHolder, 27)));
        return apiMfaTokenRepository;
      }
      case 28: {
        AppComponent container = this.container;
        AuthHolder authHolder = this.scope;
        // Its Lazy wraps ServiceFactory4 id 0, so case 24 followed by this case ends with a
        // provider outside this class.
        MfaTokenRepository apiMfaTokenRepository = new MfaTokenRepository(container.authSessionStore(), container.tokenProvider(), new Lazy(new ServiceFactory4(container, authHolder, 0)));
        return apiMfaTokenRepository;
      }
      // Reached for every id outside 0 to 28, and the only branch that returns an
      // AuthSessionManager.
      default: {
        b0_2 serviceCache = this.container.serviceCache;
        AuthHolder authHolder = this.scope;
        // The InternalAuthProvider built here with id 14 returns the scope's internalAuthManager,
        // and it fails if that field is still null when its get() runs.
        return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(authHolder, 14));
      }
    }
  }
}
