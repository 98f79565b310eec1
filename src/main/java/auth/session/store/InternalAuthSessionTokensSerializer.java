/*
 * Converts InternalAuthSessionTokens to and from a kotlinx.serialization structure of four
 * elements: two strings, a LoginMethod enum and a nullable string. The static block builds one
 * shared INSTANCE and its descriptor. serialize writes the elements by index, taking the enum
 * serializer from the model's childSerializers slot 2. deserialize reads elements in any order,
 * sets one mask bit per element and leaves completeness checks to the model's mask constructor.
 */
package auth.session.store;

import auth.session.LoginMethod;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.SerializationErrors;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InternalAuthSessionTokensSerializer implements GeneratedSerializer {
    public static final InternalAuthSessionTokensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InternalAuthSessionTokensSerializer internalAuthSessionTokensSerializer = new InternalAuthSessionTokensSerializer();
        INSTANCE = internalAuthSessionTokensSerializer;
        // Element indexes follow this order, 0 to 3, and every encode and decode call refers to
        // them. All four are marked non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.persistence.InternalAuthSessionTokens", internalAuthSessionTokensSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("refreshToken", false);
        pluginGeneratedSerialDescriptor.addElement("loginMethod", false);
        pluginGeneratedSerialDescriptor.addElement("identityToken", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        InternalAuthSessionTokens obj = (InternalAuthSessionTokens) value;
        // A null value throws NullPointerException before a structure is begun.
        obj.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = InternalAuthSessionTokens.childSerializers;
        output.encodeStringElement(serialDesc, 0, obj.accessToken);
        output.encodeStringElement(serialDesc, 1, obj.refreshToken);
        // The enum is written through the shared serializer in childSerializers slot 2, so both
        // directions use the same LoginMethod serializer.
        output.encodeSerializableElement(serialDesc, 2, serializers[2], obj.loginMethod);
        // Writes identityToken through the nullable-element call, so a null is encoded rather than
        // rejected.
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, obj.identityToken);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = InternalAuthSessionTokens.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element types in index order: two plain strings, the shared enum serializer and a
        // nullable wrapper around the string serializer for identityToken.
        return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = InternalAuthSessionTokens.childSerializers;
        int mask = 0;
        String accessToken = null;
        String refreshToken = null;
        LoginMethod loginMethod = null;
        String identityToken = null;
        boolean reading = true;
        // Ends when decodeElementIndex returns -1. A repeated key is decoded again, and its last
        // value is kept.
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = input.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (index == 1) {
                refreshToken = input.decodeStringElement(serialDesc, 1);
                mask |= 2;
            } else if (index == 2) {
                // The value decoded so far is passed as the previous value for this element.
                loginMethod = (LoginMethod) input.decodeSerializableElement(serialDesc, 2, serializers[2], loginMethod);
                mask |= 4;
            } else if (index == 3) {
                // A null here still sets bit 8, so an explicit null satisfies the required-field
                // check.
                identityToken = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, identityToken);
                mask |= 8;
            } else {
                // Indexes other than 0 to 3 go to SerializationErrors.unknownField. If that call
                // returns, null is returned.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(serialDesc);
        // The mask constructor fails unless all four bits were set.
        return new InternalAuthSessionTokens(mask, accessToken, refreshToken, loginMethod, identityToken);
    }
}
