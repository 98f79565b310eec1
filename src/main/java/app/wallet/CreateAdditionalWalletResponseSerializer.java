/*
 * Converts CreateAdditionalWalletResponse to and from a two-element structure, with id as element
 * 0 and data as element 1. One shared descriptor, built once in the static block, drives both
 * directions. deserialize collects fields in any order and records each one in a bit mask, then
 * leaves the check for missing fields to the response constructor. serialize always writes both
 * elements in index order.
 */
package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import errors.SerializationErrors;

public final class CreateAdditionalWalletResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final CreateAdditionalWalletResponseSerializer INSTANCE = new CreateAdditionalWalletResponseSerializer();
    /**
     * Built once when the class loads and shared by every call. Its element order fixes the
     * indices that decodeElementIndex returns and that serialize writes.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The serial name given here is the value a polymorphic decoder matches against the event
        // discriminator of WalletResponse.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("lanvira:wallets:add", INSTANCE, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("data", false);
        serialDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The order must match the descriptor elements: the string serializer for id, then the
        // data serializer.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, CreateAdditionalWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // reading drops to 0 to end the loop. seen collects one bit per decoded element, 1 for id
        // and 2 for data.
        int reading = 1;
        int seen = 0;
        String str = null;
        CreateAdditionalWalletResponseData createAdditionalWalletResponseData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            // An index of -1 is the decoder's signal that the structure is finished, so the loop
            // stops and nothing more is read.
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The previous value is passed in so that, if data appears twice, the decoder
                    // can merge or replace it. The bit is set either way.
                    createAdditionalWalletResponseData = (CreateAdditionalWalletResponseData) composite.decodeSerializableElement(descriptor2, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponseData);
                    seen |= 2;
                } else {
                    // An index outside 0 and 1 goes to SerializationErrors.unknownField, and the
                    // method then returns null instead of an object.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                // If id appears more than once, the later string overwrites the earlier one.
                str = composite.decodeStringElement(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // The mask is passed on as is. For example, input with only id gives seen=1, and the
        // constructor then throws the missing-field error.
        return new CreateAdditionalWalletResponse(seen, str, createAdditionalWalletResponseData);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Not generic, so this returns the fixed kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY array instead of a per-instance list.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) obj;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // Element 0 is written before element 1, matching the descriptor order.
        composite.encodeStringElement(descriptor2, 0, createAdditionalWalletResponse.requestId);
        composite.encodeSerializableElement(descriptor2, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponse.data);
        composite.endStructure(descriptor2);
    }
}
