/*
 * Converts RefreshUserResponse to and from kotlinx.serialization formats with two elements: user
 * at index 0 and identity_token at index 1. The user element is delegated to
 * LanviraUserResponseSerializer in both directions, so its nested layout is defined there.
 * deserialize collects elements in any order and passes a bitmask of arrivals to the
 * RefreshUserResponse constructor, which rejects a missing key.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.internal.StringSerializer;

public final class RefreshUserResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final RefreshUserResponseSerializer INSTANCE = new RefreshUserResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The descriptor has two non-optional elements. The count 2 must match the addElement
        // calls and the index order used in serialize and deserialize.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor desc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("io.lanvira.auth.session.RefreshUserResponse", INSTANCE, 2);
        desc.addElement("user", false);
        desc.addElement("identity_token", false);
        descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The serializers are listed in element-index order. user is non-nullable and
        // identity_token is nullable.
        return new kotlinx.serialization.KSerializer[]{LanviraUserResponseSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
        RefreshUserResponse response = (RefreshUserResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        // user is written through encodeSerializableElement, the non-nullable path. The token goes
        // through the nullable path, so a null token is encoded as null.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, LanviraUserResponseSerializer.INSTANCE, response.user);
        output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, response.identityToken);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        LanviraUserResponse user = null;
        String identityToken = null;
        int seen = 0;
        boolean reading = true;
        // For input with user and identity_token: null, seen ends as 3 and a response with a null
        // token is built. If identity_token is absent, seen is 1 and the constructor throws.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                user = (LanviraUserResponse) input.decodeSerializableElement(desc, 0, LanviraUserResponseSerializer.INSTANCE, user);
                seen |= 1;
            } else if (index == 1) {
                identityToken = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, identityToken);
                seen |= 2;
            } else {
                // Indices other than 0 and 1 go to SerializationErrors.unknownField. If that call
                // returns, null is returned.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(desc);
        return new RefreshUserResponse(seen, user, identityToken);
    }
}
