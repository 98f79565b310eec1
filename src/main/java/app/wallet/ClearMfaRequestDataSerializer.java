/*
 * Reads and writes the single-field userId object for kotlinx.serialization through one shared
 * instance and a descriptor with one required element. deserialize loops over element indices
 * until the decoder signals the end. It then passes the value and a presence mask to the data
 * class's checking constructor, which raises the missing-field error. serialize writes the one
 * string field inside a begin/end structure pair.
 */
package app.wallet;

public final class ClearMfaRequestDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ClearMfaRequestDataSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new ClearMfaRequestDataSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.ClearMfaRequestData", INSTANCE, 1);
        // false marks userId as required, and the element name is the key the format reads and
        // writes.
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE};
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

        // userId stays null and mask stays 0 until index 0 arrives. An input with no userId, such
        // as an empty object, ends the loop at once, and the constructor then throws the
        // missing-field error for mask 0.
        String userId = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends reading. Any index other than 0 goes to SerializationErrors.unknownField and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else {
                if (index != 0) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // Plain assignment is enough instead of OR, since 1 is the only bit this object
                // has.
                mask = 1;
                userId = composite.decodeStringElement(serialDescriptor, 0);
            }
        }
        composite.endStructure(serialDescriptor);
        return new ClearMfaRequestData(userId, mask);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ClearMfaRequestData clearMfaRequestData = (ClearMfaRequestData) obj;
        clearMfaRequestData.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Only element 0 exists, so this one write between beginStructure and endStructure is the
        // whole object.
        composite.encodeStringElement(serialDescriptor, 0, clearMfaRequestData.userId);
        composite.endStructure(serialDescriptor);
    }
}
