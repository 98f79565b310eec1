package wallet.solana;

public final class SolanaSignTransactionResponseCompanion {
    public final ib.a_2 serializer() {
        // Always returns the one shared INSTANCE and never creates a new serializer.
        return SolanaSignTransactionResponseSerializer.INSTANCE;
    }
}
