/*
 * Returns the shared serializer for UnsignedEthereumTransaction.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class UnsignedEthereumTransactionCompanion {
    public final KSerializer serializer() {
        return UnsignedEthereumTransactionSerializer.INSTANCE;
    }
}
