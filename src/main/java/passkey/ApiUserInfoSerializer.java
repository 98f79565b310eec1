/*
 * Converts ApiUserInfo to and from kotlinx.serialization formats with one shared INSTANCE and a
 * descriptor of three required string elements: id, name and display_name. deserialize reads them
 * in any order, setting a bit in seen for each, and leaves the check that all three arrived to the
 * ApiUserInfo mask constructor. serialize writes all three unconditionally in index order.
 */
package passkey;

public final class ApiUserInfoSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ApiUserInfoSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Cleared when decodeElementIndex returns -1, ending the read loop.
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String id = null;
        String name = null;
        String displayName = null;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // decodeStringElement is used rather than a nullable decoder because these
                    // elements use plain, non-nullable string serializers.
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Indices past 2 are handed to SerializationErrors.unknownField; if it
                        // returns, the method returns null without calling endStructure.
                        errors.SerializationErrors.unknownField(index);
                        return null;
                    }
                    displayName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                }
            } else {
                reading = 0;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If an element was missing, seen lacks its bit and this constructor call throws; for
        // example input with only id and name gives seen 3, not 7.
        return new ApiUserInfo(seen, id, name, displayName);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        ApiUserInfoSerializer apiUserInfoSerializer = new ApiUserInfoSerializer();
        INSTANCE = apiUserInfoSerializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.ApiUserInfo", apiUserInfoSerializer, 3);
        // false marks each element required; the strings are the serial keys, and their order
        // fixes indices 0–2.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("display_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ApiUserInfo value = (ApiUserInfo) obj;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
        kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // No default check is needed: every field is required, so all three are always written.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.displayName);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Plain, non-nullable string serializers for the three elements in index order.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
