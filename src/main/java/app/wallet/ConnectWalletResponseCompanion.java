package app.wallet;

public final class ConnectWalletResponseCompanion {
    public final ib.a_2 serializer() {
        // Hands back the serializer whose descriptor the ConnectWalletResponse constructor checks
        // seen against.
        return WalletsConnectRequestSerializer.INSTANCE;
    }
}
