package app.network;

public final class LanviraHttpErrorResponseCompanion {
    /**
     * Returns the shared serializer instance instead of building a new one.
     */
    public final ib.a_2 serializer() {
        return LanviraHttpErrorResponseSerializer.INSTANCE;
    }
}
