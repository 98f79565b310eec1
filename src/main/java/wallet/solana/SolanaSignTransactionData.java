/*
 * Carries the data returned by a Solana transaction-signing call: a single string, named
 * signed_transaction when encoded. Decoding goes through SolanaSignTransactionDataSerializer, and
 * the second constructor checks its bitmask of read fields.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignTransactionRpcResponseData: signed_transaction, all required.
 */
@Serializable
public final class SolanaSignTransactionData {
    public final String signedTransaction;

    public SolanaSignTransactionData(String signedTransaction) {
        this.signedTransaction = signedTransaction;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaSignTransactionData(int seen, String signedTransaction) {
        // Bit 1 is the only field bit. seen must have it, or the call below throws a missing-field
        // error built with the serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignTransactionDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignTransactionData)) {
            return false;
        }
        SolanaSignTransactionData that = (SolanaSignTransactionData) other;
        return Intrinsics.areEqual(this.signedTransaction, that.signedTransaction);
    }

    @Override
    public final int hashCode() {
        // The hash is just the string's hash, so two objects with equal signedTransaction values
        // hash alike, matching equals.
        int result = this.signedTransaction.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletApiSolanaSignTransactionRpcResponseData(signedTransaction=" + this.signedTransaction + ")";
    }
}
