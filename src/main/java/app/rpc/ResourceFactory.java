package app.rpc;

import app.config.WalletMode;
import app.wallet.WebViewRequestType;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Lazy-serializer factory: a Function0 whose result depends on the id given to the constructor.
 * Only the ids that present callers use are here.
 */
public final class ResourceFactory implements Function0 {
    public final int id;

    public ResourceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 19:
                // WebViewRequestType: each constant goes by the iframe event name of its reply.
                return EnumsKt.createMarkedEnumSerializer("io.lanvira.wallet.webview.WebViewRequestType", WebViewRequestType.values(),
                        new String[]{"lanvira:iframe:ready", "lanvira:wallet:create", "lanvira:solana-wallet:create", "lanvira:wallets:add",
                                "lanvira:wallets:connect", "lanvira:wallets:recover", "lanvira:wallets:rpc", "lanvira:user-signer:sign",
                                "lanvira:mfa:set-token", "lanvira:mfa:clear", "lanvira:delegated-actions:consent"},
                        new java.lang.annotation.Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            case 20:
                // WalletMode: the wire names are the constant names; the serial name follows AppConfig's.
                return EnumsKt.createSimpleEnumSerializer("io.lanvira.appconfig.WalletMode", WalletMode.values());
            default:
                throw new IllegalArgumentException("Unknown serializer id " + this.id);
        }
    }
}
