/*
 * Carries the data returned for an eth_sendTransaction call as an EthereumRequest subtype, built
 * through the mask-checked constructor its deserializer calls.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.SendTransactionResponseData;

@Serializable
public final class EthereumSendTransactionRequest extends EthereumRequest {
    public static final SendTransactionRequestCompanion Companion = new SendTransactionRequestCompanion();
    public final SendTransactionResponseData data;

    public EthereumSendTransactionRequest(int i, SendTransactionResponseData sendTransactionResponseData) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // Input lacking data leaves bit 0 clear, so this throws a missing-field error for this
            // type's descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, SendTransactionRequestSerializer.INSTANCE.getDescriptor());
            // Never runs; the call above throws.
            throw null;
        }
        this.data = sendTransactionResponseData;
    }

    @Override
    public final int hashCode() {
        // Unlike the other request types here, this hashes the whole data object, the same value
        // that equals compares.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSendTransaction(data=" + this.data + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSendTransactionRequest)) {
            return false;
        }
        EthereumSendTransactionRequest ethereumSendTransactionRequest = (EthereumSendTransactionRequest) obj;
        return Intrinsics.areEqual(this.data, ethereumSendTransactionRequest.data);
    }
}
