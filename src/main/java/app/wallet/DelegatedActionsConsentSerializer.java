/*
 * Converts the delegation response to and from kotlinx.serialization formats through one shared
 * instance. The descriptor has two required elements and a discriminator annotation. deserialize
 * records each element it meets in a mask and builds the response from the values and that mask
 * once the decoder signals the end. serialize writes the string and then the nested data object.
 */
package app.wallet;

/**
 * Serializer that produces DelegateWalletsResponse under the serial name
 * "lanvira:delegated-actions:consent". The id element maps to requestId.
 */
public final class DelegatedActionsConsentSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final DelegatedActionsConsentSerializer INSTANCE;

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new DelegatedActionsConsentSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:delegated-actions:consent", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Stored on the descriptor, so anything that reads the descriptor's annotations finds a
        // DiscriminatorAnnotation built with 2.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new wallet.ethereum.DiscriminatorAnnotation(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, DelegateWalletsResponseDataSerializer.INSTANCE};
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

        // Bits: 1 for id and 2 for data. An input that holds only id ends with mask 1 and a null
        // data value.
        String requestId = null;
        DelegateWalletsResponseData delegateWalletsResponseData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends reading. An index past 1 goes to SerializationErrors.unknownField and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // The bit is set before the read. If the read throws, the exception leaves
                // deserialize, so this order does not change the result.
                mask |= 1;
                requestId = composite.decodeStringElement(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                mask |= 2;
                // The nested data serializer receives the value decoded so far as the previous
                // value when the data key repeats.
                delegateWalletsResponseData = (DelegateWalletsResponseData) composite.decodeSerializableElement(serialDescriptor, 1, DelegateWalletsResponseDataSerializer.INSTANCE, delegateWalletsResponseData);
            }
        }
        composite.endStructure(serialDescriptor);
        return new DelegateWalletsResponse(mask, requestId, delegateWalletsResponseData);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        DelegateWalletsResponse delegateWalletsResponse = (DelegateWalletsResponse) obj;
        delegateWalletsResponse.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are required, so both are always written in index order, with the same
        // serializers used for reading.
        composite.encodeStringElement(serialDescriptor, 0, delegateWalletsResponse.requestId);
        composite.encodeSerializableElement(serialDescriptor, 1, DelegateWalletsResponseDataSerializer.INSTANCE, delegateWalletsResponse.data);
        composite.endStructure(serialDescriptor);
    }
}
