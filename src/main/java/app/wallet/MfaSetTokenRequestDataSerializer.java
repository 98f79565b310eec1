/*
 * Reads and writes the two-token request for kotlinx.serialization through one shared instance and
 * a descriptor with two required string elements. deserialize loops on decodeElementIndex until -1
 * and sets a mask bit per element. It then calls the data class's mask constructor, which throws
 * if either bit is missing. serialize writes both strings in index order inside one structure.
 */
package app.wallet;

public final class MfaSetTokenRequestDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final MfaSetTokenRequestDataSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new MfaSetTokenRequestDataSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.MfaSetTokenRequestData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        // Both elements are flagged required with false, so neither may be missing from the input.
        pluginGeneratedSerialDescriptor.addElement("mfaToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer};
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

        // Bits: 1 for accessToken and 2 for mfaToken. An input with only accessToken ends with
        // mask 1. Since 1 & 3 is 1, not 3, the constructor throws the missing-field error.
        String accessToken = null;
        String mfaToken = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends reading. An index other than 0 or 1 goes to SerializationErrors.unknownField and decoding returns
            // null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // The bit is set before the read. A failing read throws out of deserialize, so the
                // order does not affect the result.
                mask |= 1;
                accessToken = composite.decodeStringElement(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                mask |= 2;
                mfaToken = composite.decodeStringElement(serialDescriptor, 1);
            }
        }
        composite.endStructure(serialDescriptor);
        return new MfaSetTokenRequestData(mask, accessToken, mfaToken);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) obj;
        mfaSetTokenRequestData.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Written in index order with no default check, because neither element is optional.
        composite.encodeStringElement(serialDescriptor, 0, mfaSetTokenRequestData.accessToken);
        composite.encodeStringElement(serialDescriptor, 1, mfaSetTokenRequestData.mfaToken);
        composite.endStructure(serialDescriptor);
    }
}
