/*
 * Carries the data returned for an eth_signTransaction call as an EthereumRequest subtype; its
 * deserializer passes a field mask to the only constructor.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.SignTransactionRpcResponseData;

@Serializable
public final class EthereumSignTransactionRequest extends EthereumRequest {
    public static final SignTransactionRequestCompanion Companion = new SignTransactionRequestCompanion();
    public final SignTransactionRpcResponseData data;

    public EthereumSignTransactionRequest(int i, SignTransactionRpcResponseData signTransactionRpcResponseData) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // Bit 0 clear means no data arrived, so this throws a missing-field error built from
            // this type's descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, SignTransactionRequestSerializer.INSTANCE.getDescriptor());
            // Not reached after the throwing call; it closes the branch for the compiler.
            throw null;
        }
        this.data = signTransactionRpcResponseData;
    }

    @Override
    public final int hashCode() {
        // Hashes data.signedTransaction only, so data and that field must both be non-null.
        return this.data.signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSignTransaction(data=" + this.data + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSignTransactionRequest)) {
            return false;
        }
        EthereumSignTransactionRequest ethereumSignTransactionRequest = (EthereumSignTransactionRequest) obj;
        return Intrinsics.areEqual(this.data, ethereumSignTransactionRequest.data);
    }
}
