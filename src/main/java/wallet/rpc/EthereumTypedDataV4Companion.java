package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class EthereumTypedDataV4Companion {
    public final KSerializer serializer() {
        return EthereumTypedDataV4Serializer.INSTANCE;
    }
}
