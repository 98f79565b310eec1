/*
 * Converts the HTTP error response to and from kotlinx.serialization formats through one shared
 * instance and a three-element descriptor. childSerializers gives one serializer per element
 * index. deserialize reads elements in whatever order the decoder yields them and records each one
 * in a bit mask. serialize writes the elements back in index order. The static block must create
 * INSTANCE before the descriptor, because the descriptor is built with it.
 */
package app.network;

/**
 * Serializer for LanviraHttpErrorResponse. Element indices follow the registration order below: 0 is
 * code, 1 is error, 2 is data.
 */
public final class LanviraHttpErrorResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final LanviraHttpErrorResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new LanviraHttpErrorResponseSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.network.LanviraHttpErrorResponse", INSTANCE, 3);
        // The second argument says whether the element is optional: code and error are required,
        // and data may be left out of the input.
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("error", false);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Array positions must match the element indices in the descriptor, because the library
        // looks serializers up by index.
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[3];
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        // The "data" element is optional and may be null.
        serializers[2] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(TransferErrorDataSerializer.INSTANCE);
        return serializers;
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
        // reading stays 1 until the decoder reports -1. mask gets 1 for code, 2 for error and 4
        // for data, so a body holding only code and error ends with mask 3 and transferErrorData
        // still null.
        int reading = 1;
        int mask = 0;

        String code = null;
        String error = null;

        TransferErrorData transferErrorData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // Index -1 ends the loop. An index above 2 goes to SerializationErrors.unknownField and decoding returns null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            errors.SerializationErrors.unknownField(index);
                            return null;
                        }
                        // The value decoded so far is passed in as the previous value, so a
                        // repeated data key reaches the decoder together with the earlier result.
                        transferErrorData = (TransferErrorData) composite.decodeNullableSerializableElement(serialDescriptor, 2, TransferErrorDataSerializer.INSTANCE, transferErrorData);
                        mask |= 4;
                    } else {
                        error = composite.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                } else {
                    code = composite.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }
        // endStructure has to run after the loop so the decoder can close the object before the
        // response is built from the values and the mask.
        composite.endStructure(serialDescriptor);
        return new LanviraHttpErrorResponse(mask, code, error, transferErrorData);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        LanviraHttpErrorResponse lanviraHttpErrorResponse = (LanviraHttpErrorResponse) obj;
        // getClass() is called only to raise a NullPointerException when obj is null, before
        // anything is written.
        lanviraHttpErrorResponse.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        String code = lanviraHttpErrorResponse.code;
        TransferErrorData transferErrorData = lanviraHttpErrorResponse.transferErrorData;
        // code and error are required, so both are always written first, in index order.
        composite.encodeStringElement(serialDescriptor, 0, code);
        composite.encodeStringElement(serialDescriptor, 1, lanviraHttpErrorResponse.error);
        // The optional element is written only when it is set or defaults must be encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || transferErrorData != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, TransferErrorDataSerializer.INSTANCE, transferErrorData);
        }
        composite.endStructure(serialDescriptor);
    }
}
