package app.wallet;

import ib.h_2;

@h_2
public enum WebViewRequestType {
    Ready,
    CreateEthereumWallet,
    CreateSolanaWallet,
    CreateAdditional,
    Connect,
    Recover,
    Rpc,
    UserSign,
    SetMfaToken,
    ClearMfa,
    DelegateWallets;

    public static final WebViewRequestTypeCompanion Companion = new WebViewRequestTypeCompanion();
    // Lazily created serializer for this enum.
    public static final Object serializerDelegate;

    static {
        a9.a_2 factory = new a9.a_2(19);
        // In PUBLICATION mode, concurrent first reads may each build a serializer, but only one
        // value is kept.
        serializerDelegate = n3.b_2.h0(q9.f_2.PUBLICATION, factory);
    }

    private WebViewRequestType() {
    }
}
