/*
 * Resolves one of thirty auth and MFA bindings per provide call, picked by the caseIndex fixed in
 * the constructor, and shares one AppComponent and AuthHolder with every factory it creates. Most
 * branches pass a string key and a freshly built provider to component.serviceCache.i and cast the
 * result to InternalAuthManager, MfaTokenRepository or MfaManager. Every branch whose key carries
 * a Real prefix also rejects a null result with Objects.requireNonNull. Only case 21 constructs an
 * object directly, an MfaManager whose two collaborators are Lazy wrappers around further
 * factories. AuthServiceFactory creates this class with fixed indices, so these numbers act as a
 * wiring table shared across classes.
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
public final class MfaServiceFactory2 implements Provider2 {

    /**
     * Values 0 to 28 choose a case; 29, negatives and anything larger all run the shared case
     * 29/default branch.
     */
    public final int caseIndex;

    /**
     * Source of serviceCache, mfaConfig and stateStore; forwarded unchanged to each nested
     * factory.
     */
    public final AppComponent component;

    /**
     * Never read directly by this class; it is only forwarded to every provider and factory built
     * here.
     */
    public final AuthHolder scope;

    /**
     * Assigns fields without checks; a null component only fails once provide reaches
     * component.serviceCache or component.mfaConfig.
     */
    public MfaServiceFactory2(AppComponent component, AuthHolder scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
        this.scope = scope;
    }

    /**
     * The cast in each branch throws ClassCastException if serviceCache.i returns an object of
     * another type, and callers still cast the Object result themselves.
     */
    @Override
    public Object provide() {
        switch (caseIndex) {
            case 0:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope, 3)));
            case 1:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(scope, 8)));
            case 2:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 1)));
            case 3:
                // Objects.requireNonNull turns a null lookup result into an immediate
                // NullPointerException; the key is the RealMfaTokenRepository name while the cast
                // targets MfaTokenRepository.
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(component, scope, 13)));
            case 4:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(component, scope, 16)));
            case 5:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(scope, 15)));
            case 6:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(component, scope, 0)));
            case 7:
                // AuthServiceFactory case 2 creates this class with indices 7 and 8, so the
                // MfaManager built there gets this InternalAuthManager lookup and the
                // MfaTokenRepository lookup of case 8 as its lazy dependencies.
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope, 2)));
            case 8:
                // Passes this class with index 3 as the provider, so if serviceCache.i calls it,
                // case 3 runs a RealMfaTokenRepository lookup through ServiceProvider(component,
                // scope, 13) and throws NullPointerException if that yields null.
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory2(component, scope, 3)));
            case 9:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(scope, 0)));
            case 10:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceFactory4(component, scope, 5)));
            case 11:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(component, scope, 9)));
            case 12:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 2)));
            case 13:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(scope, 27)));
            case 14:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(component, scope, 23)));
            case 15:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 4)));
            case 16:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new ServiceProvider2(component, scope, 25)));
            case 17:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(component, scope, 0)));
            case 18:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider2(scope, 25)));
            case 19:
                return ((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory2(component, scope, 10)));
            case 20:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthFactory(component, scope, 4)));
            case 21:
                // Only branch that constructs directly: each call yields a new MfaManager, with
                // its two dependencies wrapped in Lazy around ServiceFactory4 index 27 and
                // MfaServiceFactory3 index 1.
                return new MfaManager(component.mfaConfig, component.stateStore(), new Lazy(new ServiceFactory4(component, scope, 27)), new Lazy(new MfaServiceFactory3(component, scope, 1)));
            case 22:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider2(component, scope, 17)));
            case 23:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new AuthManagerProvider(scope, 0)));
            case 24:
                // Key is the RealMfaManager name but the result is cast to MfaManager; this branch
                // and case 28 both use MfaServiceFactory3, with indices 18 and 28.
                return Objects.requireNonNull((MfaManager) component.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory3(component, scope, 18)));
            case 25:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory3(component, scope, 25)));
            case 26:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory2(component, scope, 1)));
            case 27:
                return Objects.requireNonNull((MfaTokenRepository) component.serviceCache.i("io.lanvira.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory3(component, scope, 29)));
            case 28:
                return Objects.requireNonNull((MfaManager) component.serviceCache.i("io.lanvira.auth.mfa.RealMfaManager", new MfaServiceFactory3(component, scope, 28)));
            // Index 29 is listed but shares the default branch, so it behaves like any
            // out-of-range index; for example, caseIndex 99 or -1 also returns the
            // InternalAuthManager lookup via InternalAuthProvider(scope, 5).
            case 29:
            default:
                return ((InternalAuthManager) component.serviceCache.i("io.lanvira.auth.`internal`.InternalAuthManager", new InternalAuthProvider(scope, 5)));
        }
    }
}
