/*
 * Hands out the serializer for ConnectWalletResponse, the WalletsConnectRequestSerializer
 * singleton.
 */
package app.wallet;

public final class ConnectWalletResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return WalletsConnectRequestSerializer.INSTANCE;
    }
}
