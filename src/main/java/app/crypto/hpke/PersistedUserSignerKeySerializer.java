/*
 * Converts PersistedUserSignerKey to and from a kotlinx.serialization structure with a string
 * element privateKeyBase64 and a long element expiresAtMs. The static block builds one shared
 * INSTANCE and its descriptor. serialize writes both elements in index order. deserialize reads
 * them in any order, sets a bit for each one and lets the model's mask constructor reject input
 * that lacks one.
 */
package app.crypto.hpke;

import errors.SerializationErrors;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PersistedUserSignerKeySerializer implements GeneratedSerializer {
    public static final PersistedUserSignerKeySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PersistedUserSignerKeySerializer persistedUserSignerKeySerializer = new PersistedUserSignerKeySerializer();
        INSTANCE = persistedUserSignerKeySerializer;
        // Index 0 is privateKeyBase64 and index 1 is expiresAtMs. The encode and decode code
        // address elements by these positions. Neither element is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.nativesigner.PersistedUserSignerKey", persistedUserSignerKeySerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("privateKeyBase64", false);
        pluginGeneratedSerialDescriptor.addElement("expiresAtMs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PersistedUserSignerKey obj = (PersistedUserSignerKey) value;
        // A null value throws NullPointerException here, before the encoder begins a structure.
        obj.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, obj.privateKeyBase64);
        output.encodeLongElement(serialDesc, 1, obj.expiresAtMs);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element types in descriptor order: a string, then a long.
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String privateKeyBase64 = null;
        int mask = 0;
        // The default of 0 never reaches a result when the element is absent, because the
        // constructor's mask check fails first.
        long expiresAtMs = 0;
        boolean reading = true;
        // Ends when decodeElementIndex returns -1. A key that appears twice keeps its last value.
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                privateKeyBase64 = input.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (index == 1) {
                expiresAtMs = input.decodeLongElement(serialDesc, 1);
                mask |= 2;
            } else {
                // Indexes other than 0 and 1 go to SerializationErrors.unknownField. If that call
                // returns, null is returned.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(serialDesc);
        // The constructor takes the expiry before the key, so the argument order differs from the
        // element order.
        return new PersistedUserSignerKey(expiresAtMs, privateKeyBase64, mask);
    }
}
