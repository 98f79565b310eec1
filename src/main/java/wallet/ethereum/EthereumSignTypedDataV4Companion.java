/*
 * Gives callers the shared EthereumSignTypedDataV4Serializer instance for EthereumSignTypedDataV4.
 */
package wallet.ethereum;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTypedDataV4Companion {
    public KSerializer serializer() {
        return EthereumSignTypedDataV4Serializer.instance;
    }
}
