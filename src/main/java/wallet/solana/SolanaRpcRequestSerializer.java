/*
 * Encodes and decodes SolanaRpcRequest as a four-element structure: method, params, id and
 * jsonrpc. The three string elements use StringSerializer. params is an arbitrary JSON tree
 * handled by JsonElementSerializer, which ties this serializer to the JSON format. deserialize
 * collects the elements in any order into locals plus a bit mask, then hands all of them to the
 * SolanaRpcRequest constructor.
 */
package wallet.solana;

import errors.SerializationErrors;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SolanaRpcRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final SolanaRpcRequestSerializer INSTANCE = new SolanaRpcRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Element indices follow the addElement order, and all four elements are non-optional.
        // childSerializers and the encode and decode branches must keep this same order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.solana.SolanaRpcRequest", INSTANCE, 4);
        serialDescriptor.addElement("method", false);
        serialDescriptor.addElement("params", false);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] childSerializers = new kotlinx.serialization.KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers[0] = stringSerializer;
        // Index 1 must be the JSON element serializer, matching the encodeSerializableElement and
        // decodeSerializableElement calls for params.
        childSerializers[1] = JsonElementSerializer.INSTANCE;
        childSerializers[2] = stringSerializer;
        childSerializers[3] = stringSerializer;
        return childSerializers;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        SolanaRpcRequest request = (SolanaRpcRequest) value;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaRpcRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, request.method);
        // params is written as a nested serializable value, not as a string, so its JSON shape is
        // carried through unchanged.
        output.encodeSerializableElement(descriptor, 1, JsonElementSerializer.INSTANCE, request.params);
        output.encodeStringElement(descriptor, 2, request.id);
        output.encodeStringElement(descriptor, 3, request.jsonrpc);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SolanaRpcRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bits are 1 for method, 2 for params, 4 for id and 8 for jsonrpc. A request with all four
        // elements yields 15; one without id yields 11.
        int seenFields = 0;
        String method = null;
        kotlinx.serialization.json.JsonElement params = null;
        String id = null;
        String jsonrpc = null;
        int reading = 1;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                jsonrpc = input.decodeStringElement(descriptor, 3);
                                seenFields |= 8;
                                continue;
                            }
                            // Any index other than -1 through 3 goes to
                            // SerializationErrors.unknownField; null is returned only if that call
                            // returns normally.
                            SerializationErrors.unknownField(index);
                            return null;
                        }
                        id = input.decodeStringElement(descriptor, 2);
                        seenFields |= 4;
                        continue;
                    }
                    // The current params is passed as the previous value (null the first time),
                    // and a repeated params element replaces it.
                    params = (kotlinx.serialization.json.JsonElement) input.decodeSerializableElement(descriptor, 1, JsonElementSerializer.INSTANCE, params);
                    seenFields |= 2;
                    continue;
                }
                method = input.decodeStringElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // Locals that were never read stay null, and their bits stay clear in the mask passed
        // here.
        return new SolanaRpcRequest(seenFields, method, params, id, jsonrpc);
    }
}
