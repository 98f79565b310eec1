/*
 * Returns the shared SolanaSignAndSendTransactionParamsSerializer instance for
 * SolanaSignAndSendTransactionParams.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SolanaSignAndSendTransactionParamsCompanion {
    public KSerializer serializer() {
        return SolanaSignAndSendTransactionParamsSerializer.instance;
    }
}
