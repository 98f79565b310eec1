/*
 * Gives EthereumSignParams' serializer, the single shared EthereumSignParamsSerializer instance.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthereumSignParamsCompanion {
    public final KSerializer serializer() {
        return EthereumSignParamsSerializer.INSTANCE;
    }
}
