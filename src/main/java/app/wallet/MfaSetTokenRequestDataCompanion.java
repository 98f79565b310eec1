/*
 * Returns the shared serializer for the token request body.
 */
package app.wallet;

public final class MfaSetTokenRequestDataCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return MfaSetTokenRequestDataSerializer.INSTANCE;
    }
}
