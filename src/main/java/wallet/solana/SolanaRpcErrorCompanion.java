package wallet.solana;

public final class SolanaRpcErrorCompanion {
    /**
     * Always returns the one shared INSTANCE and never creates a new serializer.
     */
    public final ib.a_2 serializer() {
        return SolanaRpcErrorSerializer.INSTANCE;
    }
}
