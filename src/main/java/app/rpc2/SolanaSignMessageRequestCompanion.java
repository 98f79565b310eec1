/*
 * Hands out the SolanaSignMessageRequestSerializer singleton as this type's serializer.
 */
package app.rpc2;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageRequestCompanion {
    public final KSerializer<SolanaSignMessageRequest> serializer() {
        return SolanaSignMessageRequestSerializer.INSTANCE;
    }
}
