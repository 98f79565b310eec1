/*
 * Returns the shared SolanaSignMessageSerializer instance for SolanaSignMessage.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageCompanion {
    public KSerializer serializer() {
        return SolanaSignMessageSerializer.instance;
    }
}
