/*
 * Singleton resource marker whose serializer comes lazily from the app.rpc ResourceFactory with
 * selector 27.
 */
package auth.session;

import app.rpc.ResourceFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PasskeyRegisterInitResource {
    public static final PasskeyRegisterInitResource INSTANCE;
    public static final Object lazyResource$delegate;

    static {
        PasskeyRegisterInitResource passkeyRegisterInitResource = new PasskeyRegisterInitResource();
        INSTANCE = passkeyRegisterInitResource;
        lazyResource$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(27));
    }

    /**
     * Every instance of the class equals every other, including any made through the implicit
     * public constructor.
     */
    public boolean equals(Object other) {
        return this == other || (other instanceof PasskeyRegisterInitResource);
    }

    /**
     * A fixed constant keeps hashCode consistent with that type-only equals.
     */
    public int hashCode() {
        return -413961224;
    }

    public String toString() {
        return "PasskeyRegisterInitResource";
    }
}
