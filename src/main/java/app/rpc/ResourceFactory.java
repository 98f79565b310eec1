/*
 * Builds a kotlinx.serialization serializer chosen by the id given to the constructor, and builds
 * it anew on each invoke. The sealed-class cases pair an array of subclasses with an array of
 * their serializers, the enum cases pair each constant with its wire name by position, and the
 * object cases wrap a singleton resource with a ResourceAnnotation carrying its path.
 */
package app.rpc;

import app.config.WalletMode;
import app.wallet.WebViewRequestType;
import app.wallet.api.ResourceAnnotation;
import auth.session.*;
import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import wallet.ethereum.*;
import wallet.rpc.Encoding;

/**
 * Lazy-serializer factory: a Function0 whose result depends on the id given to the constructor.
 * Only the ids that present callers use are here.
 */
public final class ResourceFactory implements Function0 {
    /**
     * Fixed at construction; invoke switches on it every time it runs.
     */
    public final int id;

    public ResourceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Any id without a case, such as 21, throws IllegalArgumentException instead of returning
        // null.
        switch (this.id) {
            // The KClass array and the KSerializer array are parallel: entry i of one is
            // serialized by entry i of the other, so EthereumPersonalSignParams pairs with
            // PersonalSignParamsSerializer. SealedClassSerializer rejects arrays of different
            // lengths. Reordering one array without the other would decode a payload into the
            // wrong subclass.
            case 8:
                // Sealed wallet-API RPC params (EthereumParams): the "method" key picks the subclass.
                return new SealedClassSerializer("io.lanvira.wallet.walletApi.rpc.WalletApiRpcRequest", Reflection.getOrCreateKotlinClass(EthereumParams.class),
                        new KClass[]{Reflection.getOrCreateKotlinClass(EthereumPersonalSignParams.class), Reflection.getOrCreateKotlinClass(EthereumSendTransactionParams.class),
                                Reflection.getOrCreateKotlinClass(EthereumSignTransaction.class), Reflection.getOrCreateKotlinClass(EthereumSignTypedDataV4Params.class),
                                Reflection.getOrCreateKotlinClass(Secp256k1SignParams.class), Reflection.getOrCreateKotlinClass(SolanaSignAndSendTransactionParams.class),
                                Reflection.getOrCreateKotlinClass(SolanaSignMessageParams.class), Reflection.getOrCreateKotlinClass(SolanaSignTransactionParams.class)},
                        new KSerializer[]{PersonalSignParamsSerializer.INSTANCE, SendTransactionParamsSerializer.INSTANCE, SignTransactionParamsSerializer.INSTANCE,
                                EthereumSignTypedDataV4ParamsSerializer.instance, Secp256k1SignParamsSerializer.INSTANCE, SolanaSignAndSendTransactionParamsSerializer.instance,
                                SolanaSignMessageParamsSerializer.instance, SolanaSignTransactionParamsSerializer.instance},
                        new Annotation[]{new DiscriminatorAnnotation(0)});
            // Same pairing rule as case 8, but the order differs here:
            // EthereumSecp256k1SignRequest is second, so each case's two arrays must follow that
            // case's own order.
            case 9:
                // Sealed wallet-API RPC responses (EthereumRequest): the "method" key picks the subclass.
                return new SealedClassSerializer("io.lanvira.wallet.walletApi.rpc.WalletApiRpcResponse", Reflection.getOrCreateKotlinClass(EthereumRequest.class),
                        new KClass[]{Reflection.getOrCreateKotlinClass(EthereumPersonalSignRequest.class), Reflection.getOrCreateKotlinClass(EthereumSecp256k1SignRequest.class),
                                Reflection.getOrCreateKotlinClass(EthereumSendTransactionRequest.class), Reflection.getOrCreateKotlinClass(EthereumSignTransactionRequest.class),
                                Reflection.getOrCreateKotlinClass(EthereumSignTypedDataV4.class), Reflection.getOrCreateKotlinClass(SolanaSignAndSendTransaction.class),
                                Reflection.getOrCreateKotlinClass(SolanaSignMessage.class), Reflection.getOrCreateKotlinClass(SolanaSignTransaction.class)},
                        new KSerializer[]{PersonalSignRequestSerializer.INSTANCE, Secp256k1SignRequestSerializer.INSTANCE, SendTransactionRequestSerializer.INSTANCE,
                                SignTransactionRequestSerializer.INSTANCE, EthereumSignTypedDataV4Serializer.instance, SolanaSignAndSendTransactionSerializer.instance,
                                SolanaSignMessageSerializer.instance, SolanaSignTransactionSerializer.instance},
                        new Annotation[]{new DiscriminatorAnnotation(1)});
            // Wire names follow the declaration order of Encoding.values(): the first constant is
            // written as "utf-8" and the second as "hex". The annotation array holds one null
            // entry per constant.
            case 11:
                // personal_sign message encoding.
                return EnumsKt.createMarkedEnumSerializer("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumPersonalSignRpcParams.Encoding",
                        Encoding.values(), new String[]{"utf-8", "hex"}, new Annotation[][]{null, null});
            // Eleven names and eleven null annotation slots, one per constant in declaration
            // order. A constant added to or moved within WebViewRequestType needs its name at the
            // same position, or replies map to the wrong type.
            case 19:
                // WebViewRequestType: each constant goes by the iframe event name of its reply.
                return EnumsKt.createMarkedEnumSerializer("io.lanvira.wallet.webview.WebViewRequestType", WebViewRequestType.values(),
                        new String[]{"lanvira:iframe:ready", "lanvira:wallet:create", "lanvira:solana-wallet:create", "lanvira:wallets:add",
                                "lanvira:wallets:connect", "lanvira:wallets:recover", "lanvira:wallets:rpc", "lanvira:user-signer:sign",
                                "lanvira:mfa:set-token", "lanvira:mfa:clear", "lanvira:delegated-actions:consent"},
                        new java.lang.annotation.Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            // Each constant is written under its own name, so renaming a WalletMode constant
            // changes the value read from and written to the app config.
            case 20:
                // WalletMode: the wire names are the constant names; the serial name follows AppConfig's.
                return EnumsKt.createSimpleEnumSerializer("io.lanvira.appconfig.WalletMode", WalletMode.values());
            // 22-29: auth resource objects of auth.session and their paths (only "sessions/logout" is named in the code).
            case 22:
                // ObjectSerializer writes the singleton as an empty object and always decodes to
                // INSTANCE. The ResourceAnnotation carries the path the resource stands for.
                return new ObjectSerializer<>("io.lanvira.auth.internal.LogoutSessionResource", LogoutSessionResource.INSTANCE, new Annotation[]{new ResourceAnnotation("sessions/logout", 1)});
            case 23:
                // Same shape as case 22: singleton instance, serial name and path annotation.
                return new ObjectSerializer<>("io.lanvira.auth.internal.OauthInitResource", OauthInitResource.INSTANCE, new Annotation[]{new ResourceAnnotation("oauth/init", 1)});
            case 24:
                // Passkey authentication init path.
                return new ObjectSerializer<>("io.lanvira.auth.internal.PasskeyAuthenticateInitResource", PasskeyAuthenticateInitResource.INSTANCE, new Annotation[]{new ResourceAnnotation("passkeys/authenticate/init", 1)});
            case 25:
                // Passkey linking has two steps, init here and the link call in case 26.
                return new ObjectSerializer<>("io.lanvira.auth.internal.PasskeyLinkInitResource", PasskeyLinkInitResource.INSTANCE, new Annotation[]{new ResourceAnnotation("passkeys/link/init", 1)});
            case 26:
                return new ObjectSerializer<>("io.lanvira.auth.internal.PasskeyLinkResource", PasskeyLinkResource.INSTANCE, new Annotation[]{new ResourceAnnotation("passkeys/link", 1)});
            case 27:
                // Passkey registration likewise splits into an init step and the final register
                // call of case 28.
                return new ObjectSerializer<>("io.lanvira.auth.internal.PasskeyRegisterInitResource", PasskeyRegisterInitResource.INSTANCE, new Annotation[]{new ResourceAnnotation("passkeys/register/init", 1)});
            case 28:
                return new ObjectSerializer<>("io.lanvira.auth.internal.PasskeyRegisterResource", PasskeyRegisterResource.INSTANCE, new Annotation[]{new ResourceAnnotation("passkeys/register", 1)});
            case 29:
                // Session refresh resource; case 22 holds its logout counterpart.
                return new ObjectSerializer<>("io.lanvira.auth.internal.RefreshSessionResource", RefreshSessionResource.INSTANCE, new Annotation[]{new ResourceAnnotation("sessions/refresh", 1)});
            default:
                // Reached for every id outside 8, 9, 11, 19, 20 and 22 through 29; the message
                // includes the id.
                throw new IllegalArgumentException("Unknown serializer id " + this.id);
        }
    }
}
