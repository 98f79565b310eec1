/*
 * Singleton resource marker whose serializer is created lazily by the ResourceFactory from
 * app.rpc, not by the class of the same name in this package.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PasskeyLinkResource {
    public static final PasskeyLinkResource INSTANCE;
    public static final Object lazyResource$delegate;

    static {
        PasskeyLinkResource passkeyLinkResource = new PasskeyLinkResource();
        INSTANCE = passkeyLinkResource;
        // In PUBLICATION mode, concurrent first reads may each run the factory, but only one
        // result is kept and returned to all callers.
        lazyResource$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(26));
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PasskeyLinkResource);
    }

    public int hashCode() {
        return -1617955425;
    }

    public String toString() {
        return "PasskeyLinkResource";
    }
}
