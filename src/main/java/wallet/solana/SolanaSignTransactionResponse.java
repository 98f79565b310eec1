/*
 * Serializable wrapper for one signed transaction string, compared by value. The constructor that
 * takes a mask is the one SolanaSignTransactionResponseSerializer uses, and it throws unless the
 * field was decoded. The single-argument constructor builds an instance directly, with no check.
 */
package wallet.solana;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SolanaSignTransactionResponse {
    public static final SolanaSignTransactionResponseCompanion Companion = new SolanaSignTransactionResponseCompanion();
    public final String signedTransaction;

    /**
     * Here the mask comes second, after the value. Bit 1 marks signedTransaction, so a mask of 0
     * from an empty structure fails.
     */
    public SolanaSignTransactionResponse(String signedTransaction, int seenFields) {
        // the single field is required
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SolanaSignTransactionResponseSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null still ends construction with
            // NullPointerException.
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaSignTransactionResponse)) {
            return false;
        }
        SolanaSignTransactionResponse other = (SolanaSignTransactionResponse) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(signedTransaction, other.signedTransaction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null signedTransaction, although equals accepts null through
        // Intrinsics.areEqual.
        return signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.format("SolanaSignTransactionResponse(signedTransaction=", signedTransaction, ")");
    }

    /**
     * Skips the presence check and stores any value, null included.
     */
    public SolanaSignTransactionResponse(String signedTransaction) {
        this.signedTransaction = signedTransaction;
    }
}
