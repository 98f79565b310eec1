/*
 * Writes and reads SolanaSignMessageRequest as method then params, passing params on to
 * SolanaSignMessageParamsSerializer. The descriptor marks method optional and params required.
 * serialize always writes both elements. deserialize accepts them in any order and tracks them in
 * a two-bit mask, so the constructor can fill in the default method or throw when params is
 * missing.
 */
package app.rpc2;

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
import kotlinx.serialization.internal.StringSerializer;

public final class SolanaSignMessageRequestSerializer implements GeneratedSerializer<SolanaSignMessageRequest> {
    public static final SolanaSignMessageRequestSerializer INSTANCE = new SolanaSignMessageRequestSerializer();
    /**
     * Set by the static block after INSTANCE is assigned, since static initializers run in text
     * order.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // Index order matches the descriptor: a string for method and the nested serializer for
        // params.
        return new KSerializer[]{StringSerializer.INSTANCE, SolanaSignMessageParamsSerializer.INSTANCE};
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
    public void serialize(Encoder encoder, SolanaSignMessageRequest solanaSignMessageRequest) {
        // getClass forces a NullPointerException for a null request before encoding starts.
        solanaSignMessageRequest.getClass();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // method is written every time, even when it equals the default "signMessage".
        beginStructure.encodeStringElement(descriptor, 0, solanaSignMessageRequest.method);
        beginStructure.encodeSerializableElement(descriptor, 1, SolanaSignMessageParamsSerializer.INSTANCE, solanaSignMessageRequest.params);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public SolanaSignMessageRequest deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        int i = 0;
        SolanaSignMessageParams solanaSignMessageParams = null;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means DECODE_DONE; otherwise the value is the index of the element just found.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        // Nested decode of the params object, with the earlier value passed as the
                        // previous one; bit 2 marks params as read.
                        solanaSignMessageParams = (SolanaSignMessageParams) beginStructure.decodeSerializableElement(serialDescriptor, 1, SolanaSignMessageParamsSerializer.INSTANCE, solanaSignMessageParams);
                        i |= 2;
                    } else {
                        // An unexpected index is reported and decoding stops with null.
                        SerializationErrors.unknownField(decodeElementIndex);
                        return null;
                    }
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                beginStructure.endStructure(serialDescriptor);
                // Input with only params gives i = 2, so the constructor uses the default method.
                return new SolanaSignMessageRequest(i, str, solanaSignMessageParams);
            }
        }
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.rpc.SolanaSignMessageRequest", INSTANCE, 2);
        // true makes method optional in the input; params below stays required.
        pluginGeneratedSerialDescriptor.addElement("method", true);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
