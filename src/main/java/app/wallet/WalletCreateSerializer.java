/*
 * Reads and writes a wallet-create reply as a two-element structure, with id at index 0 and data
 * at index 1. The data element is CreateEthereumWalletResponseData, and both directions use
 * CreateEthereumWalletResponse as the object type. deserialize gathers elements in any order into
 * a bit mask, and the response constructor then enforces that both were present. A shared static
 * descriptor fixes the indices used on both paths.
 */
package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import errors.SerializationErrors;

public final class WalletCreateSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final WalletCreateSerializer INSTANCE = new WalletCreateSerializer();
    /**
     * Created once in the static block, with its serial name acting as the discriminator value for
     * this reply.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:wallet:create", INSTANCE, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("data", false);
        serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // These follow the descriptor order: the string serializer for id, then
        // CreateEthereumWalletResponseDataSerializer for data.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, CreateEthereumWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // reading controls the loop. seen gains 1 for id and 2 for data, so complete input ends
        // with seen=3.
        int reading = 1;
        int seen = 0;
        String str = null;
        CreateEthereumWalletResponseData createEthereumWalletResponseData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements, so the loop exits.
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The earlier value is passed along in case the data element repeats, and bit
                    // 2 then records that data was read.
                    createEthereumWalletResponseData = (CreateEthereumWalletResponseData) composite.decodeSerializableElement(descriptor2, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, createEthereumWalletResponseData);
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 goes to SerializationErrors.unknownField, and
                    // the method then returns null.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.decodeStringElement(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // The collected mask is passed on unchanged. If only data was present, seen=2 and the
        // constructor throws the missing-field error.
        return new CreateEthereumWalletResponse(seen, str, createEthereumWalletResponseData);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Not generic, so this returns the fixed kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY array.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CreateEthereumWalletResponse createEthereumWalletResponse = (CreateEthereumWalletResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // Both elements are always written, in descriptor order.
        composite.encodeStringElement(descriptor2, 0, createEthereumWalletResponse.requestId);
        composite.encodeSerializableElement(descriptor2, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, createEthereumWalletResponse.data);
        composite.endStructure(descriptor2);
    }
}
