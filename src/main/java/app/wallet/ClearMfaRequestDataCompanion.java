/*
 * Returns the shared serializer for the user-id request body.
 */
package app.wallet;

public final class ClearMfaRequestDataCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ClearMfaRequestDataSerializer.INSTANCE;
    }
}
