/*
 * Hands out the WalletCreateSerializer singleton.
 */
package app.wallet;

public final class WalletCreateCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return WalletCreateSerializer.INSTANCE;
    }
}
