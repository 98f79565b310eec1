/*
 * Singleton resource marker whose serializer is built lazily by this package's ResourceFactory
 * case 0, an ObjectSerializer tagged with the users/me path.
 */
package auth.session;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RefreshUserResource {
    public static final RefreshUserResource INSTANCE;
    public static final Object lazyResource$delegate;

    static {
        RefreshUserResource refreshUserResource = new RefreshUserResource();
        INSTANCE = refreshUserResource;
        // No ResourceFactory import is present here, so this resolves to the same-package factory,
        // unlike the passkey and session markers.
        lazyResource$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(0));
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof RefreshUserResource);
    }

    public int hashCode() {
        return 1220219677;
    }

    public String toString() {
        return "RefreshUserResource";
    }
}
