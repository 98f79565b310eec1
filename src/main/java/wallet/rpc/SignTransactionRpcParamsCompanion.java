/*
 * Gives callers the shared serializer for SignTransactionRpcParams.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SignTransactionRpcParamsCompanion {
    public final KSerializer serializer() {
        return SignTransactionRpcParamsSerializer.INSTANCE;
    }
}
