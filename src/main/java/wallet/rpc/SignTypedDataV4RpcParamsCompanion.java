/*
 * Gives callers the shared serializer for SignTypedDataV4RpcParams.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SignTypedDataV4RpcParamsCompanion {
    public final KSerializer serializer() {
        return SignTypedDataV4RpcParamsSerializer.INSTANCE;
    }
}
