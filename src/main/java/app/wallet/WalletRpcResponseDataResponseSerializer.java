/*
 * Converts the method/data pair of an RPC result, using a caller-supplied serializer for the data
 * element. Each instance builds its own descriptor with method at 0 and data at 1, and registers
 * itself as that descriptor's serializer. deserialize gathers the two elements into a bit mask and
 * hands it to the response constructor, which throws if either is missing. serialize writes method
 * and then data.
 */
package app.wallet;

import errors.SerializationErrors;

public final class WalletRpcResponseDataResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    private final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    /**
     * Serializer for the type argument, used both to decode and to encode the data element and
     * reported by typeParametersSerializers.
     */
    public final kotlinx.serialization.KSerializer dataSerializer;

    public WalletRpcResponseDataResponseSerializer(kotlinx.serialization.KSerializer serializer) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData.Response", this, 2);
        serialDescriptor.addElement("method", false);
        serialDescriptor.addElement("data", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Matches descriptor order: the string serializer for method, then the supplied data
        // serializer.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, this.dataSerializer};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[]{this.dataSerializer};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // seen gets bit 1 for method and bit 2 for data. The loop runs until the decoder returns
        // -1.
        int reading = 1;
        int seen = 0;
        String str = null;
        Object obj = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The previous value is passed so a repeated data element can be merged or
                    // replaced by the supplied serializer.
                    obj = composite.decodeSerializableElement(descriptor2, 1, this.dataSerializer, obj);
                    seen |= 2;
                } else {
                    // Unknown indices go to SerializationErrors.unknownField, and null is then
                    // returned.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.decodeStringElement(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // The argument order follows the constructor: the mask, then data, then method.
        return new WalletRpcResponseDataResponse<>(seen, obj, str);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        WalletRpcResponseDataResponse walletRpcResponseDataResponse = (WalletRpcResponseDataResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeStringElement(descriptor2, 0, walletRpcResponseDataResponse.method);
        Object data = walletRpcResponseDataResponse.data;
        // Data is encoded with the supplied serializer, so it must be able to handle whatever
        // object the response holds.
        composite.encodeSerializableElement(descriptor2, 1, this.dataSerializer, data);
        composite.endStructure(descriptor2);
    }
}
