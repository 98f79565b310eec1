/*
 * Wraps the one string, data, sent as the body of a Solana transaction-signing call.
 * SolanaTransactionParamsSerializer encodes it, and when decoding passes the read bitmask to the
 * second constructor.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignTransactionRpcParams: data, all required.
 */
@Serializable
public final class SolanaTransactionParams {
    public final String data;

    public SolanaTransactionParams(String data) {
        this.data = data;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaTransactionParams(int seen, String data) {
        // A decoded body without data leaves seen at 0. Since 0 & 1 is 0, the missing-field error
        // is thrown before the field is assigned.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaTransactionParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaTransactionParams)) {
            return false;
        }
        SolanaTransactionParams that = (SolanaTransactionParams) other;
        // Compares only data, the one field.
        return Intrinsics.areEqual(this.data, that.data);
    }

    @Override
    public final int hashCode() {
        int result = this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Labelled with the serial name's last part.
        return "WalletApiSolanaSignTransactionRpcParams(data=" + this.data + ")";
    }
}
