/*
 * Writes and reads EthereumRpcRequestBody as a two-element structure, method then params, both
 * required. The static descriptor fixes the element names and indices. serialize writes the string
 * at index 0 and the list at index 1, using the list serializer held by EthereumRpcRequestBody.
 * deserialize accepts the elements in any order into locals plus a seen-mask, and leaves the
 * required-field check to the mask constructor.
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

import java.util.List;

public final class EthereumRpcRequestBodySerializer implements GeneratedSerializer<EthereumRpcRequestBody> {
    public static final EthereumRpcRequestBodySerializer INSTANCE = new EthereumRpcRequestBodySerializer();
    /**
     * Set in the static block, which runs after INSTANCE is assigned because static initializers
     * run in text order.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // Index 1 reuses the request body's shared list serializer, so every path uses the same
        // instance for params.
        return new KSerializer[]{StringSerializer.INSTANCE, EthereumRpcRequestBody.childSerializers[1]};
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
    public void serialize(Encoder encoder, EthereumRpcRequestBody ethereumRpcRequestBody) {
        // getClass throws NullPointerException for a null body before the structure is opened.
        ethereumRpcRequestBody.getClass();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        KSerializer<Object>[] kSerializerArr = EthereumRpcRequestBody.childSerializers;
        beginStructure.encodeStringElement(descriptor, 0, ethereumRpcRequestBody.method);
        // Element 1 must use the same serializer that deserialize reads it back with.
        beginStructure.encodeSerializableElement(descriptor, 1, kSerializerArr[1], ethereumRpcRequestBody.params);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public EthereumRpcRequestBody deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer<Object>[] kSerializerArr = EthereumRpcRequestBody.childSerializers;
        String str = null;
        int i = 0;
        List list = null;
        // z stays true until the decoder returns -1 (DECODE_DONE); the loop then ends and the
        // structure is closed.
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        // Any earlier list is passed as the previous value; bit 2 marks params as
                        // read.
                        list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], list);
                        i |= 2;
                    } else {
                        // An index outside 0..1 is reported and the method returns null.
                        SerializationErrors.unknownField(decodeElementIndex);
                        return null;
                    }
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Input with only method gives i = 1 here, and the constructor then throws
        // MissingFieldException.
        return new EthereumRpcRequestBody(i, str, list);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.rpc.EthereumRpcRequestBody", INSTANCE, 2);
        // false makes each element required; the order of these two calls sets indices 0 and 1 as
        // used above.
        pluginGeneratedSerialDescriptor.addElement("method", false);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
