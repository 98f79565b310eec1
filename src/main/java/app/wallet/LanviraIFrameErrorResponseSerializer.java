/*
 * Converts the iframe error response to and from kotlinx.serialization formats through one shared
 * instance. The descriptor has three required elements. The event element's serializer is taken
 * from a static array on the response class, and the error element uses its own nested serializer.
 * deserialize gathers the elements in any order, sets a mask bit for each, and passes values and
 * mask to the response's constructor. serialize writes all three in index order.
 */
package app.wallet;

/**
 * Serializer for LanviraIFrameErrorResponse with three required elements: 0 is id (requestId), 1 is
 * event, 2 is error.
 */
public final class LanviraIFrameErrorResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final LanviraIFrameErrorResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        INSTANCE = new LanviraIFrameErrorResponseSerializer();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameErrorResponse", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("event", false);
        // All three elements are required, so a complete input produces mask 7.
        pluginGeneratedSerialDescriptor.addElement("error", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The event serializer comes from slot 1 of LanviraIFrameErrorResponse.eventSerializers. a,
        // e and d must all use that same slot.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.StringSerializer.INSTANCE, LanviraIFrameErrorResponse.eventSerializers[1], LanviraIFrameErrorDataSerializer.INSTANCE};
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
        // The static array is read once into a local. Decoding and encoding must pick the same
        // slot for element 1, or written events would not read back.
        kotlinx.serialization.KSerializer[] serializers = LanviraIFrameErrorResponse.eventSerializers;
        int reading = 1;
        int mask = 0;
        // Each local starts null and gets its bit only when its index arrives: 1 for id, 2 for
        // event and 4 for error. An input without error ends with mask 3.
        String requestId = null;
        WebViewRequestType webViewRequestType = null;
        LanviraIFrameErrorData lanviraIFrameErrorData = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 ends reading. An index past 2 goes to SerializationErrors.unknownField and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                requestId = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The value read so far is passed as the previous value, so the event serializer
                // sees any earlier value when a key repeats.
                webViewRequestType = (WebViewRequestType) composite.decodeSerializableElement(serialDescriptor, 1, serializers[1], webViewRequestType);
                mask |= 2;
            } else {
                if (index != 2) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // The nested error object is decoded by its own serializer, with the same
                // previous-value handling.
                lanviraIFrameErrorData = (LanviraIFrameErrorData) composite.decodeSerializableElement(serialDescriptor, 2, LanviraIFrameErrorDataSerializer.INSTANCE, lanviraIFrameErrorData);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        return new LanviraIFrameErrorResponse(mask, requestId, webViewRequestType, lanviraIFrameErrorData);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        LanviraIFrameErrorResponse lanviraIFrameErrorResponse = (LanviraIFrameErrorResponse) obj;
        lanviraIFrameErrorResponse.getClass();
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] serializers = LanviraIFrameErrorResponse.eventSerializers;
        // Elements are written in index order with the same serializers deserialize uses, so
        // output reads back to an equal object.
        composite.encodeStringElement(serialDescriptor, 0, lanviraIFrameErrorResponse.requestId);
        composite.encodeSerializableElement(serialDescriptor, 1, serializers[1], lanviraIFrameErrorResponse.event);
        composite.encodeSerializableElement(serialDescriptor, 2, LanviraIFrameErrorDataSerializer.INSTANCE, lanviraIFrameErrorResponse.error);
        composite.endStructure(serialDescriptor);
    }
}
