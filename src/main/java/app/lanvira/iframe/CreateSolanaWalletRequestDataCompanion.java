/*
 * Returns the shared `CreateSolanaWalletRequestDataSerializer.INSTANCE` so callers obtain the
 * serializer through `Companion`.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletRequestDataSerializer.INSTANCE;
    }
}
