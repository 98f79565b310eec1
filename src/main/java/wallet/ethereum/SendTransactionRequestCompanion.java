/*
 * Returns the one serializer for eth_sendTransaction request values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SendTransactionRequestCompanion {
    public final KSerializer serializer() {
        return SendTransactionRequestSerializer.INSTANCE;
    }
}
