/*
 * Returns the single SolanaRpcErrorSerializer instance for SolanaRpcError.
 */
package wallet.solana;

public final class SolanaRpcErrorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SolanaRpcErrorSerializer.INSTANCE;
    }
}
