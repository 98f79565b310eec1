package app.wallet;

public final class CreateSolanaWalletResponseCompanion {
    /**
     * Returns the shared serializer for CreateSolanaWalletResponse.
     */
    public final ib.a_2 serializer() {
        return CreateSolanaWalletResponseSerializer.INSTANCE;
    }
}
