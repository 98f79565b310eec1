/*
 * Returns the single shared serializer instance for the error response type.
 */
package app.network;

public final class LanviraHttpErrorResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LanviraHttpErrorResponseSerializer.INSTANCE;
    }
}
