/*
 * Outer serializer for generic RPC replies, converting id and data. The supplied type-argument
 * serializer is passed down through WalletRpcResponseData.Companion to two further nested
 * serializers until it reaches the inner data element. Each instance owns a descriptor with id at
 * 0 and data at 1, tagged with DiscriminatorAnnotation. WalletRpcResponseCompanion creates these
 * instances.
 */
package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import errors.SerializationErrors;

public final class WalletRpcResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    private final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    public final kotlinx.serialization.KSerializer dataSerializer;

    public WalletRpcResponseSerializer(kotlinx.serialization.KSerializer serializer) {
        // The serial name here is the event value this reply is matched by when decoded as a
        // WalletResponse.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:wallets:rpc", this, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("data", false);
        serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        this.descriptor = serialDescriptor;
        this.dataSerializer = serializer;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The data slot uses a new WalletRpcResponseData serializer wrapping dataSerializer.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, WalletRpcResponseData.Companion.serializer(this.dataSerializer)};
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
        // seen records 1 for id and 2 for data. The loop stops on -1.
        int reading = 1;
        int seen = 0;
        String str = null;
        WalletRpcResponseData walletRpcResponseData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // A fresh WalletRpcResponseData serializer is built from dataSerializer each
                    // time this element is read. The previous value allows a repeated element to
                    // be merged.
                    walletRpcResponseData = (WalletRpcResponseData) composite.decodeSerializableElement(descriptor2, 1, WalletRpcResponseData.Companion.serializer(this.dataSerializer), walletRpcResponseData);
                    seen |= 2;
                } else {
                    // Unrecognised indices go to SerializationErrors.unknownField, and the method
                    // returns null.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.decodeStringElement(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // The constructor checks the mask. Input missing data, such as seen=1, throws instead of
        // producing a reply.
        return new WalletRpcResponse<>(seen, str, walletRpcResponseData);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        WalletRpcResponse walletRpcResponse = (WalletRpcResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeStringElement(descriptor2, 0, walletRpcResponse.requestId);
        // Writes id first and then data through the same nested serializer chain used for reading.
        composite.encodeSerializableElement(descriptor2, 1, WalletRpcResponseData.Companion.serializer(this.dataSerializer), walletRpcResponse.data);
        composite.endStructure(descriptor2);
    }
}
