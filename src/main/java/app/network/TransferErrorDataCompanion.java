/*
 * Returns the shared serializer for TransferErrorData.
 */
package app.network;

public final class TransferErrorDataCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TransferErrorDataSerializer.INSTANCE;
    }
}
