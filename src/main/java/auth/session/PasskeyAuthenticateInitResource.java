/*
 * Stateless singleton resource whose serializer comes lazily from ResourceFactory(24). Equality is
 * by type only, with a fixed hashCode to match.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PasskeyAuthenticateInitResource {
    public static final PasskeyAuthenticateInitResource INSTANCE = new PasskeyAuthenticateInitResource();

    /**
     * PUBLICATION mode may run the factory more than once under a race, but only one created
     * serializer is kept and returned afterwards.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(24));

    @Override
    public final String toString() { return "PasskeyAuthenticateInitResource"; }

    @Override
    public final int hashCode() { return -430596694; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PasskeyAuthenticateInitResource)) return false;
        return true;
    }

}
