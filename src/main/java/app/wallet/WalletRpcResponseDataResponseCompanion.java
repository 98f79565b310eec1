/*
 * Makes a new WalletRpcResponseDataResponseSerializer for the given type-argument serializer on
 * each call.
 */
package app.wallet;

public final class WalletRpcResponseDataResponseCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(kotlinx.serialization.KSerializer dataSerializer) {
        return new WalletRpcResponseDataResponseSerializer(dataSerializer);
    }
}
