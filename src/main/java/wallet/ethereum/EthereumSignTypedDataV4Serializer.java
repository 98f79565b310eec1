/*
 * Reads and writes EthereumSignTypedDataV4 as a structure named eth_signTypedData_v4, with one
 * required element, data, handled by TypedDataSerializer. It shares that serial name with
 * EthereumSignTypedDataV4ParamsSerializer and differs in the element name and the annotation
 * value. The static block builds the instance and then the descriptor. Decoding collects present
 * fields in a bit mask and lets the class constructor reject a missing data field.
 */
package wallet.ethereum;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import wallet.rpc.TypedData;
import wallet.rpc.TypedDataSerializer;

public final class EthereumSignTypedDataV4Serializer implements GeneratedSerializer {
    public static final EthereumSignTypedDataV4Serializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 holds TypedDataSerializer, matching the one element added to the descriptor.
        return new KSerializer[]{TypedDataSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        TypedData typedData = null;
        boolean z = true;
        int i2 = 0;
        // Each pass asks the decoder for the next element index, and -1 ends the loop.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The value read so far is passed as the previous value, and bit 0 records that
                // data was present.
                typedData = (TypedData) beginStructure.decodeSerializableElement(serialDescriptor, 0, TypedDataSerializer.INSTANCE, typedData);
                i2 |= 1;
            } else {
                // An index outside 0 goes to SerializationErrors.unknownField, and the method
                // returns null before endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A mask of 0 here makes the constructor throw, so a decoded object never lacks data.
        return new EthereumSignTypedDataV4(i2, typedData);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        EthereumSignTypedDataV4 ethereumSignTypedDataV4 = (EthereumSignTypedDataV4) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Encodes data as element 0 with the same serializer that decoding uses.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, TypedDataSerializer.INSTANCE, ethereumSignTypedDataV4.data);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The instance is assigned first because the descriptor below is constructed with a
        // reference to it.
        EthereumSignTypedDataV4Serializer ethereumSignTypedDataV4Serializer = new EthereumSignTypedDataV4Serializer();
        instance = ethereumSignTypedDataV4Serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eth_signTypedData_v4", ethereumSignTypedDataV4Serializer, 1);
        // The element named data is required, since false means not optional.
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // Value 1 here, where the params serializer for the same serial name uses 0.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
