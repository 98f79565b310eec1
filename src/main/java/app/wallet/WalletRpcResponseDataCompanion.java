/*
 * Gives a new WalletRpcResponseDataSerializer, built around the supplied serializer for the type
 * argument.
 */
package app.wallet;

public final class WalletRpcResponseDataCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(kotlinx.serialization.KSerializer dataSerializer) {
        return new WalletRpcResponseDataSerializer(dataSerializer);
    }
}
