/*
 * Reads and writes EthereumSignTypedDataV4Params as a kotlinx.serialization structure named
 * eth_signTypedData_v4, with one required element, params, delegated to
 * SignTypedDataV4RpcParamsSerializer. The static block creates the shared instance first and then
 * the descriptor that refers to it. Every method works against that one descriptor. Decoding loops
 * over element indexes, records in a bit mask which ones were read, and hands the mask to the
 * class's checking constructor.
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
import wallet.rpc.SignTypedDataV4RpcParams;
import wallet.rpc.SignTypedDataV4RpcParamsSerializer;

public final class EthereumSignTypedDataV4ParamsSerializer implements GeneratedSerializer {
    public static final EthereumSignTypedDataV4ParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Lists the element serializers in descriptor index order; index 0 is params, so this must
        // stay aligned with the addElement calls below.
        return new KSerializer[]{SignTypedDataV4RpcParamsSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Empty because the serialized class has no type parameters.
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
        SignTypedDataV4RpcParams signTypedDataV4RpcParams = null;
        boolean z = true;
        int i2 = 0;
        // Loops until the decoder reports -1, meaning no more elements, so the position of params
        // in the input does not matter.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Decodes params, passing any value already read as the previous value, and sets
                // bit 0 so that the constructor knows it was present.
                signTypedDataV4RpcParams = (SignTypedDataV4RpcParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, SignTypedDataV4RpcParamsSerializer.INSTANCE, signTypedDataV4RpcParams);
                i2 |= 1;
            } else {
                // Any index other than 0 is reported through SerializationErrors.unknownField, and
                // decoding returns null without calling endStructure.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If params never appeared, i2 is still 0 and the constructor throws the missing-field
        // exception instead of building an object with a null field.
        return new EthereumSignTypedDataV4Params(i2, signTypedDataV4RpcParams);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        EthereumSignTypedDataV4Params ethereumSignTypedDataV4Params = (EthereumSignTypedDataV4Params) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Writes the single element at index 0; the serializer for ethereumParams must match the
        // one listed in childSerializers.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, SignTypedDataV4RpcParamsSerializer.INSTANCE, ethereumSignTypedDataV4Params.ethereumParams);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // The serializer is stored in instance before the descriptor is built, because the
        // descriptor constructor takes it as its serializer.
        EthereumSignTypedDataV4ParamsSerializer ethereumSignTypedDataV4ParamsSerializer = new EthereumSignTypedDataV4ParamsSerializer();
        instance = ethereumSignTypedDataV4ParamsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eth_signTypedData_v4", ethereumSignTypedDataV4ParamsSerializer, 1);
        // false marks params as not optional, which matches the bit-0 check in the class
        // constructor.
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // Attaches a DiscriminatorAnnotation built with 0. The params wrappers in this package
        // pass 0 and the data wrappers pass 1.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
