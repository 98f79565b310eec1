/*
 * Returns the shared ClearMfaRequestSerializer instance as the serializer for ClearMfaResponse.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class ClearMfaResponseCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer serializer() {
        return ClearMfaRequestSerializer.INSTANCE;
    }
}
