package app.wallet;

public final class WalletCreateCompanion {
    public final ib.a_2 serializer() {
        // Returns the shared singleton serializer; nothing is created per call.
        return WalletCreateSerializer.INSTANCE;
    }
}
