/*
 * Builds a new WalletRpcResponseSerializer on every call, passing in the serializer for the type
 * argument.
 */
package app.wallet;

public final class WalletRpcResponseCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(kotlinx.serialization.KSerializer dataSerializer) {
        return new WalletRpcResponseSerializer(dataSerializer);
    }
}
