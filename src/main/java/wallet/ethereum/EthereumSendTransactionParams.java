/*
 * Pairs eth_sendTransaction arguments with a caip2 chain identifier as an EthereumParams subtype.
 * Both fields are required when decoded, and both take part in equals and hashCode.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.Caip2ChainId;
import wallet.rpc.SendTransactionRpcParams;

@Serializable
public final class EthereumSendTransactionParams extends EthereumParams {
    public static final SendTransactionParamsCompanion Companion = new SendTransactionParamsCompanion();
    public final Caip2ChainId caip2;
    public final SendTransactionRpcParams ethereumParams;

    public EthereumSendTransactionParams(int i, SendTransactionRpcParams sendTransactionRpcParams, Caip2ChainId caip2ChainId) {
        // Both fields are required: bits 0 and 1 of the mask.
        if (3 != (i & 3)) {
            // A mask missing either bit throws; e.g. input with only caip2 gives 2, and 2 & 3 is
            // 2, not 3.
            PluginExceptionsKt.throwMissingFieldException(i, 3, SendTransactionParamsSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call.
            throw null;
        }
        this.ethereumParams = sendTransactionRpcParams;
        this.caip2 = caip2ChainId;
    }

    @Override
    public final int hashCode() {
        // Uses params.transaction and caip2.value; e.g. hashes 10 and 5 give 10 * 31 + 5 = 315.
        int result = this.ethereumParams.transaction.hashCode() * 31;
        return this.caip2.value.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "EthereumSendTransaction(ethereumParams=" + this.ethereumParams + ", caip2=" + ((Object) this.caip2) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSendTransactionParams)) {
            return false;
        }
        EthereumSendTransactionParams ethereumSendTransactionParams = (EthereumSendTransactionParams) obj;
        // Both fields must match; a difference in either makes the values unequal.
        if (!Intrinsics.areEqual(this.ethereumParams, ethereumSendTransactionParams.ethereumParams) || !Intrinsics.areEqual(this.caip2, ethereumSendTransactionParams.caip2)) {
            return false;
        }
        return true;
    }

    /**
     * In-code constructor that takes both values as given, with no mask check.
     */
    public EthereumSendTransactionParams(SendTransactionRpcParams sendTransactionRpcParams, Caip2ChainId caip2ChainId) {
        this.ethereumParams = sendTransactionRpcParams;
        this.caip2 = caip2ChainId;
    }
}
