/*
 * Serializes the create-wallet response as an object with two required elements: a string id and a
 * nested data object handled by its own serializer. deserialize collects the elements in any order
 * and tracks them in a mask. It then gives both values and the mask to the response's constructor.
 * serialize always writes both elements in index order. A discriminator annotation is attached to
 * the descriptor when it is built.
 */
package app.wallet;

public final class CreateSolanaWalletResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final CreateSolanaWalletResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new CreateSolanaWalletResponseSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:solana-wallet:create", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // The annotation is stored on the descriptor, so code that reads the descriptor's
        // annotations finds a DiscriminatorAnnotation built with 2.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new wallet.ethereum.DiscriminatorAnnotation(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Order matches the element indices: the id string at 0 and the nested data serializer at
        // 1.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int reading = 1;
        int mask = 0;

        // mask gets 1 for id and 2 for data, so a complete input yields 3. Both locals start null,
        // so a missing element reaches the constructor as null with its bit clear.
        String requestId = null;

        CreateSolanaWalletResponseData createSolanaWalletResponseData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends reading. Any index past 1 goes to SerializationErrors.unknownField and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                requestId = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // The nested object is read by its own serializer, with the value read so far
                // passed as the previous value.
                createSolanaWalletResponseData = (CreateSolanaWalletResponseData) composite.decodeSerializableElement(serialDescriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, createSolanaWalletResponseData);
                mask |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        return new CreateSolanaWalletResponse(mask, requestId, createSolanaWalletResponseData);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CreateSolanaWalletResponse createSolanaWalletResponse = (CreateSolanaWalletResponse) obj;
        createSolanaWalletResponse.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are required, so both are always written, id first.
        composite.encodeStringElement(serialDescriptor, 0, createSolanaWalletResponse.requestId);
        composite.encodeSerializableElement(serialDescriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, createSolanaWalletResponse.data);
        composite.endStructure(serialDescriptor);
    }
}
