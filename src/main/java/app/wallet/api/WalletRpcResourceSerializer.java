/*
 * Singleton kotlinx.serialization serializer for WalletRpcResource. Its descriptor declares one
 * required string element, walletId, and carries a Resource annotation with path
 * wallets/{walletId}/rpc for Ktor's resources support to read. serialize emits walletId alone.
 * deserialize reads until the decoder signals the end, bails out on any unknown index, and relies
 * on the constructor to confirm walletId was present.
 */
package app.wallet.api;

import errors.SerializationErrors;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WalletRpcResourceSerializer implements GeneratedSerializer {
    public static final WalletRpcResourceSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The singleton is created first and then handed to the descriptor as its serializer.
        WalletRpcResourceSerializer walletRpcResourceSerializer = new WalletRpcResourceSerializer();
        INSTANCE = walletRpcResourceSerializer;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.RealWalletApiRepository.WalletRpcResource", walletRpcResourceSerializer, 1);
        generated.addElement("walletId", false);
        // Same ResourceAnnotation form as the plain wallet route, with /rpc appended to the path.
        generated.pushClassAnnotation(new ResourceAnnotation("wallets/{walletId}/rpc", 0));
        descriptor = generated;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        WalletRpcResource value = (WalletRpcResource) obj;
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.walletId);
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        String walletId = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // The decoder reports -1 when no elements remain.
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists. Other indices go to unknownField, and null follows only if
                // that call returns.
                if (index != 0) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                walletId = input.decodeStringElement(desc, 0);
                seen |= 1;
            }
        }
        input.endStructure(desc);
        // If walletId never appeared, seen is 0 and the constructor throws a missing-field error.
        return new WalletRpcResource(walletId, seen);
    }
}
