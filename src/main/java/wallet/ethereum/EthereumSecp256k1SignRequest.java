/*
 * Wraps the signing response for a secp256k1_sign call as an EthereumRequest subtype; it is made
 * through the mask-checked constructor that its deserializer calls.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.SignRpcResponse;

@Serializable
public final class EthereumSecp256k1SignRequest extends EthereumRequest {
    public static final Secp256k1SignRequestCompanion Companion = new Secp256k1SignRequestCompanion();
    public final SignRpcResponse data;

    public EthereumSecp256k1SignRequest(int i, SignRpcResponse signRpcResponse) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // Without bit 0 the data field never arrived, so this throws a missing-field error for
            // this descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, Secp256k1SignRequestSerializer.INSTANCE.getDescriptor());
            // Not reached; the call above throws.
            throw null;
        }
        this.data = signRpcResponse;
    }

    @Override
    public final int hashCode() {
        // Uses only data.signature, so two values with the same signature hash alike even if the
        // rest of their data differs.
        return this.data.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSecp256k1Sign(data=" + this.data + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSecp256k1SignRequest)) {
            return false;
        }
        EthereumSecp256k1SignRequest ethereumSecp256k1SignRequest = (EthereumSecp256k1SignRequest) obj;
        return Intrinsics.areEqual(this.data, ethereumSecp256k1SignRequest.data);
    }
}
