/*
 * Stateless singleton resource whose serializer is built on first use by ResourceFactory(23). All
 * instances are equal by type, and hashCode is a fixed constant.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class OauthInitResource {
    public static final OauthInitResource INSTANCE = new OauthInitResource();

    /**
     * With PUBLICATION mode, racing first reads may each run the factory, but every reader ends up
     * with the same stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(23));

    @Override
    public final String toString() { return "OauthInitResource"; }

    @Override
    public final int hashCode() { return 2050821982; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof OauthInitResource)) return false;
        return true;
    }

}
