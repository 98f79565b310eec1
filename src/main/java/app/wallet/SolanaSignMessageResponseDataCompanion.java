/*
 * Returns the shared SolanaSignMessageResponseDataSerializer instance as the serializer for
 * SolanaSignMessageResponseData.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageResponseDataCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer serializer() {
        return SolanaSignMessageResponseDataSerializer.INSTANCE;
    }
}
