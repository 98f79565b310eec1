/*
 * Converts the address/response body of an RPC reply. The supplied type-argument serializer is
 * passed down by asking WalletRpcResponseDataResponse.Companion for a response serializer built
 * from it. Each instance owns a descriptor with address at 0 and response at 1. deserialize
 * records the elements it finds in a bit mask, which the data constructor checks, and serialize
 * always writes both in order.
 */
package app.wallet;

import errors.SerializationErrors;

public final class WalletRpcResponseDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    private final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    /**
     * Not used directly on this type's own fields. It is handed down to build the nested response
     * serializer and is reported as the type-parameter serializer.
     */
    public final kotlinx.serialization.KSerializer dataSerializer;

    public WalletRpcResponseDataSerializer(kotlinx.serialization.KSerializer serializer) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.WalletRpcResponseData", this, 2);
        serialDescriptor.addElement("address", false);
        serialDescriptor.addElement("response", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Element 1 gets a new response serializer wrapping dataSerializer, so the inner data type
        // is preserved.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer)};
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
        // seen: 1 means address was read and 2 means response was read. Complete input gives 3.
        int reading = 1;
        int seen = 0;
        String str = null;
        WalletRpcResponseDataResponse walletRpcResponseDataResponse = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            // -1 ends decoding.
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // A new nested serializer is built here for each response element decoded,
                    // always from the same dataSerializer.
                    walletRpcResponseDataResponse = (WalletRpcResponseDataResponse) composite.decodeSerializableElement(descriptor2, 1, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer), walletRpcResponseDataResponse);
                    seen |= 2;
                } else {
                    // An index outside 0 and 1 goes to SerializationErrors.unknownField, and the
                    // method returns null.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.decodeStringElement(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // With seen=1, meaning address only, the constructor throws the missing-field error
        // instead of returning.
        return new WalletRpcResponseData<>(seen, str, walletRpcResponseDataResponse);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        WalletRpcResponseData walletRpcResponseData = (WalletRpcResponseData) obj;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeStringElement(descriptor2, 0, walletRpcResponseData.address);
        // Encoding builds its nested serializer the same way as decoding, so both directions use
        // the same data serializer.
        composite.encodeSerializableElement(descriptor2, 1, WalletRpcResponseDataResponse.Companion.serializer(this.dataSerializer), walletRpcResponseData.response);
        composite.endStructure(descriptor2);
    }
}
