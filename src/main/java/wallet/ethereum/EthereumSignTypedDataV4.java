/*
 * Holds a TypedData as an EthereumRequest that kotlinx.serialization decodes and encodes through
 * EthereumSignTypedDataV4Serializer. Its only constructor is the int-mask one that the serializer
 * calls, so in the shown code instances come from decoding. Equality compares the whole TypedData,
 * while the hash uses its signature field.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.TypedData;

@Serializable
public final class EthereumSignTypedDataV4 extends EthereumRequest {
    public static final EthereumSignTypedDataV4Companion Companion = new EthereumSignTypedDataV4Companion();

    public final TypedData data;

    // Deserialization constructor; fails unless every required field was read.
    public EthereumSignTypedDataV4(int seen, TypedData data) {
        // seen & 1 isolates the bit set when data was decoded, so any seen with bit 0 clear, such
        // as 0 or 2, throws.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthereumSignTypedDataV4Serializer.instance.getDescriptor());
            // Not reached, because the helper on the line above throws.
            throw null;
        }
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EthereumSignTypedDataV4)) return false;

        EthereumSignTypedDataV4 that = (EthereumSignTypedDataV4) o;

        if (!Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is derived from the signature field of data alone; a null data throws
        // NullPointerException here.
        return this.data.signature.hashCode();
    }

    @Override
    public String toString() {
        return "EthereumSignTypedDataV4" + '(' + "data=" + this.data + ')';
    }
}
