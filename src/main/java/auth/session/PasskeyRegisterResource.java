/*
 * Singleton resource marker whose serializer is produced lazily by the app.rpc ResourceFactory
 * with selector 28.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PasskeyRegisterResource {
    public static final PasskeyRegisterResource INSTANCE;
    public static final Object lazyResource$delegate;

    static {
        PasskeyRegisterResource passkeyRegisterResource = new PasskeyRegisterResource();
        INSTANCE = passkeyRegisterResource;
        // PUBLICATION mode lets racing threads each run the factory, but only one value is
        // published.
        lazyResource$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(28));
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof PasskeyRegisterResource);
    }

    /**
     * A constant hash suits an equals that depends only on the type.
     */
    public int hashCode() {
        return -303945784;
    }

    public String toString() {
        return "PasskeyRegisterResource";
    }
}
