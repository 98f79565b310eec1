/*
 * Lists the two encodings a message may use and builds the enum's serializer lazily, on first
 * request.
 */
package wallet.rpc;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum Encoding {
    UTF8,

    HEX;

    Encoding() {}

    public static final EncodingCompanion Companion = new EncodingCompanion();

    /**
     * In PUBLICATION mode, threads that race here may each run the factory, but only the first
     * result is kept and returned to all of them.
     */
    public static final Object serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(11));
}
