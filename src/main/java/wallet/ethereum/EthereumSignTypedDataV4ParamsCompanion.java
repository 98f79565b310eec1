/*
 * Returns the single EthereumSignTypedDataV4ParamsSerializer instance used to read and write
 * EthereumSignTypedDataV4Params.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTypedDataV4ParamsCompanion {
    public KSerializer serializer() {
        return EthereumSignTypedDataV4ParamsSerializer.instance;
    }
}
