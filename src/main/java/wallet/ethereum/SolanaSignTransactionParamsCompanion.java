/*
 * Returns the shared SolanaSignTransactionParamsSerializer instance for
 * SolanaSignTransactionParams.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SolanaSignTransactionParamsCompanion {
    public KSerializer serializer() {
        return SolanaSignTransactionParamsSerializer.instance;
    }
}
