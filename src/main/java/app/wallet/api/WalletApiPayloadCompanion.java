package app.wallet.api;

public final class WalletApiPayloadCompanion {
    public final <T> ib.a_2 serializer(ib.a_2 typeSerial0) {
        // Each call builds a new serializer around the given body serializer.
        return new WalletApiPayloadSerializer(typeSerial0);
    }
}
