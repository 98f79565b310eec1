/*
 * Reads and writes WalletApiPayload objects for kotlinx.serialization, with the body serializer
 * supplied per instance because the body type is generic. serialize writes version, url, method,
 * headers and body as elements 0 to 4. deserialize reads elements in whatever order the decoder
 * reports them and records each in a seen bit mask. It leaves it to the WalletApiPayload
 * constructor to reject input missing any of the five.
 */
package app.wallet.api;

import errors.SerializationErrors;

import java.util.Map;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class WalletApiPayloadSerializer implements GeneratedSerializer {
    private final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    /**
     * Set once per instance, it handles body, the only element whose type varies.
     */
    public final kotlinx.serialization.KSerializer bodySerializer;

    public WalletApiPayloadSerializer(kotlinx.serialization.KSerializer bodySerializer) {
        // Each instance builds its own descriptor and attaches itself, unlike the static one in
        // WalletApiPayload, which has no serializer.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.WalletApiPayload", this, 5);
        generated.addElement("version", false);
        generated.addElement("url", false);
        generated.addElement("method", false);
        generated.addElement("headers", false);
        generated.addElement("body", false);
        this.bodySerializer = bodySerializer;
        this.descriptor = generated;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer body = this.bodySerializer;
        // The order must follow element indices 0 to 4, and headers reuse the shared string-map
        // serializer.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, WalletApiPayload.$childSerializers[3], body};
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Lists the body serializer as the single type argument T.
        return new kotlinx.serialization.KSerializer[]{this.bodySerializer};
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        WalletApiPayload value = (WalletApiPayload) obj;
        kotlinx.serialization.descriptors.SerialDescriptor desc = this.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = WalletApiPayload.$childSerializers;
        // Elements are written in index order, using the same indices the descriptor declares.
        output.encodeIntElement(desc, 0, value.version);
        output.encodeStringElement(desc, 1, value.url);
        output.encodeStringElement(desc, 2, value.method);
        output.encodeSerializableElement(desc, 3, childSerializers[3], value.headers);
        // The JSON shape of body depends on the serializer given to the companion.
        output.encodeSerializableElement(desc, 4, this.bodySerializer, value.body);
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = this.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] childSerializers = WalletApiPayload.$childSerializers;
        String url = null;
        boolean reading = true;
        Map headers = null;
        Object body = null;
        String method = null;
        int version = 0;
        // seen gains bit 1<<index for each element read, which tells the constructor which fields
        // arrived.
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 is the decoder's end-of-structure signal and stops the loop.
            if (index != -1) {
                if (index == 0) {
                    version = input.decodeIntElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    url = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    method = input.decodeStringElement(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The current value goes in as the previous value, in case headers appears
                    // more than once.
                    headers = (Map) input.decodeSerializableElement(desc, 3, childSerializers[3], headers);
                    seen |= 8;
                } else {
                    // Any index above 4 goes to SerializationErrors.unknownField, and null is
                    // returned only if that call comes back.
                    if (index != 4) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    body = input.decodeSerializableElement(desc, 4, this.bodySerializer, body);
                    seen |= 16;
                }
            } else {
                reading = false;
            }
        }
        // endStructure runs before the object is built, so decoding is closed even when
        // construction then throws.
        input.endStructure(desc);
        // For input without method, seen ends as 27 (1+2+8+16), and the constructor throws a
        // missing-field error.
        return new WalletApiPayload<>(seen, version, url, method, headers, body);
    }
}
