/*
 * Encodes and decodes Secp256k1SignParams as a structure named secp256k1_sign with one required
 * element, params, delegated to EthereumSignParamsSerializer. The descriptor is made once at class
 * load with the "method" discriminator. That same object serves serialize, deserialize and the
 * missing-field error in the params constructor. Decoding loops over element indices, records
 * params in a local with a one-bit mask, and builds the result through the mask-checked
 * constructor.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import wallet.rpc.EthereumSignParams;
import wallet.rpc.EthereumSignParamsSerializer;

public final class Secp256k1SignParamsSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block, which passes it to the descriptor as owner.
     */
    public static final Secp256k1SignParamsSerializer INSTANCE = new Secp256k1SignParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Same serial name as the secp256k1_sign request serializer, but with element params
        // instead of data.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("secp256k1_sign", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 maps to EthereumSignParamsSerializer, matching params.
        return new KSerializer[]{EthereumSignParamsSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Secp256k1SignParams secp256k1SignParams = (Secp256k1SignParams) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Element 0 is written inside the structure, and endStructure closes it.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, EthereumSignParamsSerializer.INSTANCE, secp256k1SignParams.ethereumParams);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        EthereumSignParams ethereumSignParams = null;
        boolean z = true;
        int i = 0;
        // Keeps asking for the next index until -1; a repeated params element passes the earlier
        // value back as the previous value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                ethereumSignParams = (EthereumSignParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, EthereumSignParamsSerializer.INSTANCE, ethereumSignParams);
                // Marks params as read; at the end, mask 1 passes and mask 0 throws in the
                // constructor.
                i = 1;
            } else {
                // Any index other than 0 or -1 goes to SerializationErrors.unknownField, then null
                // is returned.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new Secp256k1SignParams(i, ethereumSignParams);
    }
}
