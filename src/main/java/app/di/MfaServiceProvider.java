/*
 * Builds either an AuthSessionManager or a RealMfaTokenRepository on each get call, choosing the
 * recipe by an int fixed at construction. Manager cases hand the InternalAuthManager key string
 * and a new provider built from the holder to the component's serviceCache.i and cast the result;
 * repository cases either construct RealMfaTokenRepository from the component's session store, its
 * token provider and a Lazy around another provider, or hand a repository key and a provider to
 * serviceCache.i. The AuthHolder is forwarded unchanged into every nested provider, and the
 * component into those that take one.
 */
package app.di;

import androidx.lifecycle.b0_2;

import functions.Provider;
import mfa.RealMfaTokenRepository;
import runtime.AuthHolder;
import auth.session.AuthSessionManager;
import auth.session.store.AuthSessionDataStoreHolder;
import util.Lazy;

public final class MfaServiceProvider implements Provider {
    /**
     * Selects the branch of get: 0 to 28 have their own cases and anything else, such as the 29
     * that case 24 passes, falls to default. ServiceProvider refers to this class by indices 6 to
     * 9, 14, 17, 19, 21, 22, 24, 25 and 27, and this class refers to itself by 1, 10 and 29, so
     * renumbering a case changes what those callers get.
     */
    public final int switchingField;

    /**
     * Read on every get call rather than at construction, for its serviceCache field and its
     * authSessionStore and tokenProvider methods, so those calls are made again each time.
     */
    public final AppComponent component;

    /**
     * Passed unchanged into each provider that get creates; get never reads it directly.
     */
    public final AuthHolder scope;

    public MfaServiceProvider(AppComponent appComponent, AuthHolder authHolder, int i) {
        this.switchingField = i;
        this.component = appComponent;
        this.scope = authHolder;
    }

    @Override
    public final Object get() {
        // Branches that cast the serviceCache.i result fail with a ClassCastException if it
        // returns an object of another type; branches that call the RealMfaTokenRepository
        // constructor return a new object per call, so two calls to them never yield the same
        // instance.
        switch (this.switchingField) {
            // The new InternalAuthManagerProvider at index 9 is passed without being called; the
            // same key literal, backticks included, appears in every manager case in this class
            // and in ServiceProvider.
            case 0: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 9));
            }
            // Uses AuthManagerProvider index 26, which reads the holder's element only when
            // invoked; case 23 reaches this branch through the Lazy it builds.
            case 1: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 26));
            }
            case 2: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 13));
            }
            // Arguments are evaluated left to right: the session store, then the token provider,
            // then a Lazy around index 10 of this class, whose get would pass
            // InternalAuthManagerProvider 20 to serviceCache.i.
            case 3: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 10)));
            }
            case 4: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 1));
            }
            case 5: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 6));
            }
            case 6: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 19));
            }
            case 7: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 13));
            }
            case 8: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 21));
            }
            case 9: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 22));
            }
            case 10: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 20));
            }
            // Same construction as case 3, but the Lazy wraps ServiceProvider2 at index 7 rather
            // than a provider of this class.
            case 11: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider2(appComponent, authHolder, 7)));
            }
            case 12: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 16));
            }
            // No repository is built here: the repository key and a ServiceProvider2 at index 6 go
            // to serviceCache.i, and the result is cast to RealMfaTokenRepository.
            case 13: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent, authHolder, 6));
            }
            case 14: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider2(appComponent, authHolder, 8)));
            }
            case 15: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider2(appComponent, authHolder, 3)));
            }
            // Wraps ServiceProvider index 10, whose get passes AuthManagerProvider 28 and the same
            // holder to serviceCache.i.
            case 16: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                ServiceProvider serviceProvider = new ServiceProvider(appComponent, authHolder, 10);
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(serviceProvider));
            }
            case 17: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 17));
            }
            case 18: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 18));
            }
            // ServiceProvider case 22 reaches this branch by passing index 19.
            case 19: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent, authHolder, 9));
            }
            case 20: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 14));
            }
            case 21: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 12));
            }
            // ServiceProvider case 5 reaches this branch by passing index 22.
            case 22: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent, authHolder, 0));
            }
            // The Lazy wraps this class at index 1, so a get on it goes through case 1 and
            // AuthManagerProvider 26 with the same component and holder.
            case 23: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 1)));
            }
            // Passes this class at index 29, which has no case of its own and so takes default: a
            // get on that provider builds a repository whose Lazy wraps ServiceProvider2 index 12.
            case 24: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 29));
            }
            // ServiceProvider case 26 reaches this branch by passing index 25.
            case 25: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent, authHolder, 4));
            }
            case 26: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider2(appComponent, authHolder, 1)));
            }
            case 27: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 11));
            }
            case 28: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent, authHolder, 2));
            }
            // Reached by any index outside 0 to 28, including the 29 from case 24; builds a new
            // repository per call like case 3, but around ServiceProvider2 index 12.
            default: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider2(appComponent, authHolder, 12)));
            }
        }
    }
}
