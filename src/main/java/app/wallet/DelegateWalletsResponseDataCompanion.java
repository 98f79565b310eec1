package app.wallet;

public final class DelegateWalletsResponseDataCompanion {
    /**
     * Returns the one shared serializer instance; nothing is created per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return DelegateWalletsResponseDataSerializer.INSTANCE;
    }
}
