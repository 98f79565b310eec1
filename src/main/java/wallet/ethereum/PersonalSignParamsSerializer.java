/*
 * Encodes and decodes EthereumPersonalSignParams as a structure named personal_sign with one
 * required element, params, whose contents PersonalSignRpcParamsSerializer handles. The static
 * block builds the descriptor once, tagged with the "method" discriminator, and serialize and
 * deserialize both use it. Decoding collects the element into a local and notes its arrival in a
 * mask. It then passes both to the mask-checked constructor, which rejects input without params.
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
import wallet.rpc.PersonalSignRpcParams;
import wallet.rpc.PersonalSignRpcParamsSerializer;

public final class PersonalSignParamsSerializer implements GeneratedSerializer {
    /**
     * Static fields initialize in text order, so this is assigned before the static block gives it
     * to the descriptor as owner.
     */
    public static final PersonalSignParamsSerializer INSTANCE = new PersonalSignParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("personal_sign", INSTANCE, 1);
        // Index 0; false marks it as not optional.
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // Kind 0 supplies the discriminator "method".
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot order follows element indices, so slot 0 handles params.
        return new KSerializer[]{PersonalSignRpcParamsSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EthereumPersonalSignParams ethereumPersonalSignParams = (EthereumPersonalSignParams) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, PersonalSignRpcParamsSerializer.INSTANCE, ethereumPersonalSignParams.ethereumParams);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        PersonalSignRpcParams personalSignRpcParams = null;
        boolean z = true;
        int i = 0;
        // Loops until decodeElementIndex returns -1; if params appears twice, the earlier value is
        // passed back in as the previous value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                personalSignRpcParams = (PersonalSignRpcParams) beginStructure.decodeSerializableElement(serialDescriptor, 0, PersonalSignRpcParamsSerializer.INSTANCE, personalSignRpcParams);
                i = 1;
            } else {
                // Any other index goes to SerializationErrors.unknownField, and decoding ends with
                // null.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask 1 builds the value; mask 0 (no params seen) makes the constructor throw.
        return new EthereumPersonalSignParams(i, personalSignRpcParams);
    }
}
