/*
 * Returns the one serializer for eth_signTransaction parameter values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SignTransactionParamsCompanion {
    public final KSerializer serializer() {
        return SignTransactionParamsSerializer.INSTANCE;
    }
}
