/*
 * Returns the SolanaSignMessageParamsSerializer singleton as this type's serializer.
 */
package app.rpc2;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageParamsCompanion {
    public final KSerializer<SolanaSignMessageParams> serializer() {
        return SolanaSignMessageParamsSerializer.INSTANCE;
    }
}
