/*
 * Lists the request kinds as a serializable enum whose serializer is created lazily, once per
 * class, on first request through the companion.
 */
package app.wallet;

import kotlinx.serialization.Serializable;

@Serializable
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
        app.rpc.ResourceFactory factory = new app.rpc.ResourceFactory(19);
        // With PUBLICATION, concurrent first calls may each run the factory, but every caller
        // receives the single value stored first.
        serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, factory);
    }

    private WebViewRequestType() {
    }
}
