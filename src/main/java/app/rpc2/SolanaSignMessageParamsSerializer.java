/*
 * Writes and reads SolanaSignMessageParams as a structure with one required element, message,
 * handled through ByteArraySerializer at index 0. The static descriptor names the element.
 * deserialize loops over element indices until the decoder reports the end. It then hands the
 * bytes and a seen-bit to the mask constructor, which throws if message never appeared.
 */
package app.rpc2;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SolanaSignMessageParamsSerializer implements GeneratedSerializer<SolanaSignMessageParams> {
    public static final SolanaSignMessageParamsSerializer INSTANCE = new SolanaSignMessageParamsSerializer();
    /**
     * Assigned in the static block once INSTANCE exists, since static initializers run in text
     * order.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{ByteArraySerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, SolanaSignMessageParams solanaSignMessageParams) {
        // A null argument throws NullPointerException here, before anything is encoded.
        solanaSignMessageParams.getClass();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The bytes go through ByteArraySerializer, so the format decides how the array is laid
        // out.
        beginStructure.encodeSerializableElement(descriptor, 0, ByteArraySerializer.INSTANCE, solanaSignMessageParams.message);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public SolanaSignMessageParams deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        byte[] bArr = null;
        int i = 0;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is DECODE_DONE and 0 is message; any other index is reported and the method
            // returns null.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    bArr = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 0, ByteArraySerializer.INSTANCE, bArr);
                    // A repeated message element replaces the earlier bytes; i = 1 records that
                    // message was seen.
                    i = 1;
                } else {
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            } else {
                beginStructure.endStructure(serialDescriptor);
                return new SolanaSignMessageParams(i, bArr);
            }
        }
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.rpc.SolanaSignMessageParams", INSTANCE, 1);
        // false marks message as required; with the element count of 1 above, index 0 is the only
        // valid element.
        pluginGeneratedSerialDescriptor.addElement("message", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
