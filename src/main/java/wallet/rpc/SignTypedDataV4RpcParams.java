/*
 * Carries the single EthereumTypedDataV4 payload of a typed-data signing request, and takes
 * equality and hash from that payload alone. The one-argument constructor stores its argument as
 * given. The mask constructor is the one SignTypedDataV4RpcParamsSerializer calls, and it refuses
 * a mask whose bit 0 is clear.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignTypedDataV4RpcParams {

    public final EthereumTypedDataV4 typedData;

    public SignTypedDataV4RpcParams(EthereumTypedDataV4 typedData) {
        this.typedData = typedData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignTypedDataV4RpcParams)) return false;
        SignTypedDataV4RpcParams that = (SignTypedDataV4RpcParams) other;

        if (!Intrinsics.areEqual(this.typedData, that.typedData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Because result starts at 0, the hash equals the payload's own hash.
        int result = 0;
        result = result * 31 + this.typedData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WalletApiEthereumSignTypedDataV4RpcParams(typedData=" + typedData + ')';
    }

    public SignTypedDataV4RpcParams(int seen, EthereumTypedDataV4 typedData) {
        // When the typed_data key never appeared, bit 0 stays clear, for example seen = 0.
        // Construction then fails with the library's MissingFieldException, built from the
        // serializer's descriptor.
        if (1 != (seen & 0b1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SignTypedDataV4RpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.typedData = typedData;
    }

    public static final SignTypedDataV4RpcParamsCompanion Companion = new SignTypedDataV4RpcParamsCompanion();
}
