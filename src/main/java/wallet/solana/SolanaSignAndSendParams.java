/*
 * Wraps the one string, data, sent as the body of a Solana sign-and-send call.
 * SolanaSignAndSendParamsSerializer writes it, and when decoding hands the read bitmask to the
 * second constructor.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignAndSendTransactionRpcParams: data, all required.
 */
@Serializable
public final class SolanaSignAndSendParams {
    public final String data;

    public SolanaSignAndSendParams(String data) {
        this.data = data;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaSignAndSendParams(int seen, String data) {
        // Only bit 1 exists, for data. A body lacking it leaves seen at 0, the test fails, and the
        // missing-field error names the descriptor from the serializer.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignAndSendParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignAndSendParams)) {
            return false;
        }
        SolanaSignAndSendParams that = (SolanaSignAndSendParams) other;
        return Intrinsics.areEqual(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        int result = this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The label is the serial name's last part, not this class's name.
        return "WalletApiSolanaSignAndSendTransactionRpcParams(data=" + this.data + ")";
    }
}
