/*
 * Returns the one serializer for eth_sendTransaction parameter values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SendTransactionParamsCompanion {
    public final KSerializer serializer() {
        return SendTransactionParamsSerializer.INSTANCE;
    }
}
