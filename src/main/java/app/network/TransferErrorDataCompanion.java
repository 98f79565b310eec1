package app.network;

/**
 * Gives access to the shared serializer singleton for TransferErrorData.
 */
public final class TransferErrorDataCompanion {
    public final ib.a_2 serializer() {
        return TransferErrorDataSerializer.INSTANCE;
    }
}
