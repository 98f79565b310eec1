/*
 * Stateless singleton resource with a serializer created on first access by ResourceFactory(25).
 * Any two instances are equal, and hashCode is a fixed constant.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PasskeyLinkInitResource {
    public static final PasskeyLinkInitResource INSTANCE = new PasskeyLinkInitResource();

    /**
     * Under PUBLICATION mode, concurrent first reads can each build a value, but all callers see
     * the one that was stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(25));

    @Override
    public final String toString() { return "PasskeyLinkInitResource"; }

    @Override
    public final int hashCode() { return 1328053839; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PasskeyLinkInitResource)) return false;
        return true;
    }

}
