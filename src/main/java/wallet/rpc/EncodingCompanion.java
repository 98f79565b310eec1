/*
 * Returns the enum serializer, creating it on the first call through Encoding's lazy holder.
 */
package wallet.rpc;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class EncodingCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)Encoding.serializerLazy).getValue();
    }
}
