/*
 * Builds one auth or MFA object per call to provide, chosen by the integer caseIndex fixed at
 * construction, so one class stands for thirty different bindings. Some branches construct a new
 * MfaTokenRepository or MfaManager directly from the shared AppComponent, passing collaborators as
 * Lazy wrappers around further factories. Other branches pass a string key and a provider object
 * to component.serviceCache.i and cast what it returns. Nested factories receive the same
 * component and scope, so a whole chain of bindings resolves against one AppComponent and one
 * AuthHolder. Only the index given to each constructor decides which branch runs, so changing a
 * number rewires a dependency.
 */
package app.di;

import auth.InternalAuthManager;
import holder.AuthHolder;
import java.util.Objects;
import lazy.Lazy;
import mfa.MfaManager;
import provider.Provider2;
import storage.MfaTokenRepository;

/** Factory for auth services; {@code caseIndex} selects which service is provided. */
public final class AuthServiceFactory implements Provider2 {

    /**
     * Branch selector read on every provide call; values 0 to 28 pick a numbered case, and any
     * other value, including 29 and negatives, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * Shared root supplying serviceCache, mfaConfig and the store and token accessors; it is
     * handed unchanged to every nested factory.
     */
    public final AppComponent component;

    /**
     * Passed to every nested provider and factory so that all objects built from one chain see the
     * same holder.
     */
    public final AuthHolder scope;

    /**
     * Stores the three values without validation; a null component fails only once provide
     * dereferences it.
     */
    public AuthServiceFactory(AppComponent component, AuthHolder scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.scope = scope;
    }

    /**
     * Returns Object, so callers cast to the type they expect; the cast inside each lookup branch
     * throws ClassCastException if serviceCache.i returns an object of a different type.
     */
    @Override
    public Object provide() {
        switch (caseIndex) {
            case 0:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(scope, 13)));
            case 1:
                // Builds a new MfaTokenRepository on each call; its lazy collaborator is this
                // class with index 29, which has no case of its own and so resolves through the
                // default branch to an InternalAuthManager lookup via AuthManagerProvider2(scope,
                // 4).
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new AuthServiceFactory(component, scope, 29)));
            case 2:
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new MfaServiceFactory2(component, scope, 7)), new Lazy(new MfaServiceFactory2(component, scope, 8)));
            case 3:
                // Same construction as case 1 except the lazy collaborator uses index 19, which
                // looks up via InternalAuthManagerProvider2(scope, 4) instead of the default
                // branch's AuthManagerProvider2(scope, 4).
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new AuthServiceFactory(component, scope, 19)));
            case 4:
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new ServiceFactory4(component, scope, 3)), new Lazy(new ServiceFactory4(component, scope, 4)));
            case 5:
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new MfaServiceFactory3(component, scope, 2)), new Lazy(new MfaServiceFactory3(component, scope, 3)));
            case 6:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 6)));
            case 7:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new MfaServiceFactory2(component, scope, 2)));
            case 8:
                // Both Lazy arguments point back into this class: index 26 looks up an
                // InternalAuthManager via AuthManagerProvider(scope, 24), and index 27 looks up a
                // MfaTokenRepository via AuthFactory(component, scope, 20).
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new AuthServiceFactory(component, scope, 26)), new Lazy(new AuthServiceFactory(component, scope, 27)));
            case 9:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new MfaServiceFactory2(component, scope, 18)));
            case 10:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(scope, 22)));
            case 11:
                // The provider given to the lookup is this class again with index 20, so if
                // serviceCache.i calls it, case 20 below runs.
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(component, scope, 20)));
            case 12:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new AuthServiceFactory(component, scope, 24)));
            case 13:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new ServiceFactory4(component, scope, 7)));
            case 14:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new MfaServiceFactory2(component, scope, 1)));
            case 15:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(scope, 10)));
            case 16:
                return new MfaTokenRepository(component.authSessionStore(), component.tokenProvider(), new Lazy(new MfaServiceFactory3(component, scope, 16)));
            case 17:
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new AuthServiceFactory2(component, scope, 14)), new Lazy(new AuthServiceFactory2(component, scope, 15)));
            case 18:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(scope, 29)));
            case 19:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope, 4)));
            case 20:
                // Unlike the plain casts, this branch throws NullPointerException when the lookup
                // yields null; the key is the RealMfaTokenRepository name while the result is cast
                // to the MfaTokenRepository type.
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(component, scope, 25)));
            case 21:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerAccessor(scope, 14)));
            case 22:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthFactory(component, scope, 5)));
            case 23:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 17)));
            case 24:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(scope, 25)));
            case 25:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(scope, 28)));
            case 26:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 24)));
            case 27:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthFactory(component, scope, 20)));
            case 28:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(scope, 6)));
            default:
                // Reached for 29 and for every index outside 0 to 28, so an out-of-range index
                // such as 40 or -1 yields this InternalAuthManager lookup rather than an error.
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(scope, 4)));
        }
    }
}
