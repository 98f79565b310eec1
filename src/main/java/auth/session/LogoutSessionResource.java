/*
 * Stateless singleton resource with a serializer created lazily by ResourceFactory(22). Equality
 * is by type only, and hashCode is a fixed constant that stays consistent with it.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class LogoutSessionResource {
    public static final LogoutSessionResource INSTANCE = new LogoutSessionResource();

    /**
     * PUBLICATION mode lets concurrent first reads each run the factory, but only one result is
     * stored and then shared by all readers.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(22));

    @Override
    public final String toString() { return "LogoutSessionResource"; }

    @Override
    public final int hashCode() { return -1948872893; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof LogoutSessionResource)) return false;
        return true;
    }

}
