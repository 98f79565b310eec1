package app.wallet;

public final class CreateAdditionalWalletResponseCompanion {
    public final ib.a_2 serializer() {
        // Returns the shared singleton serializer; no new instance per call.
        return CreateAdditionalWalletResponseSerializer.INSTANCE;
    }
}
