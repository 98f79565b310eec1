/*
 * Converts CustomAuth to and from kotlinx.serialization formats under the serial name custom_auth.
 * Its elements are custom_user_id, first_verified_at and latest_verified_at at indices 0 to 2. The
 * descriptor built in the static block fixes those indices, and childSerializers, serialize and
 * deserialize must all follow the same order. deserialize records which indices arrived in a
 * bitmask and passes it to the CustomAuth constructor, which enforces that every key was present.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;

public final class CustomAuthSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final CustomAuthSerializer INSTANCE = new CustomAuthSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // All three elements are added with isOptional false, so each key must appear in the input
        // even when its value is null. The element count 3 must match the number of addElement
        // calls.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("custom_auth", INSTANCE, 3);
        desc.addElement("custom_user_id", false);
        desc.addElement("first_verified_at", false);
        desc.addElement("latest_verified_at", false);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        // Index 0 takes a plain non-null string, and indices 1 and 2 accept null through the
        // nullable wrapper. This mirrors the field types in index order.
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        CustomAuth account = (CustomAuth) value;
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        // Every element is written in index order between beginStructure and endStructure. The two
        // times go through encodeNullableSerializableElement, so a null time reaches the encoder
        // as null.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, account.customUserId);
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        output.encodeNullableSerializableElement(desc, 1, intSerializer, account.firstVerifiedAt);
        output.encodeNullableSerializableElement(desc, 2, intSerializer, account.latestVerifiedAt);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        String customUserId = null;
        int seen = 0;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        boolean reading = true;
        // Fields may arrive in any order, and a repeated key overwrites the earlier value. For
        // input with custom_user_id and first_verified_at: null only, seen ends as 1 | 2 = 3. The
        // constructor then rejects it for the missing latest_verified_at.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                customUserId = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                firstVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.IntSerializer.INSTANCE, firstVerifiedAt);
                seen |= 2;
            } else if (index == 2) {
                latestVerifiedAt = (Integer) input.decodeNullableSerializableElement(desc, 2, kotlinx.serialization.internal.IntSerializer.INSTANCE, latestVerifiedAt);
                seen |= 4;
            } else {
                // Any index outside 0 to 2 goes to SerializationErrors.unknownField. If that call
                // returns, no object is built and null is returned.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new CustomAuth(seen, customUserId, firstVerifiedAt, latestVerifiedAt);
    }
}
