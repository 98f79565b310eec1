/*
 * Hands out the AuthSessionManager stored in a shared Kotlin Ref.ObjectRef holder as a no-argument
 * function, so code that takes a Function0 can read a value assigned to the holder later. The
 * holder's element is read on every invoke call rather than captured at construction, so all
 * instances sharing one holder see its current value. If the holder is still empty when invoke
 * runs, a Kotlin UninitializedPropertyAccessException naming internalAuthManager is thrown instead
 * of null being returned. The int given at construction picks a switch branch, but every branch
 * does identical work, so it never changes the outcome.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import auth.session.AuthSessionManager;

public final class AuthManagerProvider implements Function0<AuthSessionManager> {
    /**
     * Values 0 to 28 each have their own case and any other int, negatives included, reaches
     * default; since all branches are identical, the value never affects what invoke returns.
     */
    public final int switchingField;

    /**
     * The element must be null or an AuthSessionManager, because invoke casts it; the holder is
     * kept by reference, so an assignment made after this provider is built is still seen by
     * invoke.
     */
    public final Ref.ObjectRef scope;

    /**
     * Both arguments are stored without checks; a null holder is not rejected here and would only
     * fail with a NullPointerException once invoke reads its element.
     */
    public AuthManagerProvider(Ref.ObjectRef authHolder, int i) {
        this.switchingField = i;
        this.scope = authHolder;
    }

    @Override
    public final AuthSessionManager invoke() {
        switch (this.switchingField) {
            case 0: {
                // The raw element is cast before the null test; casting null succeeds in Java, so
                // an empty holder reaches the check below, while a non-null element of another
                // type fails here with a ClassCastException.
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                // The only test is non-null, so whatever manager was last stored in the holder is
                // handed out as is.
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                // This Kotlin runtime call always throws UninitializedPropertyAccessException with
                // a lateinit message naming internalAuthManager, and every branch uses the same
                // text.
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                // Never reached, because the call above always throws; the statement only lets
                // Java see that this path neither falls through into the next case nor ends the
                // method without a return.
                throw null;
            }
            case 1: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 2: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 3: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 4: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 5: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 6: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 7: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 8: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 7 builds this class with index 9 and passes it to
            // serviceCache.i under the InternalAuthManager key.
            case 9: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 10: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 11 comes from ServiceProvider case 6.
            case 11: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 25 uses index 12.
            case 12: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // MfaServiceProvider case 2 uses index 13, handing this provider to its serviceCache.i
            // call.
            case 13: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 14 comes from ServiceProvider case 16.
            case 14: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 23 uses index 15.
            case 15: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 16 comes from ServiceProvider case 12.
            case 16: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 17: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 21 uses index 18.
            case 18: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 19: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 20: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 21: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 22 comes from ServiceProvider case 20.
            case 22: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 2 uses index 23.
            case 23: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            case 24: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 25 comes from ServiceProvider case 28.
            case 25: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // MfaServiceProvider case 1 uses index 26, and MfaServiceProvider case 23 wraps that
            // class's index 1 in a Lazy, so the repository built there holds a provider whose get
            // leads to this index.
            case 26: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Index 27 comes from ServiceProvider case 11.
            case 27: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // ServiceProvider case 10 uses index 28, and MfaServiceProvider case 16 wraps
            // ServiceProvider index 10 in a Lazy, so that path arrives here as well.
            case 28: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
            // Every index outside 0 to 28 lands here and behaves exactly like the numbered cases,
            // so an unexpected index does not cause a failure on its own.
            default: {
                AuthSessionManager authSessionManager = (AuthSessionManager) this.scope.element;
                if (authSessionManager != null) {
                    return authSessionManager;
                }
                Intrinsics.throwUninitializedPropertyAccessException("internalAuthManager");
                throw null;
            }
        }
    }
}
