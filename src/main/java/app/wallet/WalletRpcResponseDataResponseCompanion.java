package app.wallet;

public final class WalletRpcResponseDataResponseCompanion {
    public final <T> ib.a_2 serializer(ib.a_2 dataSerializer) {
        // Builds a fresh serializer each call, tied to the given payload serializer.
        return new WalletRpcResponseDataResponseSerializer(dataSerializer);
    }
}
