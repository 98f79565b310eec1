package app.wallet;

public final class WalletRpcResponseDataCompanion {
    public final <T> ib.a_2 serializer(ib.a_2 dataSerializer) {
        // Builds a fresh serializer per call, tied to the given payload serializer.
        return new WalletRpcResponseDataSerializer(dataSerializer);
    }
}
