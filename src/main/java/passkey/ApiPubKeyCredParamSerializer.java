/*
 * Converts ApiPubKeyCredParam to and from a two-element structure: type as a string at index 0 and
 * alg as an int at index 1. Both elements are required and always written, so encoding has no
 * default checks. Decoding records which keys appeared in a two-bit mask, and the
 * ApiPubKeyCredParam mask constructor rejects input missing either key.
 */
package passkey;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiPubKeyCredParamSerializer implements GeneratedSerializer {
    public static final ApiPubKeyCredParamSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiPubKeyCredParamSerializer apiPubKeyCredParamSerializer = new ApiPubKeyCredParamSerializer();
        INSTANCE = apiPubKeyCredParamSerializer;
        // Element order here decides the indexes used in serialize and deserialize and the seen
        // bits 1 and 2. The false flags make both elements required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiPubKeyCredParam", apiPubKeyCredParamSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("alg", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiPubKeyCredParam apiPubKeyCredParam = (ApiPubKeyCredParam) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The encoded order is type then alg, matching the descriptor, even though the constructor
        // takes alg before type.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, apiPubKeyCredParam.type);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, apiPubKeyCredParam.alg);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String type = null;
        boolean reading = true;
        // alg starts at 0 only because an int needs a value. If the key never arrives, bit 2 stays
        // clear and the constructor throws, so this 0 is never kept.
        int alg = 0;
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                alg = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 is reported through
                // SerializationErrors.unknownField, and decoding ends with null.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The arguments go in the constructor's own order, seen, alg, type, which differs from the
        // element order.
        return new ApiPubKeyCredParam(seen, alg, type);
    }
}
