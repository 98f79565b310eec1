/*
 * Holds the one string sent as the body of a Solana message-signing call. kotlinx.serialization
 * rebuilds it through SolanaMessageParamsSerializer, whose deserialize passes a bitmask of the
 * fields it read into the second constructor.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignMessageRpcParams: data, all required.
 */
@Serializable
public final class SolanaMessageParams {
    public final String data;

    public SolanaMessageParams(String data) {
        this.data = data;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaMessageParams(int seen, String data) {
        // Bit 1 stands for data. If a body lacks it, seen is 0, and 0 & 1 is 0, so the call below
        // throws a missing-field error built from the serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaMessageParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaMessageParams)) {
            return false;
        }
        SolanaMessageParams that = (SolanaMessageParams) other;
        return Intrinsics.areEqual(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        int result = this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletApiSolanaSignMessageRpcParams(data=" + this.data + ")";
    }
}
