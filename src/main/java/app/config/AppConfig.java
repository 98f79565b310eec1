/*
 * Holds the top-level configuration, whose one required element is the embedded wallet config.
 * AppConfigSerializer builds it through the presence-mask constructor. Equality and hashing both
 * come down to the nested config's wallet mode.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AppConfig {
    public static final AppConfigCompanion Companion = new AppConfigCompanion();
    public final EmbeddedWalletConfig embeddedWalletConfig;

    /**
     * AppConfigSerializer.deserialize calls this with i = 1 once the element was decoded. With i =
     * 0 the helper throws MissingFieldException naming the absent element, and throw null only
     * lets Java treat the final field as always assigned.
     */
    public AppConfig(int i, EmbeddedWalletConfig embeddedWalletConfig) {
        // Bit 0 marks that the required field was present.
        if ((i & 1) == 1) {
            this.embeddedWalletConfig = embeddedWalletConfig;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, AppConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embeddedWalletConfig, ((AppConfig) obj).embeddedWalletConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal configs have equal nested configs and so equal modes, which keeps this hash
        // consistent with equals.
        return this.embeddedWalletConfig.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "AppConfig(embeddedWalletConfig=" + this.embeddedWalletConfig + ")";
    }
}
