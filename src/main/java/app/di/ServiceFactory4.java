/*
 * Resolves MFA and session objects for the Provider2 interface, choosing what to produce by the
 * index passed to the constructor. Most branches hand serviceCache.i a string key plus a freshly
 * built provider with its own index, then cast what i returns. The remaining branches construct a
 * new MfaManager or MfaTokenRepository directly from component state, with Lazy wrappers around
 * further providers. Providers thus chain: one index can lead to another factory, or back into
 * this class under a different index, before an object is built. Each nested provider receives
 * this holder, and most also receive this component.
 */
package app.di;

import app.common.Lazy;
import app.provider.Provider2;
import app.util.AuthHolder;
import app.webview.MfaTokenRepository;
import auth.mfa.MfaManager;
import auth.session.AuthSessionManager;

/**
 * Keeps no state beyond its three final fields, and every branch of get() builds at least one new
 * provider object.
 */
public final class ServiceFactory4 implements Provider2 {
    /**
     * Chooses the branch in get(). Values 0 to 28 have their own cases; any other value uses the
     * default, which resolves the RealMfaTokenRepository key.
     */
    public final int index;
    /**
     * Source of serviceCache, mfaConfig, stateStore(), authSessionStore() and tokenProvider(), and
     * passed on to most nested providers.
     */
    public final AppComponent component;
    /**
     * Never read directly here. It is only forwarded to each nested provider, including those
     * inside Lazy wrappers, so the whole chain sees the same holder.
     */
    public final AuthHolder holder;

    /**
     * Stores the arguments without checks. The parameter order is component, holder, index, which
     * each new ServiceFactory4 call below follows.
     */
    public ServiceFactory4(AppComponent appComponent, AuthHolder authHolder, int i) {
        this.index = i;
        this.component = appComponent;
        this.holder = authHolder;
    }

