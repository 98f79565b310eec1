/*
 * Returns the one serializer that reads and writes personal_sign parameters.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class EthereumPersonalSignParamsCompanion {
    public final KSerializer serializer() {
        return PersonalSignParamsSerializer.INSTANCE;
    }
}
