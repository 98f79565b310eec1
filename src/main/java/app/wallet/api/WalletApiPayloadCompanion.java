/*
 * Builds a WalletApiPayloadSerializer that encodes the body with whichever serializer is passed
 * in.
 */
package app.wallet.api;

public final class WalletApiPayloadCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(kotlinx.serialization.KSerializer typeSerial0) {
        return new WalletApiPayloadSerializer(typeSerial0);
    }
}
