/*
 * Returns the single SolanaSignTransactionResponseSerializer instance for
 * SolanaSignTransactionResponse.
 */
package wallet.solana;

public final class SolanaSignTransactionResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SolanaSignTransactionResponseSerializer.INSTANCE;
    }
}
