package app.wallet;

public final class WalletRpcResponseCompanion {
    public final <T> ib.a_2 serializer(ib.a_2 dataSerializer) {
        // Builds a fresh serializer per call, tied to the given payload serializer.
        return new WalletRpcResponseSerializer(dataSerializer);
    }
}
