/*
 * Returns the shared serializer for SignTransactionRpcResponseData.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class SignTransactionRpcResponseDataCompanion {
    public final KSerializer serializer() {
        return SignTransactionRpcResponseDataSerializer.INSTANCE;
    }
}
