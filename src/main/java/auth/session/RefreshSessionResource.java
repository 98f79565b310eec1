/*
 * Singleton resource marker whose serializer is built lazily by the app.rpc ResourceFactory with
 * selector 29.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RefreshSessionResource {
    public static final RefreshSessionResource INSTANCE;
    public static final Object lazyResource$delegate;

    static {
        RefreshSessionResource refreshSessionResource = new RefreshSessionResource();
        INSTANCE = refreshSessionResource;
        lazyResource$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(29));
    }

    /**
     * Type-only equality, so any instance matches INSTANCE and the constant hashCode stays
     * consistent with it.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof RefreshSessionResource);
    }

    public int hashCode() {
        return -1129392096;
    }

    public String toString() {
        return "RefreshSessionResource";
    }
}
