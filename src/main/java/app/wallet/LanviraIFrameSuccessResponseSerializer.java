/*
 * Builds a SealedClassSerializer for the WalletResponse family so that one serializer can read and
 * write any of its subtypes. It pairs each subtype class with its serializer by array position. It
 * attaches the DiscriminatorAnnotation value that ClearMfaRequestSerializer,
 * SetMfaTokenRequestSerializer, UserSignerSignRequestSerializer and
 * WalletsConnectRequestSerializer also push onto their descriptors. Each call to serializer()
 * builds a new instance.
 */
package app.wallet;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;
import wallet.ethereum.DiscriminatorAnnotation;

/**
 * Builds the sealed serializer for WalletResponse subtypes under the serial name
 * "io.lanvira.wallet.webview.LanviraIFrameSuccessResponse".
 */
public final class LanviraIFrameSuccessResponseSerializer {
    public static final LanviraIFrameSuccessResponseSerializer INSTANCE = new LanviraIFrameSuccessResponseSerializer();

    @org.jetbrains.annotations.NotNull
    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(WalletResponse.class);
        // Eleven subtypes; entry i here must be the class handled by entry i of
        // subclassSerializers, since the library pairs the two arrays by position and rejects
        // arrays of different lengths.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(ClearMfaResponse.class), Reflection.getOrCreateKotlinClass(ConnectWalletResponse.class),
                Reflection.getOrCreateKotlinClass(CreateAdditionalWalletResponse.class), Reflection.getOrCreateKotlinClass(CreateEthereumWalletResponse.class),
                Reflection.getOrCreateKotlinClass(CreateSolanaWalletResponse.class), Reflection.getOrCreateKotlinClass(DelegateWalletsResponse.class),
                Reflection.getOrCreateKotlinClass(IFrameReadyResponse.class), Reflection.getOrCreateKotlinClass(RecoverWalletResponse.class),
                Reflection.getOrCreateKotlinClass(SetMfaTokenResponse.class), Reflection.getOrCreateKotlinClass(UserSignerSignResponse.class),
                Reflection.getOrCreateKotlinClass(WalletRpcResponse.class)};
        KClass objectClass = Reflection.getOrCreateKotlinClass(Object.class);
        Annotation[] annotations = new Annotation[0];
        // WalletRpcResponse is the only subtype whose serializer is built here rather than taken
        // as a singleton; it wraps a PolymorphicSerializer over Object with no annotations.
        PolymorphicSerializer objectSerializer = new PolymorphicSerializer(objectClass, annotations);
        WalletRpcResponseSerializer rpcSerializer = new WalletRpcResponseSerializer(objectSerializer);
        KSerializer[] subclassSerializers = {ClearMfaRequestSerializer.INSTANCE, WalletsConnectRequestSerializer.INSTANCE, CreateAdditionalWalletResponseSerializer.INSTANCE,
                WalletCreateSerializer.INSTANCE, CreateSolanaWalletResponseSerializer.INSTANCE, DelegatedActionsConsentSerializer.INSTANCE, IFrameReadySerializer.INSTANCE,
                RecoverWalletSerializer.INSTANCE, SetMfaTokenRequestSerializer.INSTANCE, UserSignerSignRequestSerializer.INSTANCE, rpcSerializer};
        Annotation[] classAnnotations = {new DiscriminatorAnnotation(2)};
        // The sealed serializer tells subtypes apart by the serial names in their descriptors,
        // such as "lanvira:mfa:clear", so those names must differ from one another.
        return new SealedClassSerializer("io.lanvira.wallet.webview.LanviraIFrameSuccessResponse", baseClass, subclasses, subclassSerializers, classAnnotations);
    }
}
