package app.wallet;

public final class DelegateWalletsResponseDataCompanion {
    /**
     * Returns the one shared serializer instance; nothing is created per call.
     */
    public final ib.a_2 serializer() {
        return DelegateWalletsResponseDataSerializer.INSTANCE;
    }
}
