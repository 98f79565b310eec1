/*
 * Returns the shared serializer for the wallet-creation response.
 */
package app.wallet;

public final class CreateSolanaWalletResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateSolanaWalletResponseSerializer.INSTANCE;
    }
}
