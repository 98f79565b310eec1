/*
 * Unwraps WalletMode's lazy holder, so the serializer is built on the first call.
 */
package app.config;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class WalletModeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) WalletMode.serializerLazy).getValue();
    }
}
