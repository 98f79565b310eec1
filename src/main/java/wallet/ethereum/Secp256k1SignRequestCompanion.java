/*
 * Returns the single serializer for secp256k1_sign request values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class Secp256k1SignRequestCompanion {
    public final KSerializer serializer() {
        return Secp256k1SignRequestSerializer.INSTANCE;
    }
}
