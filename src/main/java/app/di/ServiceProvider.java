/*
 * Resolves an AuthSessionManager or a RealMfaTokenRepository on each get call, with the recipe
 * picked by an int fixed at construction, in the same three shapes MfaServiceProvider uses:
 * manager cases pass the InternalAuthManager key and a new provider to the component's
 * serviceCache.i, some repository cases construct RealMfaTokenRepository around a Lazy, and others
 * pass a repository key to serviceCache.i. The AuthHolder goes unchanged into every provider
 * created here, and the component into those that take one. This class and MfaServiceProvider name
 * each other by index, so each branch's meaning depends on the numbering in both.
 */
package app.di;

import androidx.lifecycle.b0_2;

import functions.Provider;
import mfa.RealMfaTokenRepository;
import runtime.AuthHolder;
import auth.session.AuthSessionManager;
import auth.session.store.AuthSessionDataStoreHolder;
import util.Lazy;

public final class ServiceProvider implements Provider {
    /**
     * Branch selector: 0 to 28 have cases and any other int takes default. MfaServiceProvider
     * refers to this class only by index 10, in its case 16, and case 0 here uses index 3.
     */
    public final int switchingField;

    /**
     * Its serviceCache field and its authSessionStore and tokenProvider methods are reached on
     * each get call, not at construction.
     */
    public final AppComponent component;

    /**
     * Handed to every nested provider and never read directly by get.
     */
    public final AuthHolder scope;

    public ServiceProvider(AppComponent appComponent, AuthHolder authHolder, int i) {
        this.switchingField = i;
        this.component = appComponent;
        this.scope = authHolder;
    }

    @Override
    public final Object get() {
        // A cast branch throws ClassCastException at that branch if serviceCache.i returns another
        // type; branches that call the repository constructor return a fresh object every time get
        // is called.
        switch (this.switchingField) {
            // The Lazy wraps this class at index 3, and case 3 passes InternalAuthManagerProvider
            // 2 to serviceCache.i, so cases 0 and 3 are coupled by that number.
            case 0: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new ServiceProvider(appComponent, authHolder, 3)));
            }
            // This key literal ends in MfaTokenRepository, a different string from the
            // RealMfaTokenRepository key MfaServiceProvider passes, and the result is cast to
            // RealMfaTokenRepository either way. MfaServiceProvider 24 passes index 29 of its own
            // class, which reaches its default and constructs a repository around ServiceProvider2
            // 12.
            case 1: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 24));
            }
            // AuthManagerProvider index 23 is passed without being invoked; it reads the holder's
            // element only if invoked.
            case 2: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 23));
            }
            case 3: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 2));
            }
            case 4: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 8));
            }
            // Same key literal as case 1, with MfaServiceProvider 22, whose get passes the
            // RealMfaTokenRepository key and ServiceProvider2 0 to serviceCache.i.
            case 5: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 22));
            }
            case 6: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 11));
            }
            case 7: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 9));
            }
            // MfaServiceProvider 9 inside the Lazy would pass InternalAuthManagerProvider 22 to
            // serviceCache.i.
            case 8: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 9)));
            }
            case 9: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 17)));
            }
            // MfaServiceProvider case 16 wraps this index in a Lazy, so changing this branch
            // changes what that Lazy's provider returns.
            case 10: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 28));
            }
            case 11: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 27));
            }
            case 12: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 16));
            }
            case 13: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 7)));
            }
            case 14: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 6)));
            }
            // Here the key is the RealMfaTokenRepository string, unlike cases 1, 5, 22 and 26; the
            // provider is MfaServiceProvider 14, which constructs a repository around
            // ServiceProvider2 8.
            case 15: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 14));
            }
            case 16: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 14));
            }
            case 17: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 27)));
            }
            case 18: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 8)));
            }
            // One of four manager branches here that use InternalAuthManagerProvider rather than
            // AuthManagerProvider; the others are cases 3, 4 and default.
            case 19: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 7));
            }
            case 20: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 22));
            }
            case 21: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 18));
            }
            // Passes MfaServiceProvider 19, which hands the RealMfaTokenRepository key and
            // ServiceProvider2 9 to serviceCache.i.
            case 22: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 19));
            }
            case 23: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 15));
            }
            case 24: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(new MfaServiceProvider(appComponent, authHolder, 21)));
            }
            case 25: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 12));
            }
            // MfaServiceProvider 25 goes with the MfaTokenRepository key here, while its own get
            // uses the RealMfaTokenRepository key with ServiceProvider2 4.
            case 26: {
                AppComponent appComponent = this.component;
                b0_2 serviceCache = appComponent.serviceCache;
                AuthHolder authHolder = this.scope;
                return (RealMfaTokenRepository) serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(appComponent, authHolder, 25));
            }
            // The only branch in this class whose Lazy wraps an AuthServiceFactory2, at index 18;
            // it is held in a final local before being handed to Lazy.
            case 27: {
                AppComponent appComponent = this.component;
                AuthSessionDataStoreHolder authSessionDataStoreHolder = appComponent.authSessionStore();
                Lazy lazyTokenProvider = appComponent.tokenProvider();
                AuthHolder authHolder = this.scope;
                final AuthServiceFactory2 authServiceFactory = new AuthServiceFactory2(appComponent, authHolder, 18);
                return new RealMfaTokenRepository(authSessionDataStoreHolder, lazyTokenProvider, new Lazy(authServiceFactory));
            }
            case 28: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder, 25));
            }
            // Any index outside 0 to 28 lands here and makes the same kind of cast call as case 3,
            // but with InternalAuthManagerProvider index 3 rather than 2.
            default: {
                b0_2 serviceCache = this.component.serviceCache;
                AuthHolder authHolder = this.scope;
                return (AuthSessionManager) serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder, 3));
            }
        }
    }
}
