/*
 * Returns the single serializer instance used for personal_sign request values.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class EthereumPersonalSignRequestCompanion {
    public final KSerializer serializer() {
        return PersonalSignRequestSerializer.INSTANCE;
    }
}
