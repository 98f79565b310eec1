/*
 * Wraps the wallet mode as the single required element of a serializable config. It keeps the
 * mode's serializer in a static array indexed by element position, which
 * EmbeddedWalletConfigSerializer reads in both directions.
 */
package app.config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EmbeddedWalletConfig {
    public static final EmbeddedWalletConfigCompanion Companion = new EmbeddedWalletConfigCompanion();
    /**
     * Slot 0 matches the mode element. Filling this array calls WalletMode's companion, which
     * forces WalletMode's lazy serializer when this class initializes.
     */
    public static final KSerializer[] serializers = {WalletMode.Companion.serializer()};
    public final WalletMode mode;

    public EmbeddedWalletConfig(int i, WalletMode walletMode) {
        // Bit 0 marks that the required field was present.
        if ((i & 1) == 1) {
            this.mode = walletMode;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, EmbeddedWalletConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbeddedWalletConfig)) {
            return false;
        }
        // Enum constants are singletons, so an identity check decides equality.
        return this.mode == ((EmbeddedWalletConfig) obj).mode;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "EmbeddedWalletConfig(mode=" + this.mode + ")";
    }
}
