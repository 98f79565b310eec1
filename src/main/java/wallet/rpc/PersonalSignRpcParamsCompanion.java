/*
 * Gives callers the shared serializer for PersonalSignRpcParams.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class PersonalSignRpcParamsCompanion {
    public final KSerializer serializer() {
        return PersonalSignRpcParamsSerializer.INSTANCE;
    }
}
