/*
 * Supplies the shared EthereumRpcRequestBodySerializer singleton as this type's serializer.
 */
package app.rpc2;

import kotlinx.serialization.KSerializer;

public final class EthereumRpcRequestBodyCompanion {
    public final KSerializer<EthereumRpcRequestBody> serializer() {
        return EthereumRpcRequestBodySerializer.INSTANCE;
    }
}
