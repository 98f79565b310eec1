/*
 * Holds the response data of a Solana sign-and-send call as two strings: the signed transaction
 * and its hash. Decoding goes through SolanaSignAndSendDataSerializer, whose read bitmask the
 * second constructor checks before any field is set.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignAndSendTransactionRpcResponseData: signed_transaction, hash, all required.
 */
@Serializable
public final class SolanaSignAndSendData {
    public final String signedTransaction;
    public final String hash;

    public SolanaSignAndSendData(String signedTransaction, String hash) {
        this.signedTransaction = signedTransaction;
        this.hash = hash;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaSignAndSendData(int seen, String signedTransaction, String hash) {
        // Bit 1 is signed_transaction and bit 2 is hash. If only the first arrived, seen is 1, and
        // 1 & 3 is 1, not 3, so a missing-field error is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SolanaSignAndSendDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
        this.hash = hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignAndSendData)) {
            return false;
        }
        SolanaSignAndSendData that = (SolanaSignAndSendData) other;
        if (!Intrinsics.areEqual(this.signedTransaction, that.signedTransaction)) {
            return false;
        }
        return Intrinsics.areEqual(this.hash, that.hash);
    }

    @Override
    public final int hashCode() {
        // With hash 97 for signedTransaction and 98 for hash (the hashes of the strings a and b),
        // the result is 97*31 + 98 = 3105.
        int result = this.signedTransaction.hashCode();
        result = result * 31 + this.hash.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletApiSolanaSignAndSendTransactionRpcResponseData(signedTransaction=" + this.signedTransaction + ", hash=" + this.hash + ")";
    }
}