    /**
     * Branches take one of three shapes: a key with a nested provider and a plain cast; the same
     * followed by a getClass() null guard; or direct construction of a new object.
     */
    @Override // app.provider.Provider2
    public final Object get() {
        // Each index selects one binding; most are cached in the component's container by key.
        switch (this.index) {
            case 0:
                AppComponent appComponent = this.component;
                // The AuthProvider is constructed before i is called, so a new provider object
                // exists on every call whether or not i uses it. With no getClass() call after it,
                // a null result from i is returned as null.
                return (MfaTokenRepository) appComponent.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthProvider(appComponent, this.holder, 4));
            case 1:
                AppComponent appComponent2 = this.component;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) appComponent2.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(appComponent2, this.holder, 27));
                // getClass() is called only for its side effect. A null result from i throws
                // NullPointerException here, so the branches with this call never return null.
                mfaTokenRepository.getClass();
                return mfaTokenRepository;
            case 2:
                // Branches 2, 3, 7, 8, 14, 25 and 27 all use this same key but pair it with
                // different providers and indices; which provider is actually used is up to i.
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(this.holder, 6));
            case 3:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 8));
            case 4:
                AppComponent appComponent3 = this.component;
                return (MfaTokenRepository) appComponent3.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory3(appComponent3, this.holder, 25));
            case 5:
                AppComponent appComponent4 = this.component;
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) appComponent4.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent4, this.holder, 19));
                mfaTokenRepository2.getClass();
                return mfaTokenRepository2;
            case 6:
                AppComponent appComponent5 = this.component;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) appComponent5.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(appComponent5, this.holder, 16));
                mfaTokenRepository3.getClass();
                return mfaTokenRepository3;
            case 7:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(this.holder, 5));
            case 8:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(this.holder, 7));
            case 9:
                AppComponent appComponent6 = this.component;
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) appComponent6.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent6, this.holder, 23));
                mfaTokenRepository4.getClass();
                return mfaTokenRepository4;
            case 10:
                AppComponent appComponent7 = this.component;
                // Unlike the key-based branches, this builds a new MfaManager on every call, so
                // two calls return distinct instances. The two Lazy arguments wrap providers built
                // with indices 28 and 8.
                return new MfaManager(appComponent7.mfaConfig, appComponent7.stateStore(), new Lazy(new AuthFactory(this.component, this.holder, 28)), new Lazy(new ServiceFactory3(this.component, this.holder, 8)));
            case 11:
                AppComponent appComponent8 = this.component;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) appComponent8.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent8, this.holder, 3));
                mfaTokenRepository5.getClass();
                return mfaTokenRepository5;
            case 12:
                AppComponent appComponent9 = this.component;
                MfaManager mfaManager = (MfaManager) appComponent9.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory3(appComponent9, this.holder, 24));
                mfaManager.getClass();
                return mfaManager;
            case 13:
                AppComponent appComponent10 = this.component;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) appComponent10.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(appComponent10, this.holder, 5));
                mfaTokenRepository6.getClass();
                return mfaTokenRepository6;
            case 14:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(this.holder, 26));
            case 15:
                // Direct construction: authSessionStore() and tokenProvider() are called on each
                // get(), and the Lazy wraps a ServiceProvider with index 28.
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.tokenProvider(), new Lazy(new ServiceProvider(this.component, this.holder, 28)));
            case 16:
                AppComponent appComponent11 = this.component;
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) appComponent11.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(appComponent11, this.holder, 2));
                mfaTokenRepository7.getClass();
                return mfaTokenRepository7;
            case 17:
                return new MfaManager(this.component.mfaConfig, this.component.stateStore(), new Lazy(new MfaServiceFactory2(this.component, this.holder, 12)), new Lazy(new MfaServiceFactory2(this.component, this.holder, 19)));
            case 18:
                AppComponent appComponent12 = this.component;
                // Example of a chain back into this class: index 18 supplies ServiceFactory4 with
                // index 19, whose get() builds a new MfaTokenRepository with a Lazy around
                // AuthServiceFactory2 index 21.
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) appComponent12.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory4(appComponent12, this.holder, 19));
                mfaTokenRepository8.getClass();
                return mfaTokenRepository8;
            case 19:
                return new MfaTokenRepository(this.component.authSessionStore(), this.component.tokenProvider(), new Lazy(new AuthServiceFactory2(this.component, this.holder, 21)));
            case 20:
                AppComponent appComponent13 = this.component;
                MfaManager mfaManager2 = (MfaManager) appComponent13.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthServiceFactory2(appComponent13, this.holder, 12));
                mfaManager2.getClass();
                return mfaManager2;
            case 21:
                AppComponent appComponent14 = this.component;
                // Likewise, index 21 leads to index 15 of this class, which constructs an
                // MfaTokenRepository whose Lazy wraps ServiceProvider index 28.
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) appComponent14.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory4(appComponent14, this.holder, 15));
                mfaTokenRepository9.getClass();
                return mfaTokenRepository9;
            case 22:
                AppComponent appComponent15 = this.component;
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) appComponent15.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(appComponent15, this.holder, 20));
                mfaTokenRepository10.getClass();
                return mfaTokenRepository10;
            case 23:
                AppComponent appComponent16 = this.component;
                MfaTokenRepository mfaTokenRepository11 = (MfaTokenRepository) appComponent16.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(appComponent16, this.holder, 9));
                mfaTokenRepository11.getClass();
                return mfaTokenRepository11;
            case 24:
                AppComponent appComponent17 = this.component;
                MfaManager mfaManager3 = (MfaManager) appComponent17.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new AuthServiceFactory(appComponent17, this.holder, 17));
                mfaManager3.getClass();
                return mfaManager3;
            case 25:
                // The cast to AuthSessionManager throws ClassCastException if i returns another
                // type for this key.
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(this.holder, 10));
            case 26:
                AppComponent appComponent18 = this.component;
                MfaTokenRepository mfaTokenRepository12 = (MfaTokenRepository) appComponent18.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(appComponent18, this.holder, 27));
                mfaTokenRepository12.getClass();
                return mfaTokenRepository12;
            case 27:
                return (AuthSessionManager) this.component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 3));
            case 28:
                // A third direct MfaManager branch alongside 10 and 17; only the providers inside
                // the two Lazy arguments differ.
                return new MfaManager(this.component.mfaConfig, this.component.stateStore(), new Lazy(new MfaServiceFactory2(this.component, this.holder, 23)), new Lazy(new MfaServiceFactory3(this.component, this.holder, 19)));
            // Reached for any index outside 0 to 28, including negatives. For example, index 29
            // resolves the RealMfaTokenRepository key with MfaServiceFactory3 index 21.
            default:
                AppComponent appComponent19 = this.component;
                MfaTokenRepository mfaTokenRepository13 = (MfaTokenRepository) appComponent19.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(appComponent19, this.holder, 21));
                // As in the other guarded branches, a null result fails here instead of being
                // returned.
                mfaTokenRepository13.getClass();
                return mfaTokenRepository13;
        }
    }
}
