/*
 * Returns the shared EmbeddedWalletConfigSerializer singleton for EmbeddedWalletConfig.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class EmbeddedWalletConfigCompanion {
    public final KSerializer serializer() {
        return EmbeddedWalletConfigSerializer.INSTANCE;
    }
}
