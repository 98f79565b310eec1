/*
 * Returns the one serializer for eth_signTransaction request values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class SignTransactionRequestCompanion {
    public final KSerializer serializer() {
        return SignTransactionRequestSerializer.INSTANCE;
    }
}
